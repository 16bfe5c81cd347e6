/*
 * Draws one list row on each call to i, which takes the item scope, row index, composer and change
 * flags. It picks the user at that index from usersInfo and passes it, with isEditing and both
 * callbacks, to a kind-0 ContentLambda. That content goes to the androidx animation call, whose
 * visibility argument is the user's shouldShow.
 */
package app.events.attendees

import app.feature.labels.UserInformationViewEntity
import ad.a
import D0.B
import D0.O
import D0.V
import D0.t
import D0.p
import D0.f
import D0.d
import D0.c
import i0.a

/**
 * List item content: shows each user's entry with an animated fade in and out.
 */
class AnimatedItemsLambda(
    @JvmField val usersInfo: ArrayList<*>,
    @JvmField val isEditing: Boolean,
    @JvmField val setEditMode: pd.c_2,
    @JvmField val updateUserInfo: pd.c_2,
) : kotlin.jvm.internal.m_2(4), pd.g_2 {

    override fun i(item: Any?, indexParam: Any?, composerParam: Any?, changed: Any?): Any? {
        val itemScope = item as j0.c_2
        val index = (indexParam as Number).toInt()
        val composer = composerParam as D0.n_2
        val changedFlags = (changed as Number).toInt()
        // Builds the dirty mask. If bits 6 of the incoming flags are clear, it adds 4 or 2,
        // depending on what composer.f(itemScope) returns. The index step below works the same way
        // with 0x30, adding 32 or 16 from d(index).
        val dirty = if ((changedFlags and 6) == 0) {
            (if ((composer as D0.r_2).f(itemScope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        val dirtyWithIndex = if ((changedFlags and 0x30) == 0) {
            dirty or (if ((composer as D0.r_2).d(index)) 32 else 16)
        } else {
            dirty
        }
        // Worked case: incoming 128 with f and d both false gives 128|2|16 = 146, which still
        // equals 146 after masking with 0x93. Only then does B() decide whether O() replaces the
        // row. Incoming 0 can never reach 146 because bit 128 stays clear.
        if ((dirtyWithIndex and 0x93) == 146 && (composer as D0.r_2).B()) {
            (composer as D0.r_2).O()
        } else {
            // Throws if index is outside usersInfo or if the element there is not a
            // UserInformationViewEntity.
            val userInfo = usersInfo[index] as UserInformationViewEntity
            val composerImpl = composer as D0.r_2
            composerImpl.V(-1567323479)
            val visible = userInfo.shouldShow
            // The enter and exit specs are built from identical arguments and differ only in the
            // b0.A_2 factory that wraps them.
            val enter = b0.A_2.c(c0.e_2.t(300, 0, null, 6), 2)
            val exit = b0.A_2.d(c0.e_2.t(300, 0, null, 6), 2)
            val content = L0.d_2.d(
                -397906651, composerImpl,
                ContentLambda(0, userInfo, setEditMode, updateUserInfo, isEditing)
            )
            androidx.compose.animation.a_2.b(i0.u_2.a, visible, null, enter, exit, null, content, composerImpl, 1600512, 18)
            composerImpl.p(false)
        }
        return ad.A_2.a
    }
}
