// Stand-in for CameraX's use cases (androidx.camera.core), the device camera, which can't be had
// here: a preview that shows nothing and an image analysis whose analyzer gets the frames that a
// test or the start hands to the camera provider (stubs/androidx/camera/lifecycle).
package androidx.camera.core

import java.util.concurrent.Executor

abstract class UseCase

class CameraSelector private constructor() {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}

class Preview private constructor() : UseCase() {
    interface SurfaceProvider

    private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    class Builder {
        fun build() = Preview()
    }
}

class ImageAnalysis private constructor() : UseCase() {
    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    private var executor: Executor? = null
    private var analyzer: Analyzer? = null

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    /** Hands [frame] to the analyzer on its executor; false (frame closed) when none is set. */
    internal fun deliver(frame: ImageProxy): Boolean {
        val target = analyzer ?: return false.also { frame.close() }
        executor!!.execute { target.analyze(frame) }
        return true
    }

    class Builder {
        fun setBackpressureStrategy(@Suppress("UNUSED_PARAMETER") strategy: Int) = this

        fun build() = ImageAnalysis()
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
    }
}
