/*
 * Compose functions for the payment sheet's edit button, top bars and test-mode banner, plus key
 * export helpers. Each composable follows the same shape. It folds one bit pair per argument into
 * a dirty mask and skips its body when that mask matches a fixed pattern and composerImpl.B()
 * allows it. Afterwards it stores an object built from its original arguments in the scope
 * returned by composerImpl.t(). BackTopBar delegates to TopBar, remapping its mask bits into
 * TopBar's layout. The two export functions check the key's w flag, throw on the wrong kind of key
 * and return null when export fails.
 */
package app.core2

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.platform.LocalContext

object PaymentSheetComposables {
    public fun EditButton(
        caseId: Int,
        enabled: Boolean,
        color: Long,
        onClick: () -> Unit,
        composer: D0.n_2,
        changed: Int
    ) {
        val composerImpl = composer as D0.r_2
        composerImpl.X(-555214987)
        // Each argument adds one bit of a pair to the caller's changed bits: caseId 4 or 2,
        // enabled 32 or 16, color 256 or 128, onClick 2048 or 1024.
        val dirty = changed or (if (composerImpl.d(caseId)) 4 else 2) or (if (composerImpl.g(enabled)) 32 else 16) or
            (if (composerImpl.e(color)) 256 else 128) or (if (composerImpl.h(onClick)) 2048 else 1024)
        // 0x493 selects bits 0, 1, 4, 7 and 10, so the test passes only when bit 0 is clear and
        // the other four are set, as with 2|16|128|1024 = 1170.
        if ((dirty and 0x493) == 1170 && composerImpl.B()) {
            composerImpl.O()
        } else {
            val context = composerImpl.k(LocalContext) as Context
            val density = composerImpl.k(p1.g0_2.f) as J1.b_2
            val typography = rc.n_2.l(composerImpl)
            // The typeface is resolved again only when the typography changes
            composerImpl.V(-1272518044)
            val typographyChanged = composerImpl.f(typography)
            var rememberedTypeface = composerImpl.K()
            val empty = D0.m_2.a
            // A slot holding the same object as D0.m_2.a also forces the typeface to be resolved.
            if (typographyChanged || rememberedTypeface === empty) {
                val fontResId = typography.k
                var resolved: Typeface? = null
                if (fontResId != null) {
                    resolved = a2.m_2.b(context, fontResId.toInt())
                }
                // Falls back to Typeface.DEFAULT both when typography.k is null and when a2.m_2.b
                // returns null for the resource.
                if (resolved == null) {
                    resolved = Typeface.DEFAULT
                }
                rememberedTypeface = resolved
                composerImpl.f0(rememberedTypeface)
            }
            val typeface = rememberedTypeface as Typeface
            composerImpl.p(false)
            composerImpl.V(-1272512383)
            // The font size slot is also keyed only on typography, so it is recomputed under the
            // same conditions as the typeface, and a density change alone does not recompute it.
            val fontSizeChanged = composerImpl.f(typography)
            var rememberedFontSize = composerImpl.K()
            if (fontSizeChanged || rememberedFontSize === empty) {
                // Multiplies J1.m_2.c(rc.m_2.d.g) by typography.d and converts the product through
                // density.r before wrapping it in J1.m_2.
                val scaledSize = density.r(J1.m_2.c(rc.m_2.d.g) * typography.d)
                rememberedFontSize = J1.m_2(scaledSize)
                composerImpl.f0(rememberedFontSize)
            }
            val fontSize = (rememberedFontSize as J1.m_2).a
            composerImpl.p(false)
            // The callee's mask is built from dirty: enabled's bits 0x70 shift left 3 into 0x380
            // and onClick's bits 0x1c00 shift right 9 into 0xe, with 0x6030 ORed in.
            v0.t0_2.a(
                onClick,
                androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.ui.platform.a_2.a(P0.o_2.b, "PaymentSheetEditButton"),
                    0.0f, 0.0f, 10f, 0.0f, 11
                ),
                enabled,
                L0.d_2.d(1983637009, composerImpl, Rb.v0_2(caseId, color, fontSize, typeface)),
                composerImpl,
                ((dirty shl 3) and 0x380) or (((dirty shr 9) and 0xe) or 0x6030),
                8
            )
        }
        // Runs on both the skipped and the full path; the stored Rb.u0_2 captures the original
        // changed value, not dirty.
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = Rb.u0_2(caseId, changed, color, onClick, enabled)
        }
    }

    public fun TopBar(
        elevation: Float,
        changed: Int,
        composer: D0.n_2,
        state: Rb.B0_2,
        onNavigationIconPressed: () -> Unit,
        showBack: Boolean,
        showClose: Boolean,
    ) {
        val composerImpl = composer as D0.r_2
        composerImpl.X(1583235568)
        var dirty: Int
        // A parameter is checked only when its slot in changed is zero; otherwise the caller's
        // bits are kept. For example, changed with 0x30 set keeps showBack's bits and
        // composerImpl.g is not called for it.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.f(state)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(showBack)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.g(showClose)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.c(elevation)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.h(onNavigationIconPressed)) 16384 else 8192)
        }
        // 0x2493 adds bit 13 to EditButton's mask; the pattern 2|16|128|1024|8192 gives 9362.
        if ((dirty and 0x2493) == 9362 && composerImpl.B()) {
            composerImpl.O()
        } else {
            val keyboardController = composerImpl.k(p1.g0_2.m) as D1.F_2
            val iconColor = rc.n_2.j(composerImpl).h
            val backgroundColor = v0.B0_2.b(composerImpl).i()
            // In the mask, elevation's bits 0x1c00 shift left 9 into 0x380000, ORed with 0xd86.
            v0.C_2.d(
                L0.d_2.d(1485633716, composerImpl, Ha.o_2(8, state)),
                null,
                L0.d_2.d(1984190518, composerImpl, Rb.h1_2(keyboardController, onNavigationIconPressed, showClose, showBack, iconColor)),
                L0.d_2.d(1793907103, composerImpl, Rb.y0(state, showClose, iconColor)),
                backgroundColor,
                0L,
                elevation,
                composerImpl,
                ((dirty shl 9) and 0x380000) or 0xd86,
                34
            )
        }
        val scope = composerImpl.t()
        if (scope != null) {
            // Rb.t0_2 here receives changed and a trailing 1; BackTopBar passes its arguments in a
            // different order and without the 1.
            scope.d = Rb.t0_2(state, showBack, showClose, elevation, onNavigationIconPressed, changed, 1)
        }
    }

    public fun BackTopBar(
        elevation: Float,
        changed: Int,
        composer: D0.n_2,
        state: Rb.B0_2?,
        handleBackPressed: () -> Unit,
        showBack: Boolean,
        showClose: Boolean,
    ) {
        var currentElevation = elevation
        val composerImpl = composer as D0.r_2
        composerImpl.X(284933000)
        // state and handleBackPressed are checked whatever changed holds, and 0x6000 is always
        // ORed in, so bit 13 of the skip test is always set.
        var dirty = (if (composerImpl.f(state)) 4 else 2) or changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(showBack)) 32 else 16)
        }
        dirty = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.g(showClose)) 256 else 128) else dirty) or
            (if (composerImpl.h(handleBackPressed)) 2048 else 1024) or 0x6000
        if ((dirty and 0x2493) == 9362 && composerImpl.B()) {
            composerImpl.O()
        } else {
            // TopBar is always called with 0f instead of the caller's elevation. Only on the
            // skipped path does currentElevation keep the original value for the restart object.
            currentElevation = 0f
            if (state != null) {
                // Nothing is drawn when state is null. The mask keeps dirty's bits 0x3fe for
                // state, showBack and showClose and sets both bits of 0xc00, so TopBar's (changed
                // and 0xc00) test is nonzero and composerImpl.c(elevation) is skipped there. It
                // also shifts handleBackPressed's bits from 0x1c00 left 3 into 0xe000, TopBar's
                // slot for onNavigationIconPressed.
                TopBar(
                    currentElevation,
                    (dirty and 0x3fe) or 0xc00 or ((dirty shl 3) and 0xe000),
                    composerImpl,
                    state,
                    handleBackPressed,
                    showBack,
                    showClose
                )
            }
        }
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = Rb.t0_2(state, showBack, showClose, handleBackPressed, currentElevation, changed)
        }
    }

    public fun TestModeBanner(composer: D0.n_2, changed: Int) {
        val composerImpl = composer as D0.r_2
        composerImpl.X(1806667293)
        // Unlike the other composables, the skip test requires changed to be exactly zero.
        if (changed == 0 && composerImpl.B()) {
            composerImpl.O()
        } else {
            // Both colors come from fixed resource ids through U4.K0_2.c.
            val backgroundColor = U4.K0_2.c(composerImpl, 2131100504)
            val textColor = U4.K0_2.c(composerImpl, 2131100505)
            val modifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.a_2.b(P0.o_2.b, backgroundColor, p0.f_2.a(5)),
                6f,
                2f
            )
            composerImpl.W(733328855)
            val measurePolicy = i0.n_2.f(P0.b_2.w, false, composerImpl, 0)
            composerImpl.W(-1323940314)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val nodeFactory = o1.j.b
            val content = m1.b0_2.h(modifier)
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            D0.e_2.Y(composerImpl, measurePolicy, o1.j.g)
            D0.e_2.Y(composerImpl, localMap, o1.j.f)
            val setCompositeKeyHash = o1.j.j
            if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                androidx.lifecycle.m0_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            e0.a_2.A(0, content, D0.H0_2(composerImpl), composerImpl, 2058660585)
            val text = "TEST MODE"
            v0.b2_2.b(
                text, null, textColor, 0L, C1.u_2.m0, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 196614, 0, 131034
            )
            e0.a_2.C(composerImpl, false, true, false, false)
        }
        val scope = composerImpl.t()
        if (scope != null) {
            // The stored object receives changed and the constant 15.
            scope.d = Mk.d_2(changed, 15)
        }
    }

    /**
     * A key whose w flag is false throws IllegalArgumentException before the try block, so that
     * exception reaches the caller. Any exception from U4.D0_2.b or g is turned into a null result
     * instead.
     */
    public fun exportPrivateKey(key: se.a_2, attributes: ke.w_2): ByteArray? {
        if (!key.w) {
            throw IllegalArgumentException("public key found")
        }
        return try {
            U4.D0_2.b(key, attributes).g()
        } catch (unused: Exception) {
            null
        }
    }

    /**
     * Mirrors exportPrivateKey: a key with w set throws, and export failures return null rather
     * than propagating.
     */
    public fun exportPublicKey(key: se.a_2): ByteArray? {
        if (key.w) {
            throw IllegalArgumentException("private key found")
        }
        return try {
            U4.E0_2.b(key).g()
        } catch (unused: Exception) {
            null
        }
    }
}
