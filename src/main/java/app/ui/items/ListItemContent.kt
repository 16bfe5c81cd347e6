/*
 * A four-argument composable lambda draws one lazy-list row, and variant picks the kind: 0 a
 * titled row with a click handler, 1 a checked-user entry with enter and exit transitions, 2 a
 * notification row, and any other value a chat message row. Every branch first folds the
 * composer's change checks for the item scope and the index into the dirty mask. It then either
 * skips, or reads items[index] and emits content between V(...) and p(false) group calls.
 * arguments holds each variant's extra input: a click handler, a callback, or the list used for
 * last-item and previous-message checks.
 */
package app.ui.items

import app.actions.ItemClickCallback
import app.map.ComposeContent
import D0.n_2
import D0.r_2
import P0.o_2
import U4.H0_2
import U4.S7_2
import U4.c7_2
import ad.A_2
import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.m0_2
import i0.i0_2
import i0.i_2
import i0.l0_2
import i0.u_2
import kotlin.jvm.internal.m_2
import pd.e_2
import pd.g_2
import briteren.BriteRenItemViewEntity
import app.feature.details.CheckedUserInformationViewEntity
import app.notification.NotificationItemInformationViewEntity
import app.chat.MessageItemInformationViewEntity
import P0.b
import ad.a
import D0.B
import D0.O
import D0.P
import D0.V
import D0.t
import D0.p
import D0.K
import D0.f0
import D0.h
import D0.f
import D0.d
import D0.g
import D0.e
import D0.c
import D0.Z
import D0.l
import D0.i0
import D0.m
import D0.k
import i0.a

