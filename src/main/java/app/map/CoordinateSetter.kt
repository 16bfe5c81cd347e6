package app.map

import D0.j0_2
import J1.a
import m1.F
import D0.R

class CoordinateSetter(
    private val target: j0_2,
    private val kind: Int,
) : Function1<Any?, Unit> {
    // The packed size keeps one dimension in the high and one in the low 32 bits.
    override fun invoke(p1: Any?): Unit = when (kind) {
        // Kinds 0 to 3 take the low 32 bits and kinds 4 to 7 the high 32 bits. For
        // 0x0000000A00000014 that gives 20 and 10.
        0, 1, 2, 3 -> target.R(((p1 as m1.r_2).F() and 0xffffffffL).toInt())
        4, 5, 6, 7 -> target.R(((p1 as m1.r_2).F() shr Int.SIZE_BITS).toInt())
        else -> target.R((((p1 as J1.j).a) and 0xffffffffL).toInt())
    }
}
