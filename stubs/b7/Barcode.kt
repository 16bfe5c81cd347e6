// Stands in for the R8-renamed ML Kit barcode surface that the app's code calls (package `b7`):
// `a_2` is Barcode, `barcode.a` its value source and `n()` the raw value. Hands on to the ML Kit
// stand-in in com.google.mlkit.vision.barcode.
package b7

import com.google.mlkit.vision.barcode.common.Barcode

typealias a_2 = Barcode

val Barcode.a: Barcode get() = this

fun Barcode.n(): String? = rawValue
