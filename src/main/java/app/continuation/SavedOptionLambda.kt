/*
 * A one-argument function object whose behaviour is fixed by the constructor used. The String
 * constructor sets mode 0, which configures a v1.k_2 receiver with a tag, the selected flag and
 * the payload text. The U2.I_2 constructor sets mode 1, which fills a U2.M_2 builder. invoke casts
 * its argument to the type its mode expects, so a mismatched argument fails with a
 * ClassCastException.
 */
package app.continuation

class SavedOptionLambda private constructor(
    val mode: Int,
    val selected: Boolean,
    val active: Boolean,
    val payload: Any?,
) : (Any?) -> Any? {

    constructor(payload: String, selected: Boolean, active: Boolean) :
        this(0, selected, active, payload)

    constructor(selected: Boolean, active: Boolean, payload: U2.I_2) :
        this(1, selected, active, payload)

    override fun invoke(o: Any?): Any? {
        return when (mode) {
            0 -> {
                val receiver = o as v1.k_2
                v1.t_2.k(receiver, "PaymentSheetSavedPaymentOption")
                v1.t_2.j(receiver, selected)
                v1.t_2.l(receiver, x1.f_2(6, payload as String, null))
                if (!active) {
                    receiver.e(v1.r_2.i, Unit)
                }
                Unit
            }
            else -> {
                val builder = o as U2.M_2
                builder.b = selected
                if (active) {
                    builder.d = (payload as U2.I_2).k().L
                    builder.f = false
                    val popUpTo = U2.X_2()
                    popUpTo.a = true
                    // builder.f is first set to false, then overwritten with popUpTo.a, which was
                    // just set to true, so it always ends true.
                    builder.f = popUpTo.a
                    builder.g = popUpTo.b
                }
                Unit
            }
        }
    }
}
