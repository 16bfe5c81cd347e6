// Stands in for an R8 outline (renamed package util) that the app's hashCode methods call: one
// step of the 31-multiplier hash.
package util

object HashCodeMixer {
    /** ((a + b) * c + d) * e */
    fun mix(a: Int, b: Int, c: Int, d: Int, e: Int): Int = ((a + b) * c + d) * e
}
