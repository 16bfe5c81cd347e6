package ui.binding

import org.koin.java.KoinJavaComponent
import kotlin.reflect.KClass

/**
 * Lazy Koin lookups for classes that are not Koin components: the value is resolved from the
 * started Koin context on first read.
 */
object Injector {

    fun <T : Any> inject(clazz: Class<T>): Lazy<T> = KoinJavaComponent.inject(clazz)

    fun <T : Any> inject(clazz: KClass<T>): Lazy<T> = inject(clazz.java)
}
