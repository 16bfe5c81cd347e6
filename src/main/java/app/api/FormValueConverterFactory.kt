package app.api

import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Form fields built as name/value pairs (see app.core2.FormPart.of) are sent by their value; the
 * name comes from the method's @Field annotation. Register it on the Retrofit builder.
 */
class FormValueConverterFactory : Converter.Factory() {

    override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, String>? {
        if (getRawType(type) != Pair::class.java) return null
        return Converter<Pair<*, *>, String> { pair -> pair.second?.toString() ?: "" }
    }
}
