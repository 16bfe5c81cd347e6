/*
 * Lays out a date picker inside a full-width box padded on three edges, and draws the picker for
 * pickerState with twelve colors taken from Styles.palette(). invoke casts its composer and change
 * flags, then either skips or builds the box. To build it, it opens a node with Z() and writes the
 * measure policy, the locals, the key hash and the modifier into it in that order. It then adds
 * the picker as the node's child and closes the node with p(true). Both branches of kind run the
 * same steps, so an edit made to one has to be copied to the other to keep the two kinds alike.
 */
package app.map.events2

import A0.H3_2
import A0.V3_2
import A0.X3_2
import androidx.lifecycle.m0_2
import style.Styles
import P0.b
import ad.a
import D0.B
import D0.O
import D0.P
import D0.p
import D0.K
import D0.f
import D0.d
import D0.g
import D0.e
import D0.c
import D0.Z
import D0.l
import D0.i0
import D0.m
import androidx.compose.foundation.layout.a

/**
 * Dialog content that lays out the picker for [pickerState] in a box padded by 16 on the top and
 * sides, with colors taken from the app palette.
 */
class DatePickerHeader(val kind: Int, val pickerState: X3_2) : pd.f_2 {

    /**
     * Both casts throw when composerArg is not a D0.n_2 or changedArg is null or not a Number;
     * scopeArg is never read.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val composer = composerArg as D0.n_2
                val changed = (changedArg as Number).toInt()
                // Skipping needs bit 0x10 of changed set, bit 0x01 clear and B() returning true.
                // For example, changed = 16 masks to 16 and may skip, while 17 masks to 17 and 0
                // masks to 0, so those always lay out.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val modifier = P0.o_2.b
                    val filled = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    val padding = 16f
                    // Three edges get 16 and the fourth gets 0.0f, so one edge of the box stays
                    // unpadded; the trailing 8 is passed on as it stands.
                    val padded = androidx.compose.foundation.layout.a_2.p(filled, padding, padding, padding, 0.0f, 8)
                    val measurePolicy = i0.n_2.e(P0.b_2.w, false)
                    val node = composer
                    // keyHash is read from P before Z() opens the node, and it is compared with
                    // K() after the node branch, which is what the re-write check below relies on.
                    val keyHash = node.P
                    val locals = node.m()
                    val materialized = P0.a_2.c(composer, padded)
                    val factory = o1.j.b
                    node.Z()
                    // When O is true, the node is created from factory; otherwise i0 is called.
                    // Both paths lead into the same writes below.
                    if (node.O) {
                        node.l(factory)
                    } else {
                        node.i0()
                    }
                    // Each Y call pairs one value with one of o1.j's setters: first the measure
                    // policy, then the locals, and after the key hash check, the materialized
                    // modifier.
                    D0.e_2.Y(composer, measurePolicy, o1.j.g)
                    D0.e_2.Y(composer, locals, o1.j.f)
                    val setKeyHash = o1.j.j
                    // A new node or a changed key hash needs the hash written again.
                    if (node.O || node.K() != keyHash) {
                        m0_2.v(keyHash, node, keyHash, setKeyHash)
                    }
                    D0.e_2.Y(composer, materialized, o1.j.d)
                    // aligned is built from the base modifier rather than from padded, and it is
                    // the modifier handed to the picker.
                    val aligned = androidx.compose.foundation.layout.b_2.a.a(modifier, P0.b_2.x)
                    // The palette results fill the twelve H3_2 slots in order, mostly with main;
                    // slots 3 and 10 take muted and slots 5, 6 and 9 take accent.
                    val palette1 = Styles.palette()
                    val palette2 = Styles.palette()
                    val palette3 = Styles.palette()
                    val palette4 = Styles.palette()
                    Styles.palette()
                    Styles.palette()
                    val palette7 = Styles.palette()
                    val palette8 = Styles.palette()
                    val palette9 = Styles.palette()
                    val palette10 = Styles.palette()
                    val palette11 = Styles.palette()
                    val palette12 = Styles.palette()
                    val palette13 = Styles.palette()
                    val palette14 = Styles.palette()
                    // V3_2.b receives 0, the color set, pickerState, the composer and aligned.
                    // Because it runs between Z() and p(true), the picker is emitted inside the
                    // box node.
                    V3_2.b(
                        0,
                        H3_2(
                            palette1.main, palette2.main, palette3.muted, palette4.main, palette7.accent, palette8.accent,
                            palette9.main, palette10.main, palette11.accent, palette12.muted, palette13.main, palette14.main
                        ),
                        pickerState, composer, aligned
                    )
                    // p(true) closes the node opened by Z(); every pass that does not skip reaches
                    // it.
                    node.p(true)
                }
                // The skip path and the layout path both return ad.A_2.a.
                return ad.A_2.a
            }
            else -> {
                // Every kind other than 0, for example 1 or -3, runs here with the same casts and
                // skip rule as the first branch.
                val composer = composerArg as D0.n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val modifier = P0.o_2.b
                    val filled = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    val padding = 16f
                    // Same 16, 16, 16, 0 padding as the first branch.
                    val padded = androidx.compose.foundation.layout.a_2.p(filled, padding, padding, padding, 0.0f, 8)
                    val measurePolicy = i0.n_2.e(P0.b_2.w, false)
                    val node = composer
                    val keyHash = node.P
                    val locals = node.m()
                    val materialized = P0.a_2.c(composer, padded)
                    val factory = o1.j.b
                    // This Z() is matched by the p(true) at the end of this branch.
                    node.Z()
                    if (node.O) {
                        node.l(factory)
                    } else {
                        node.i0()
                    }
                    D0.e_2.Y(composer, measurePolicy, o1.j.g)
                    D0.e_2.Y(composer, locals, o1.j.f)
                    val setKeyHash = o1.j.j
                    // A new node or a changed key hash needs the hash written again.
                    if (node.O || node.K() != keyHash) {
                        m0_2.v(keyHash, node, keyHash, setKeyHash)
                    }
                    D0.e_2.Y(composer, materialized, o1.j.d)
                    val aligned = androidx.compose.foundation.layout.b_2.a.a(modifier, P0.b_2.x)
                    val palette1 = Styles.palette()
                    val palette2 = Styles.palette()
                    val palette3 = Styles.palette()
                    val palette4 = Styles.palette()
                    Styles.palette()
                    Styles.palette()
                    val palette7 = Styles.palette()
                    val palette8 = Styles.palette()
                    val palette9 = Styles.palette()
                    val palette10 = Styles.palette()
                    val palette11 = Styles.palette()
                    val palette12 = Styles.palette()
                    val palette13 = Styles.palette()
                    val palette14 = Styles.palette()
                    // The color slots match the first branch, so both kinds draw the same picker.
                    V3_2.b(
                        0,
                        H3_2(
                            palette1.main, palette2.main, palette3.muted, palette4.main, palette7.accent, palette8.accent,
                            palette9.main, palette10.main, palette11.accent, palette12.muted, palette13.main, palette14.main
                        ),
                        pickerState, composer, aligned
                    )
                    node.p(true)
                }
                // As in the first branch, both paths return ad.A_2.a.
                return ad.A_2.a
            }
        }
    }
}
