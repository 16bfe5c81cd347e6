/*
 * Implements one DefaultLifecycleObserver type whose kind selects what it does with target;
 * callbacks not given work defer to the default implementations. Kind 0 observes a Lifecycle and
 * posts a DelayedTask to the main looper 500 ms after its first resume, then unregisters itself.
 * Kind 1 treats target as a StateHolder: it launches OnStartBlock in the view-model scope on start
 * and cancels the refresher job on stop. On destroy, kind 2 detaches listeners, kind 3 releases
 * registrations, and every other value removes the target's key from TargetRegistry.
 */
package app.lifecycle

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.core.OnStartBlock
import app.core.StateHolder
import app.host.RegistrationHost
import app.listeners.ListenerEntry
import app.listeners.ListenerRegistry
import app.registry.TargetRegistry
import app.target.KeyedTarget
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// One observer type for several owners; [kind] picks the behaviour and [target] is the observed object.
class LifecycleCallbacks(@JvmField val kind: Int, @JvmField val target: Any?) : DefaultLifecycleObserver {

    /**
     * The initializer argument is not kept; kind 0 needs only the lifecycle, so that it can remove
     * itself on resume.
     */
    constructor(initializer: EmojiCompatInitializer, lifecycle: Lifecycle) : this(0, lifecycle)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (this.kind) {
            0 -> {
                super.onDestroy(owner)
            }

            1 -> {
                super.onDestroy(owner)
            }

            2 -> {
                val entries = (this.target as ListenerRegistry).listeners as ArrayList<ListenerEntry>
                // Entries stay in the list, but their listener is cleared after removal, so a
                // second destroy skips them.
                for (entry in entries) {
                    val listener = entry.listener
                    if (listener != null) {
                        entry.source.removeListener(listener)
                    }
                    entry.listener = null
                }
                super.onDestroy(owner)
            }

            3 -> {
                // Releases every registration returned by all(), then primary and secondary, and
                // finally clears both references.
                val registrations = (this.target as RegistrationHost).registrations
                for (registration in registrations.all()) {
                    registration.release()
                }
                val primary = registrations.primary
                if (primary != null) {
                    primary.release()
                }
                val secondary = registrations.secondary
                if (secondary != null) {
                    secondary.release()
                }
                registrations.primary = null
                registrations.secondary = null
                super.onDestroy(owner)
            }

            else -> {
                // Assumes the target's key is a String; the cast fails for any other key type.
                val key = (this.target as KeyedTarget).key as String
                TargetRegistry.entries.remove(key)
                super.onDestroy(owner)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        when (this.kind) {
            0 -> {
                // API 28 and above gets its handler from HandlerFactory.createAsync; older
                // versions use a plain Handler. Both are bound to the main looper.
                val handler: Handler = if (Build.VERSION.SDK_INT >= 28) {
                    HandlerFactory.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                handler.postDelayed(DelayedTask(0), 500L)
                // Only the first resume is of interest.
                (this.target as Lifecycle).removeObserver(this)
            }

            1 -> {
                super.onResume(owner)
            }

            2 -> {
                super.onResume(owner)
            }

            3 -> {
                super.onResume(owner)
            }

            else -> {
                super.onResume(owner)
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        when (this.kind) {
            0 -> {
                super.onStart(owner)
            }

            1 -> {
                super.onStart(owner)
                val stateHolder = this.target as StateHolder
                val scope = stateHolder.viewModelScope
                // Runs on the holder's workContext within viewModelScope; the returned job is not
                // kept here.
                scope.launch(stateHolder.workContext, block = OnStartBlock(stateHolder))
            }

            2 -> {
                super.onStart(owner)
            }

            3 -> {
                super.onStart(owner)
            }

            else -> {
                super.onStart(owner)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        when (this.kind) {
            0 -> {
                super.onStop(owner)
            }

            1 -> {
                // Cancelling and clearing the job leaves refresher.job null until something
                // assigns it again; a missing job is simply skipped.
                val refresher = (this.target as StateHolder).refresher
                val job = refresher.job as Job?
                if (job != null) {
                    job.cancel(null)
                }
                refresher.job = null
                super.onStop(owner)
            }

            2 -> {
                super.onStop(owner)
            }

            3 -> {
                super.onStop(owner)
            }

            else -> {
                super.onStop(owner)
            }
        }
    }
}
