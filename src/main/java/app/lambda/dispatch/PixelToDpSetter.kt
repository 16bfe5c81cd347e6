/*
 * Stores a size-derived value into a shared state. Kind 0 and kinds above 3 read the a field of a
 * J1.j, while kinds 1 to 3 read F() of an m1.r_2. Each branch keeps the low 32 bits, passes them
 * to density.i0 and writes the wrapped result into dpState.value.
 */
package app.lambda.dispatch

import com.stripe.android.paymentelement.embedded.manage.ManageActivity

/**
 * Converts the height (low 32 bits of a packed size) to dp and stores it in [dpState];
 * [kind] selects the input type.
 */
class PixelToDpSetter(
    val density: J1.b_2,
    val dpState: D0.f0_2<J1.e_2>,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val dpState = this.dpState
        val density = this.density
        when (kind) {
            0 -> {
                // Masking keeps the low half of the Long. For 0x00000190000000C8 the 0x190 high
                // half is dropped and 200 is passed on. A low half with its top bit set turns
                // negative in toInt.
                val heightDp = density.i0(((value as J1.j).a and 0xffffffffL).toInt())
                dpState.value = J1.e_2(heightDp)
                return Unit
            }
            1 -> {
                val coordinates = value as m1.r_2
                val heightDp = density.i0((coordinates.F() and 0xffffffffL).toInt())
                dpState.value = J1.e_2(heightDp)
                return Unit
            }
            2 -> {
                val coordinates = value as m1.r_2
                val heightDp = density.i0((coordinates.F() and 0xffffffffL).toInt())
                ea.f_2.a
                dpState.value = J1.e_2(heightDp)
                return Unit
            }
            3 -> {
                val coordinates = value as m1.r_2
                ManageActivity.G0
                val heightDp = density.i0((coordinates.F() and 0xffffffffL).toInt())
                dpState.value = J1.e_2(heightDp)
                return Unit
            }
            else -> {
                val heightDp = density.i0(((value as J1.j).a and 0xffffffffL).toInt())
                qa.c_2.a
                dpState.value = J1.e_2(heightDp)
                return Unit
            }
        }
    }
}
