// Stands in for the R8-renamed DispatchQueue of AndroidX Lifecycle (androidx.lifecycle, internal in
// lifecycle-runtime): the queue behind PausingDispatcher, which holds runnables while the
// lifecycle is below its minimum state and runs them once it may.
package androidx.lifecycle

import androidx.annotation.MainThread
import java.util.ArrayDeque
import java.util.Queue

class l_2 {
    @JvmField var paused: Boolean = true
    @JvmField var finished: Boolean = false
    private var isDraining: Boolean = false

    /** The queued runnables. */
    @JvmField val d: Queue<Runnable> = ArrayDeque()

    /** drainQueue(): runs queued runnables while the queue may run. */
    @MainThread
    fun a() {
        if (isDraining) return
        try {
            isDraining = true
            while (d.isNotEmpty()) {
                if (!(finished || !paused)) break
                d.poll()?.run()
            }
        } finally {
            isDraining = false
        }
    }
}
