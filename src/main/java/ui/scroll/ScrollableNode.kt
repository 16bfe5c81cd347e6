/*
 * Assembles a scrollable node: the constructor builds a scroll engine from the given logic,
 * overscroll effect, orientation and direction, falling back to a default behavior, and attaches
 * child nodes that share that engine and one nested-scroll dispatcher. Key events matching one of
 * two keys scroll by a full viewport along the engine's orientation. Certain pointer events scroll
 * by an offset derived from the sum of their changes. Semantics get two scroll actions, created
 * once s0 is set. Pointer handling requires pendingBringIntoViewSpec to be set, which p0 does.
 */
package ui.scroll

import A0.S1_2
import U4.N7_2
import android.view.KeyEvent
import ui.scroll.B0_2
import ui.scroll.I0_2
import ui.scroll.K_2
import ui.scroll.M_2
import ui.scroll.U_2
import ui.scroll.Z_2
import ui.scroll.a_2
import ui.scroll.e_2
import ui.scroll.f_2
import ui.scroll.j0_2
import ui.scroll.l_2
import ui.scroll.n_2
import ui.scroll.q0_2
import ui.scroll.r0_2
import ui.scroll.s0_2
import ui.scroll.u0_2
import ui.scroll.w0
import ui.scroll.y0
import ui.scroll.z0_2

