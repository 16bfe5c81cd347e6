/*
 * Draws a date picker for pickerState, with colors built from Styles.palette(). Each call first
 * decides whether to skip. If it does not skip, it builds a text-field color set with z2_2.c,
 * feeds that set into the picker color set from h0_2.c, and passes the result to i1_2.b together
 * with pickerState. The branches for kind 0, 1, 2 and any other value run the same steps, so every
 * edit has to be made four times to keep the kinds alike.
 */
package app.map.events2

import A0.h0_2
import A0.i1_2
import A0.j1_2
import A0.z2_2
import style.Styles
import ad.a
import D0.B
import D0.O
import D0.c

/** Dialog content that shows the date picker for [pickerState] with colors from the app palette. */
class DatePickerSurface(val pickerState: j1_2, val kind: Int) : pd.f_2 {

    /**
     * unit is the single value returned by every path, whether the call skips or draws.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val unit = ad.A_2.a
        when (kind) {
            0 -> {
                val composer = composerArg as D0.n_2
                val changed = (changedArg as Number).toInt()
                // The skip test needs bit 0x10 set and bit 0x01 clear in changed. For example, 16
                // goes on to the B() check, while 17 or 1 does not and always draws.
                if ((changed and 0x11) == 16) {
                    // composer is cast to D0.r_2 only on this path, so a composer that is a D0.n_2
                    // but not a D0.r_2 throws here only when the skip test passes.
                    val node = composer as D0.r_2
                    if (node.B()) {
                        node.O()
                        // Returning here leaves out every palette read and the picker call below.
                        return unit
                    }
                }
                // The palette results are numbered in call order, not in the order they are passed
                // below. For example, palette14 supplies the divider that goes after palette15 and
                // palette16.
                val palette1 = Styles.palette()
                val palette2 = Styles.palette()
                val palette3 = Styles.palette()
                val palette4 = Styles.palette()
                val palette5 = Styles.palette()
                val palette6 = Styles.palette()
                val palette7 = Styles.palette()
                val palette8 = Styles.palette()
                val palette9 = Styles.palette()
                val palette10 = Styles.palette()
                val palette11 = Styles.palette()
                val palette12 = Styles.palette()
                val palette13 = Styles.palette()
                val palette14 = Styles.palette()
                val palette15 = Styles.palette()
                val palette16 = Styles.palette()
                val palette17 = Styles.palette()
                val palette18 = Styles.palette()
                val palette19 = Styles.palette()
                val palette20 = Styles.palette()
                val palette21 = Styles.palette()
                val palette22 = Styles.palette()
                val palette23 = Styles.palette()
                val palette24 = Styles.palette()
                val palette25 = Styles.palette()
                val palette26 = Styles.palette()
                val palette27 = Styles.palette()
                // textFieldColors has to exist before pickerColors, because h0_2.c takes it as its
                // seventeenth argument. The 0L values at argument positions 2, 4, 5, 8, 12 and 16
                // get no palette color, and the other eleven take main, cursor, surface or outline
                // values.
                val textFieldColors = z2_2.c(
                    palette21.main, 0L, palette24.main, 0L, 0L, palette18.main, palette17.cursor, 0L, palette25.surface,
                    palette22.main, palette19.outline, 0L, palette26.surface, palette23.main, palette20.outline, 0L,
                    palette27.surface, composer, 578791414
                )
                // Sixteen palette values come first. Slots 1, 9 and 12 take accent, slot 16 takes
                // palette14.divider, and every other slot takes main.
                val pickerColors = h0_2.c(
                    palette1.accent, palette2.main, palette3.main, palette4.main, palette5.main, palette6.main,
                    palette7.main, palette8.main, palette9.accent, palette10.main, palette11.main, palette12.accent,
                    palette13.main, palette15.main, palette16.main, palette14.divider, textFieldColors, composer, 6640768
                )
                // Only pickerState and pickerColors carry data into i1_2.b; the four nulls, false
                // and 0 are fixed for every call.
                i1_2.b(pickerState, null, null, null, null, false, pickerColors, composer, 0)
                // The drawing path returns the same unit as the skip path.
                return unit
            }
            // Kind 1 repeats kind 0 step for step, with the same skip test and color slots.
            1 -> {
                val composer = composerArg as D0.n_2
                val changed = (changedArg as Number).toInt()
                // 16 may skip here too, while 0 or 17 always draws.
                if ((changed and 0x11) == 16) {
                    // As in kind 0, this second cast runs only when the skip test passes.
                    val node = composer as D0.r_2
                    if (node.B()) {
                        node.O()
                        return unit
                    }
                }
                val palette1 = Styles.palette()
                val palette2 = Styles.palette()
                val palette3 = Styles.palette()
                val palette4 = Styles.palette()
                val palette5 = Styles.palette()
                val palette6 = Styles.palette()
                val palette7 = Styles.palette()
                val palette8 = Styles.palette()
                val palette9 = Styles.palette()
                val palette10 = Styles.palette()
                val palette11 = Styles.palette()
                val palette12 = Styles.palette()
                val palette13 = Styles.palette()
                val palette14 = Styles.palette()
                val palette15 = Styles.palette()
                val palette16 = Styles.palette()
                val palette17 = Styles.palette()
                val palette18 = Styles.palette()
                val palette19 = Styles.palette()
                val palette20 = Styles.palette()
                val palette21 = Styles.palette()
                val palette22 = Styles.palette()
                val palette23 = Styles.palette()
                val palette24 = Styles.palette()
                val palette25 = Styles.palette()
                val palette26 = Styles.palette()
                val palette27 = Styles.palette()
                // The text-field colors must be built before the picker colors, as in kind 0, and
                // the 0L slots stay at 2, 4, 5, 8, 12 and 16.
                val textFieldColors = z2_2.c(
                    palette21.main, 0L, palette24.main, 0L, 0L, palette18.main, palette17.cursor, 0L, palette25.surface,
                    palette22.main, palette19.outline, 0L, palette26.surface, palette23.main, palette20.outline, 0L,
                    palette27.surface, composer, 578791414
                )
                // palette14.divider again goes in slot 16, after palette15 and palette16.
                val pickerColors = h0_2.c(
                    palette1.accent, palette2.main, palette3.main, palette4.main, palette5.main, palette6.main,
                    palette7.main, palette8.main, palette9.accent, palette10.main, palette11.main, palette12.accent,
                    palette13.main, palette15.main, palette16.main, palette14.divider, textFieldColors, composer, 6640768
                )
                // Same fixed nulls, false and 0 as in kind 0.
                i1_2.b(pickerState, null, null, null, null, false, pickerColors, composer, 0)
                return unit
            }
            // Kind 2 repeats kind 0 as well.
            2 -> {
                val composer = composerArg as D0.n_2
                val changed = (changedArg as Number).toInt()
                // The same mask 0x11 compared with 16 decides whether B() is consulted.
                if ((changed and 0x11) == 16) {
                    val node = composer as D0.r_2
                    if (node.B()) {
                        node.O()
                        return unit
                    }
                }
                val palette1 = Styles.palette()
                val palette2 = Styles.palette()
                val palette3 = Styles.palette()
                val palette4 = Styles.palette()
                val palette5 = Styles.palette()
                val palette6 = Styles.palette()
                val palette7 = Styles.palette()
                val palette8 = Styles.palette()
                val palette9 = Styles.palette()
                val palette10 = Styles.palette()
                val palette11 = Styles.palette()
                val palette12 = Styles.palette()
                val palette13 = Styles.palette()
                val palette14 = Styles.palette()
                val palette15 = Styles.palette()
                val palette16 = Styles.palette()
                val palette17 = Styles.palette()
                val palette18 = Styles.palette()
                val palette19 = Styles.palette()
                val palette20 = Styles.palette()
                val palette21 = Styles.palette()
                val palette22 = Styles.palette()
                val palette23 = Styles.palette()
                val palette24 = Styles.palette()
                val palette25 = Styles.palette()
                val palette26 = Styles.palette()
                val palette27 = Styles.palette()
                // The seventeen text-field arguments match kind 0 slot for slot.
                val textFieldColors = z2_2.c(
                    palette21.main, 0L, palette24.main, 0L, 0L, palette18.main, palette17.cursor, 0L, palette25.surface,
                    palette22.main, palette19.outline, 0L, palette26.surface, palette23.main, palette20.outline, 0L,
                    palette27.surface, composer, 578791414
                )
                // The accent slots are again 1, 9 and 12.
                val pickerColors = h0_2.c(
                    palette1.accent, palette2.main, palette3.main, palette4.main, palette5.main, palette6.main,
                    palette7.main, palette8.main, palette9.accent, palette10.main, palette11.main, palette12.accent,
                    palette13.main, palette15.main, palette16.main, palette14.divider, textFieldColors, composer, 6640768
                )
                // pickerState and pickerColors are again the only varying inputs.
                i1_2.b(pickerState, null, null, null, null, false, pickerColors, composer, 0)
                return unit
            }
            else -> {
                // Every kind other than 0, 1 and 2, for example 3 or -1, lands here and draws the
                // same picker.
                val composer = composerArg as D0.n_2
                val changed = (changedArg as Number).toInt()
                // The same skip rule applies: 16 may skip, and 0 or 17 draws.
                if ((changed and 0x11) == 16) {
                    val node = composer as D0.r_2
                    if (node.B()) {
                        node.O()
                        return unit
                    }
                }
                val palette1 = Styles.palette()
                val palette2 = Styles.palette()
                val palette3 = Styles.palette()
                val palette4 = Styles.palette()
                val palette5 = Styles.palette()
                val palette6 = Styles.palette()
                val palette7 = Styles.palette()
                val palette8 = Styles.palette()
                val palette9 = Styles.palette()
                val palette10 = Styles.palette()
                val palette11 = Styles.palette()
                val palette12 = Styles.palette()
                val palette13 = Styles.palette()
                val palette14 = Styles.palette()
                val palette15 = Styles.palette()
                val palette16 = Styles.palette()
                val palette17 = Styles.palette()
                val palette18 = Styles.palette()
                val palette19 = Styles.palette()
                val palette20 = Styles.palette()
                val palette21 = Styles.palette()
                val palette22 = Styles.palette()
                val palette23 = Styles.palette()
                val palette24 = Styles.palette()
                val palette25 = Styles.palette()
                val palette26 = Styles.palette()
                val palette27 = Styles.palette()
                // This color set must again be built before pickerColors, which takes it as its
                // last color argument.
                val textFieldColors = z2_2.c(
                    palette21.main, 0L, palette24.main, 0L, 0L, palette18.main, palette17.cursor, 0L, palette25.surface,
                    palette22.main, palette19.outline, 0L, palette26.surface, palette23.main, palette20.outline, 0L,
                    palette27.surface, composer, 578791414
                )
                // The slot order, including the divider after palette15 and palette16, matches the
                // other kinds.
                val pickerColors = h0_2.c(
                    palette1.accent, palette2.main, palette3.main, palette4.main, palette5.main, palette6.main,
                    palette7.main, palette8.main, palette9.accent, palette10.main, palette11.main, palette12.accent,
                    palette13.main, palette15.main, palette16.main, palette14.divider, textFieldColors, composer, 6640768
                )
                // The call is identical to those in kinds 0, 1 and 2.
                i1_2.b(pickerState, null, null, null, null, false, pickerColors, composer, 0)
                return unit
            }
        }
    }
}