class ListItemContent(
    @JvmField val items: List<*>,
    @JvmField val arguments: Any?,
    @JvmField val variant: Int
) : m_2(4), g_2 {
    override fun i(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (variant) {
            0 -> {
                val itemScope = p1 as j0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as n_2
                var dirty: Int = (p4 as Number).toInt()
                // Bits 6 hold the item scope's change state. When they are unset, f(itemScope)
                // fills them with 4 if changed or 2 if unchanged; bits 0x30 do the same for index
                // with 32 or 16.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if ((composer as r_2).f(itemScope)) 4 else 2)
                }
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or (if ((composer as r_2).d(index)) 32 else 16)
                }
                // Mask 147 covers both fields, bit 1 and bit 128 from the caller. With incoming
                // 128 and both unchanged, dirty is 128|2|16 = 146, so the row is skipped if B() is
                // true. If only index changed, dirty is 128|2|32, which masks to 130, so the row
                // recomposes.
                if ((dirty and 147) != 146 || !(composer as r_2).B()) {
                    // items must be an ArrayList holding the expected entity type at index, or the
                    // casts fail.
                    val briteRen = (items as ArrayList<*>)[index] as BriteRenItemViewEntity
                    val composerImpl = composer as r_2
                    composerImpl.V(-2134766567)
                    val modifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.a_2.m(
                            o_2.b,
                            16f,
                            6
                        ), 1f
                    )
                    val title = briteRen.title
                    composerImpl.V(-345941291)
                    val onSelect = arguments as e_2
                    val changed = composerImpl.f(onSelect) or composerImpl.h(briteRen)
                    var onClick = composerImpl.K()
                    // A new ItemClickCallback is built only when onSelect or briteRen
                    // changed, or when K() returned D0.m_2.a. Otherwise the stored one is reused.
                    if (changed || onClick == D0.m_2.a) {
                        onClick = ItemClickCallback(onSelect, briteRen, 1)
                        composerImpl.f0(onClick)
                    }
                    composerImpl.p(false)

                    c7_2.a(
                        modifier, title, null, null, false, true, onClick as pd.a_2, composerImpl, 224646
                    )
                    // Closes the group opened by V(-2134766567); the p(false) above closes
                    // V(-345941291). Each V needs a matching p(false) in this order, or the group
                    // structure breaks.
                    composerImpl.p(false)
                } else {
                    (composer as r_2).O()
                }
                return A_2.a
            }

            1 -> {
                val itemScope = p1 as j0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as n_2
                var dirty: Int = (p4 as Number).toInt()
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if ((composer as r_2).f(itemScope)) 4 else 2)
                }
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or (if ((composer as r_2).d(index)) 32 else 16)
                }

                if ((dirty and 147) != 146 || !(composer as r_2).B()) {
                    val checkedUser = (items as ArrayList<*>)[index] as CheckedUserInformationViewEntity
                    val composerImpl = composer as r_2

                    composerImpl.V(284063480)

                    // Enter and exit are built from the same c0.e_2.t arguments. The content
                    // lambda gets checkedUser and arguments cast to pd.c_2, and visibility is
                    // fixed at true.
                    val enter = b0.A_2.c(c0.e_2.t(300, 0, null, 6), 2)
                    val exit = b0.A_2.d(c0.e_2.t(300, 0, null, 6), 2)
                    val content = L0.d_2.d(-228699339, composerImpl, ComposeContent(2, checkedUser, arguments as pd.c_2))
                    androidx.compose.animation.a_2.b(u_2.a, true, null, enter, exit, null, content, composerImpl, 1600512, 18)

                    composerImpl.p(false)
                } else {
                    (composer as r_2).O()
                }
                return A_2.a
            }

            2 -> {
                val itemScope = p1 as j0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as n_2
                var dirty: Int = (p4 as Number).toInt()
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if ((composer as r_2).f(itemScope)) 4 else 2)
                }
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or (if ((composer as r_2).d(index)) 32 else 16)
                }

                if ((dirty and 147) != 146 || !(composer as r_2).B()) {
                    // The last-item flag below compares index with arguments.size - 1, not with
                    // items, so with 5 entries in arguments only index 4 gets true.
                    val item = (items as ArrayList<*>)[index] as NotificationItemInformationViewEntity
                    val composerImpl = composer as r_2

                    composerImpl.V(-1708885951)

                    // The second argument marks the last item of the list
                    H0_2.b(item, (arguments as ArrayList<*>).size - 1 == index, composerImpl, 0)
                    composerImpl.p(false)
                } else {
                    (composer as r_2).O()
                }
                return A_2.a
            }


            else -> {
                val itemScope = p1 as j0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as n_2
                var dirty: Int = (p4 as Number).toInt()
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if ((composer as r_2).f(itemScope)) 4 else 2)
                }
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or (if ((composer as r_2).d(index)) 32 else 16)
                }
                if ((dirty and 147) != 146 || !(composer as r_2).B()) {
                    // Read through List indexing, so this branch needs no ArrayList cast.
                    val message = items[index] as MessageItemInformationViewEntity
                    val composerImpl = composer as r_2

                    composerImpl.V(1066737057)

                    val modifier = o_2.b
                    val rowModifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.a_2.n(
                            modifier,
                            16f, 0f, 2
                        ), 1f
                    )
                    val measurePolicy = i0_2.b(
                        i_2.a,
                        P0.b_2.Y,
                        composerImpl,
                        0
                    )
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = P0.a_2.c(composerImpl, rowModifier)

                    val factory = o1.j.b
                    // Emits the row's layout node inline. When O is true, a new node is created
                    // with factory; otherwise the existing one is reused. The measure policy,
                    // locals and modifier are then set on it.
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.i0()
                    }
                    D0.e_2.Y(composerImpl, measurePolicy, o1.j.g)
                    D0.e_2.Y(composerImpl, localMap, o1.j.f)
                    val setCompositeKeyHash = o1.j.j
                    // The key hash is written only on insert or when the stored value differs,
                    // which avoids redundant writes.
                    if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                        m0_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    D0.e_2.Y(composerImpl, materialized, o1.j.d)
                    val rowScope = l0_2.a
                    composerImpl.V(172322999)
                    // An element sized by rowScope.a(modifier, 1f, true) goes before the bubble
                    // for a sender and after it otherwise. Its position is the only layout
                    // difference between sender and non-sender rows.
                    if (message.isSender) {
                        i0.b_2.b(composerImpl, rowScope.a(
                            modifier,
                            1f, true
                        ))
                    }
                    composerImpl.p(false)
                    // Reads the previous entry from arguments, not items. getOrNull returns null
                    // at index 0, so the first message always gets previousIsSender false.
                    val previous = (arguments as List<*>).getOrNull(index - 1) as MessageItemInformationViewEntity?
                    val previousIsSender = previous != null && previous.isSender
                    val configuration = composerImpl.k(
                        AndroidCompositionLocals_androidKt.a
                    ) as Configuration
                    // Screen width in dp minus 32, times 0.7. On a 400dp screen, (400 - 32) * 0.7
                    // = 257.6, which is passed with 0f to c_2.t when the bubble modifier is built.
                    val f = (configuration.screenWidthDp.toFloat() - 32) * 0.7f

                    val bubbleModifier = androidx.compose.foundation.layout.c_2.w(
                        androidx.compose.foundation.layout.c_2.t(
                            androidx.compose.foundation.lazy.a_2.a(
                                itemScope
                            ), 0f, f, 1
                        )

                    )
                    S7_2.b(bubbleModifier, previousIsSender, message, composerImpl, 0)
                    composerImpl.V(172358488)
                    if (!message.isSender) {
                        i0.b_2.b(composerImpl, rowScope.a(
                            modifier,
                            1f, true
                        ))
                    }
                    R3.e_2.E(composerImpl, false, true, false)
                } else {
                    (composer as r_2).O()
                }

                return A_2.a

            }
        }
    }
}
