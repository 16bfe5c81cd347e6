// Stands in for the R8-renamed surface of the Kotlin standard library's package kotlin (renamed to
// package ad) and hands on to it.
package ad

/** kotlin.Unit; its INSTANCE field was renamed to a. */
typealias A_2 = kotlin.Unit

val kotlin.Unit.a: kotlin.Unit get() = kotlin.Unit

/** kotlin.Result (the boxed form that suspend functions returning a Result resume with). */
typealias n_2 = kotlin.Result<Any?>

/** kotlin.Function, the marker interface of every function object. */
typealias e_2 = kotlin.Function<Any?>

/** kotlin.Lazy. */
typealias h_2 = kotlin.Lazy<Any?>

/**
 * Result.box-impl, for Java callers (Java can't name box-impl): the boxed Result of a raw result
 * value, as a continuation of a suspend function returning a Result resumes with it.
 */
fun boxResult(value: Any?): Any = Result.success(value)
