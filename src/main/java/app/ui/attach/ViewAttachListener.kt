/*
 * One attach-state listener whose behaviour is picked by the integer weakRef, with destroyListener
 * cast to whatever type that case expects. On attach, the cases register accessibility or draw
 * listeners or pass the view on. On detach, they unregister the same listeners, remove
 * global-layout listeners, lower a lifecycle, or cancel a Job. Several cases remove this listener
 * after they first fire, so they act only once. A value above 7 does nothing on attach and, on
 * detach, cancels destroyListener as a Job.
 */
package app.ui.attach

import O5.m_2
import android.view.View
import androidx.lifecycle.Lifecycle
import io.sentry.android.core.internal.util.e_2
import k2.z_2
import kotlinx.coroutines.Job
import l2.b_2
import n.C_2
import n.f_2
import n8.d_2
import app.graphics.layer.B_2
import app.graphics.layer.a_2

/**
 * The weakRef value and destroyListener's type must match as each case expects; a mismatch throws
 * ClassCastException at the cast.
 */
class ViewAttachListener(val weakRef: Int, val destroyListener: Any?) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        when (weakRef) {
            0 -> {
                val layout = destroyListener as m_2
                // Registration needs a stored listener, a manager and a still-attached layout;
                // detach case 0 removes it again under the same conditions.
                if (layout.y0 != null) {
                    val accessibilityManager = layout.x0
                    if (accessibilityManager != null) {
                        if (layout.isAttachedToWindow) {
                            accessibilityManager.addTouchExplorationStateChangeListener(
                                b_2(layout.y0),
                            )
                        }
                    }
                }
            }

            1 -> {
                val viewGroup = destroyListener as View
                // Removing itself before the call limits this case to the first attach.
                viewGroup.removeOnAttachStateChangeListener(this)
                z_2.c(viewGroup)
            }

            2 -> {
                val observer = v.viewTreeObserver
                val drawListener = destroyListener as e_2
                observer.addOnDrawListener(drawListener)
                // Removing itself here means the draw listener is added only once, to the tree
                // observer of the first attach.
                v.removeOnAttachStateChangeListener(this)
            }

            // Cases 3 and 4 do their work only on detach.
            3 -> {}

            4 -> {}

            5 -> (destroyListener as d_2).c(v)

            6 -> {
                val delegate = destroyListener as B_2
                val accessibilityManager = delegate.g
                // Both listeners are added together here and removed together in detach case 6.
                accessibilityManager.addAccessibilityStateChangeListener(delegate.i)
                accessibilityManager.addTouchExplorationStateChangeListener(delegate.j_2)
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (weakRef) {
            0 -> {
                val layout = destroyListener as m_2
                val touchExplorationStateChangeListener = layout.y0
                if (touchExplorationStateChangeListener != null) {
                    val accessibilityManager = layout.x0
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(
                            b_2(touchExplorationStateChangeListener),
                        )
                    }
                }
            }

            1 -> {}

            2 -> v.removeOnAttachStateChangeListener(this)

            3 -> {
                val menuPopup = destroyListener as f_2
                if (menuPopup.y0 != null) {
                    // A ViewTreeObserver that is no longer alive can't take calls, so the stored
                    // one is swapped for the view's current observer before the layout listener X
                    // is removed.
                    if (!menuPopup.y0.isAlive) {
                        menuPopup.y0 = v.viewTreeObserver
                    }
                    menuPopup.y0.removeGlobalOnLayoutListener(menuPopup.X)
                }
                v.removeOnAttachStateChangeListener(this)
            }

            4 -> {
                val popup = destroyListener as C_2
                val viewTreeObserver = popup.p0
                if (viewTreeObserver != null) {
                    if (!viewTreeObserver.isAlive) {
                        popup.p0 = v.viewTreeObserver
                    }
                    popup.p0.removeGlobalOnLayoutListener(popup.X)
                }
                v.removeOnAttachStateChangeListener(this)
            }

            5 -> {
                val lifecycleHolder = destroyListener as d_2
                // Clearing y first makes this run once per time y was set; z must then be non-null
                // or the call throws IllegalStateException.
                if (lifecycleHolder.y) {
                    lifecycleHolder.y = false
                    val lifecycleOwner = lifecycleHolder.z ?: throw IllegalStateException("Required value was null.")
                    val state = lifecycleOwner.lifecycle.currentState
                    // Only a lifecycle at CREATED, STARTED or RESUMED passes CREATED to x.i; an
                    // INITIALIZED or DESTROYED one is left alone.
                    if (state.compareTo(Lifecycle.State.CREATED) >= 0) {
                        lifecycleHolder.x.i(Lifecycle.State.CREATED)
                    }
                }
            }

            6 -> {
                val delegate = destroyListener as B_2
                // Pending posts of K are dropped from l before the accessibility listeners are
                // removed.
                delegate.l.removeCallbacks(delegate.K)
                val accessibilityManager = delegate.g
                accessibilityManager.removeAccessibilityStateChangeListener(delegate.i)
                accessibilityManager.removeTouchExplorationStateChangeListener(delegate.j_2)
            }

            7 -> {
                val hostView = destroyListener as a_2
                val parent = hostView.parent
                // Skip the call when any ancestor view carries a true flag under this tag.
                var flaggedAncestorFound = false
                // The walk ends at the first null parent and skips non-View parents; for example,
                // a true tag on the grandparent alone still prevents e().
                for (ancestor in generateSequence(parent) { it.parent }) {
                    if (ancestor !is View) {
                        continue
                    }
                    val flag = ancestor.getTag(2131362152) as? Boolean ?: false
                    if (flag) {
                        flaggedAncestorFound = true
                        break
                    }
                }
                if (!flaggedAncestorFound) {
                    hostView.e()
                }
            }

            else -> {
                // Any case other than 0 to 7 detaches this listener and cancels the Job, so the
                // job lives only while the view is attached.
                v.removeOnAttachStateChangeListener(this)
                (destroyListener as Job).cancel(null)
            }
        }
    }
}
