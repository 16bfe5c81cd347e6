// Stands in for an R8 outline (renamed package support) that the app's hashCode methods call: the
// last steps of the 31-multiplier hash.
package support

object HashCodeSteps {
    /** ((a + b) * c + d) * e + f */
    fun combine(a: Int, b: Int, c: Int, d: Int, e: Int, f: Int): Int = ((a + b) * c + d) * e + f
}
