// Stand-in for CameraX's camera provider (androidx.camera.lifecycle), the device camera, which
// can't be had here. It binds use cases to a lifecycle as CameraX does, but takes no pictures:
// `deliverFrame` (stand-in only) hands a frame that a test or the start gives it to the analyzers
// bound to a lifecycle that is not destroyed.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CopyOnWriteArrayList

class ProcessCameraProvider private constructor() {
    private val bound = CopyOnWriteArrayList<Pair<LifecycleOwner, UseCase>>()

    fun bindToLifecycle(owner: LifecycleOwner, @Suppress("UNUSED_PARAMETER") selector: CameraSelector, vararg useCases: UseCase) {
        useCases.forEach { bound.add(owner to it) }
    }

    fun unbindAll() = bound.clear()

    /** Stand-in only: the camera took [frame]; true when an analyzer got it, else it is closed. */
    fun deliverFrame(frame: ImageProxy): Boolean {
        val analysis = bound.firstOrNull { (owner, useCase) ->
            useCase is ImageAnalysis && owner.lifecycle.currentState != Lifecycle.State.DESTROYED
        }?.second as ImageAnalysis? ?: return false.also { frame.close() }
        return analysis.deliver(frame)
    }

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(@Suppress("UNUSED_PARAMETER") context: Context): ListenableFuture<ProcessCameraProvider> =
            Futures.immediateFuture(instance)
    }
}
