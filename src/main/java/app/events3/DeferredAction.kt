package app.events3

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.callbacks.ImageProxy
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Binds the check-in scanner's camera once the camera provider is ready (the scan screen's camera
 * factory, CheckInScanLambda kind 0, runs it): the preview shows in [previewView], and each frame
 * that arrives while the scanner waits for one (state loading) goes to [ImageScanContinuation];
 * the others are released at once.
 */
class DeferredAction(
    private val providerFuture: ListenableFuture<ProcessCameraProvider>,
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val viewModel: EventsViewModel,
    private val hostContext: Context,
) : Runnable {
    override fun run() {
        val provider = providerFuture.get()
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
        analysis.setAnalyzer(ContextCompat.getMainExecutor(context)) { image ->
            val frame = image as? ImageProxy
                ?: ImageProxy(ImageProxy.FrameSource { image.image }, ImageProxy.RotationInfo(image.imageInfo.rotationDegrees))
            if (viewModel.state.value.loading) {
                @Suppress("UNCHECKED_CAST")
                viewModel.launchCoroutine(EmptyCoroutineContext, ImageScanContinuation(viewModel, frame, hostContext, null) as suspend CoroutineScope.() -> Unit)
            } else {
                image.close()
            }
        }
        provider.unbindAll()
        provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
    }
}
