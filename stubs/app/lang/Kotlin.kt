// Stands in for the R8-renamed surface of the Kotlin standard library's package kotlin (renamed
// to package app.lang) and hands on to it.
package app.lang

/** kotlin.Unit, with its INSTANCE. */
typealias UnitValue = kotlin.Unit

val kotlin.Unit.INSTANCE: kotlin.Unit get() = kotlin.Unit

/** kotlin.Unit; its INSTANCE was renamed to value. */
typealias Unit = kotlin.Unit

val kotlin.Unit.value: kotlin.Unit get() = kotlin.Unit

/** kotlin.Pair, used raw. */
typealias ValuePair = kotlin.Pair<Any?, Any?>