class ScrollableNode(
    scrollingLogic: d0.q0_2?,
    scrollSpec: e_2,
    scrollBehavior: U_2?,
    orientation: Z_2,
    overscrollEffect: B0_2,
    flingBehavior: h0.j,
    enabled: Boolean,
    reverseDirection: Boolean
) : M_2(
    f_2.z,
    enabled,
    flingBehavior,
    orientation
), o1.b0_2, U0.m_2, g1.d_2, o1.l0_2 {

    var scrollingLogic: d0.q0_2? = scrollingLogic
    var scrollBehavior: U_2? = scrollBehavior
    val nestedScrollDispatcher: h1.d_2
    val scrollConfigNode: j0_2
    val defaultBehavior: n_2
    val scrollEngine: I0_2
    val nestedScrollConnection: q0_2
    val scrollableNode: l_2
    var pendingBringIntoViewSpec: a_2? = null
    var scrollActionPerformer: S1_2? = null
    var scrollAction: y0? = null

    /**
     * Children are attached through x0 in a fixed order: config node, content node, nested-scroll
     * node, then the remaining helper nodes.
     */
    init {
        nestedScrollDispatcher = h1.d_2()

        val configNode = j0_2()
        // The config node takes the same enabled flag as the parent constructor.
        configNode.o0 = enabled
        x0(configNode)
        scrollConfigNode = configNode

        val defaultDecay = androidx.compose.foundation.gestures.a_2.c
        // The default behavior is built from a fixed decay and is used only when no scroll
        // behavior is passed in.
        defaultBehavior = n_2(c0.x_2(W6.c_2(defaultDecay)))

        // a missing behavior falls back to the default one
        scrollEngine = I0_2(
            overscrollEffect,
            this.scrollingLogic,
            this.scrollBehavior ?: defaultBehavior,
            orientation,
            reverseDirection,
            nestedScrollDispatcher
        )
        // The nested-scroll connection drives the same engine instance that the content node uses.
        nestedScrollConnection = q0_2(scrollEngine, enabled)

        val contentNode = l_2(orientation, scrollEngine, reverseDirection, scrollSpec)
        x0(contentNode)
        scrollableNode = contentNode

        // The nested-scroll node gets the same dispatcher the engine holds, so both share one
        // dispatch channel.
        x0(h1.g_2(nestedScrollConnection, nestedScrollDispatcher))
        x0(U0.s_2())
        // This helper node is pointed at the content node created just above, so that node must
        // exist first.
        x0(n0.i_2().apply { o0 = scrollableNode })

        // The callback node gets a callback built from this node, with 2 passed as its first
        // argument.
        val callback = e0.d_2(2, this)
        val callbackNode = d0.O_2()
        callbackNode.o0 = callback
        x0(callbackNode)
    }

    override fun E() {
        o1.f_2.s(this, z0_2(0, this))
    }

    override suspend fun E0(block: Function2<*, *, *>) {
        val logic = scrollEngine
        // Runs the block through the engine as user input; a block that is not a K_2 fails the
        // cast.
        logic.e(d0.i0_2.UserInput, r0_2(block as K_2, logic, null))
    }

    override fun F0(startedPosition: Long) {}

    override fun G0(velocity: Long) {
        Bd.F_2.v(nestedScrollDispatcher.c(), null, s0_2(this, velocity, null), 3)
    }

    /**
     * True when the engine's first part reports true; otherwise true only if the second part
     * exists and reports true, so a null second part counts as false.
     */
    override fun H0(): Boolean {
        return if (scrollEngine.a.b()) {
            true
        } else {
            val logic = scrollEngine.b
            logic != null && logic.a()
        }
    }

    override fun J(event: KeyEvent): Boolean {
        if (s0 &&
            (g1.a_2.a(g1.c_2.c(event), g1.a_2.l) || g1.a_2.a(N7_2.c(event.keyCode), g1.a_2.k)) &&
            g1.c_2.d(event) == 2 &&
            !event.isCtrlPressed
        ) {
            // The scroll axis follows the engine's orientation, not the key pressed.
            val isVertical = scrollEngine.d == Z_2.Vertical
            val node = scrollableNode
            val scrollAmount: Long
            if (isVertical) {
                // lower 32 bits hold the viewport height
                val viewportHeight = (node.w0 and 0xffffffffL).toInt()
                // The k-matching key scrolls forward and the other scrolls back; for example, with
                // a vertical viewport 800 high the offset is (0, 800) or (0, -800).
                scrollAmount = M9.G_2.a(
                    0.0f,
                    if (g1.a_2.a(N7_2.c(event.keyCode), g1.a_2.k)) viewportHeight.toFloat() else -viewportHeight.toFloat()
                )
            } else {
                // upper 32 bits hold the viewport width
                val viewportWidth = (node.w0 shr 32).toInt()
                scrollAmount = M9.G_2.a(
                    if (g1.a_2.a(N7_2.c(event.keyCode), g1.a_2.k)) viewportWidth.toFloat() else -viewportWidth.toFloat(),
                    0.0f
                )
            }
            Bd.F_2.v(l0(), null, u0_2(this, scrollAmount, null), 3)
            return true
        }
        return false
    }

    override fun Z(): Boolean = false

    override fun c0(): Boolean = false

    override fun j(event: KeyEvent): Boolean = false

    override fun m0(): Boolean = false

    override fun n(scope: U0.j) {
        scope.c(false)
    }

    /**
     * Besides the call shared with E, this sets pendingBringIntoViewSpec, which the pointer
     * handling below depends on.
     */
    override fun p0() {
        o1.f_2.s(this, z0_2(0, this))
        pendingBringIntoViewSpec = a_2.a
    }

    override fun s(semantics: v1.k_2) {
        // the scroll actions are created once the node is enabled
        if (s0 && (scrollActionPerformer == null || scrollAction == null)) {
            // Both objects are created together and then reused on later calls; if s0 is false and
            // they were never created, no actions are added.
            scrollActionPerformer = S1_2(15, this)
            scrollAction = y0(this, null)
        }
        // Each action is added only when it exists.
        scrollActionPerformer?.let {
            semantics.e(v1.j.d, v1.a_2(null, it))
        }
        scrollAction?.let {
            semantics.e(v1.j.e, it)
        }
    }

    override fun w(pointerEvent: i1.g_2, pass: i1.h_2, bounds: Long) {
        // The parent's handling runs at most once per event, as soon as any change passes f_2.z.
        val changes = pointerEvent.a as List<*>
        for (change in changes) {
            if (f_2.z.invoke(change as i1.p_2) as Boolean) {
                super.w(pointerEvent, pass, bounds)
                break
            }
        }
        // This branch runs only on the Main pass, and only for events whose d equals 6.
        if (pass == i1.h_2.Main && pointerEvent.d == 6) {
            val pointerChanges = pointerEvent.a as List<*>
            for (change in pointerChanges) {
                // If any change reports b(), the method returns without scrolling and without
                // calling a() on any change.
                if ((change as i1.p_2).b()) {
                    return
                }
            }
            // Throws when pendingBringIntoViewSpec has not been set, so no offset is dispatched
            // before p0 or another assignment sets it.
            pendingBringIntoViewSpec!!
            val density = o1.f_2.v(this).s0
            // Adds up the j value of every change into one packed value.
            var sum = V0.c_2(0L)
            for (change in pointerChanges) {
                sum = V0.c_2(V0.c_2.j(sum.a, (change as i1.p_2).j))
            }
            // The summed value is combined with the negative of density.u(64) to give the scroll
            // offset.
            val offset = V0.c_2.k(-density.u(64), sum.a)
            Bd.F_2.v(l0(), null, w0(this, offset, null), 3)
            // After the scroll is dispatched, a() is called on every change of the event.
            for (change in pointerChanges) {
                (change as i1.p_2).a()
            }
        }
    }
}
