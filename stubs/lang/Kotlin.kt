// Stands in for the R8-renamed surface of the Kotlin standard library's package kotlin (renamed
// to package lang) and hands on to it.
package lang

/** kotlin.Unit; its INSTANCE was renamed to instance. */
typealias UnitValue = kotlin.Unit

val kotlin.Unit.instance: kotlin.Unit get() = kotlin.Unit
