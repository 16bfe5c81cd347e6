package app.core2

import app.api.FormPartEntry
import okhttp3.MultipartBody

/**
 * Builds the named form values the API methods take.
 */
object FormPart {

    /** A plain text part of a multipart body, e.g. create("main_cover", "12"). */
    fun create(name: String, value: String): FormPartEntry = MultipartBody.Part.createFormData(name, value)

    /** A form field as name to value; the API method's @Field annotation names it on the wire. */
    fun of(name: String, value: String): Pair<String, String> = name to value
}
