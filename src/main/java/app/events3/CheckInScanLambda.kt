package app.events3

import android.content.Context
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import b7.a
import b7.n
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The check-in scanner's two callbacks, kinds 0 and 1 of [MultiLambda] (whose other kinds are
 * copied Stripe, Mapbox and Compose code): kind 0 makes the scan screen's camera view, kind 1
 * checks in each code the barcode scanner found in a frame.
 */
class CheckInScanLambda : Function1<Any?, Any?> {
    @JvmField
    val capture1: Any?
    @JvmField
    val capture2: Any?
    @JvmField
    val capture3: Any?
    @JvmField
    val caseId: Int

    /**
     * Fixes caseId to 1, the code-scanning case.
     */
    constructor(viewModel: EventsViewModel, context: Context, useCase: ImageProxy) {
        this.caseId = 1
        this.capture1 = viewModel
        this.capture2 = context
        this.capture3 = useCase
    }

    /**
     * The lifecycle owner goes to capture3, the view model to capture1 and the context to capture2.
     */
    constructor(store: Context, resolver: Any?, origin: Any?, kind: Int) {
        this.caseId = kind
        this.capture3 = resolver
        this.capture1 = origin
        this.capture2 = store
    }

    override fun invoke(it: Any?): Any? {
        when (caseId) {
            0 -> {
                val lifecycleOwner = capture3 as LifecycleOwner
                val viewModel = capture1 as EventsViewModel
                val hostContext = capture2 as Context
                val context = it as Context
                val view = PreviewView(context)
                val providerFuture = ProcessCameraProvider.getInstance(context)
                // The view is returned at once, before the future completes; DeferredAction runs
                // later on the context's main executor and binds the camera to this same view.
                providerFuture.addListener(
                    DeferredAction(providerFuture, context, lifecycleOwner, view, viewModel, hostContext),
                    ContextCompat.getMainExecutor(context)
                )
                return view
            }
            else -> {
                // Every entry in the list that passes the check starts its own job, and the
                // processing flag is set before each launch.
                @Suppress("UNCHECKED_CAST")
                for (barcode in it as List<b7.a_2>) {
                    if (barcode.a.n() != null) {
                        val info = barcode.a
                        if (info.n()!!.isNotBlank()) {
                            val trigger = capture1 as EventsViewModel
                            trigger.isBusy = true
                            val uri = info.n()!!
                            val frame = capture3 as ImageProxy
                            // Once answered: the frame is released and the scanner takes the next one.
                            val action = {
                                trigger.isBusy = false
                                frame.close()
                                trigger.updateState(trigger.state.value.copy(loading = true))
                            }
                            val ctx = capture2 as Context
                            val job = ScannedCodeHandler(action, trigger, ctx, null, uri)
                            trigger.launchCoroutine(EmptyCoroutineContext, job)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
