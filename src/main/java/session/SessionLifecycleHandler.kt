package session

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import io.sentry.android.core.N_2
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import u8.MapView

/**
 * A [Handler] whose behaviour is picked by [mode]: dialog button clicks (0),
 * redraws of a [MapView] (1) and session updates from the SessionLifecycleService,
 * received on the main thread (2).
 */
internal class SessionLifecycleHandler : Handler {
    /**
     * Fixed by whichever constructor was used; it picks the branch taken in handleMessage.
     */
    val mode: Int

    /** Weak reference to the dialog or view for modes 0 and 1, the background dispatcher for mode 2. */
    var target: Any? = null

    constructor() : super() {
        mode = 0
    }

    constructor(looper: Looper) : super(looper) {
        mode = 1
    }

    /**
     * Constructs a [SessionLifecycleHandler] for session updates using the main looper.
     * @param backgroundDispatcher The context in which received session updates are handled.
     */
    constructor(backgroundDispatcher: CoroutineContext) : super(Looper.getMainLooper()) {
        // Updates arrive on the main thread and are then handed to this dispatcher.
        mode = 2
        target = backgroundDispatcher
    }

    override fun handleMessage(msg: Message) {
        when (mode) {
            0 -> {
                when (msg.what) {
                    // The dialog may already be collected, in which case the listener receives
                    // null. The button constants are negative, so they never clash with the
                    // dismiss code 1.
                    DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE ->
                        (msg.obj as DialogInterface.OnClickListener)
                            .onClick((target as WeakReference<*>).get() as DialogInterface?, msg.what)
                    // Dismiss request
                    1 -> (msg.obj as DialogInterface).dismiss()
                }
            }
            1 -> {
                // Held weakly so the handler doesn't keep the view alive; once it is collected, no
                // further redraw is posted and the loop stops.
                val view = (target as WeakReference<*>).get() as MapView?
                if (view != null) {
                    when (msg.what) {
                        0 -> view.invalidate()
                        1 -> {
                            val canvas = view.canvas
                            // Without a canvas, fall back to a normal invalidate.
                            if (canvas == null) {
                                view.invalidate()
                            } else {
                                view.draw(canvas)
                            }
                            // Schedule the next redraw
                            sendEmptyMessageDelayed(1, view.settings.redrawDelay)
                        }
                    }
                }
            }
            else -> {
                // Session update message
                if (msg.what == 3) {
                    // Get the SessionUpdate
                    val data = msg.data
                    // A message without the extra yields an empty update string.
                    val update = data?.getString("SessionUpdateExtra") ?: ""
                    Log.d("SessionLifecycleClient", "Session update received.")
                    // Runs on the background dispatcher so the main thread isn't blocked by the
                    // update.
                    CoroutineScope(target as CoroutineContext).launch { updateSession(update) }
                } else {
                    N_2.k(
                        "SessionLifecycleClient",
                        "Received unexpected event from the SessionLifecycleService: $msg"
                    )
                    // Unexpected messages are logged, then passed to the default handling.
                    super.handleMessage(msg)
                }
            }
        }
    }
}
