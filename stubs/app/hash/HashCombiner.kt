// Stands in for an R8 outline of Kotlin's generated hashCode() (the hash step that o1.w_2.f is),
// under the name app.errors3.ErrorDialog calls it by; hands on to o1.w_2.
package app.hash

object HashCombiner {
    @JvmStatic
    fun combine(hash: Int, value: Any?, m1: Int, constant: Int, m2: Int): Int = o1.w_2.f(hash, value, m1, constant, m2)
}
