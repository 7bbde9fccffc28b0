// Stand-in for CameraX's core (a camera device, which this machine has not): the use cases the
// barcode screen binds, a camera with a torch, and the frames the analysis gets. The camera and its
// frames are ProcessCameraProvider's (androidx.camera.lifecycle).
package androidx.camera.core

import android.media.Image
import java.util.concurrent.Executor

/** Marks the frame's Image, which the analysis reads. */
annotation class ExperimentalGetImage

/** A bound camera: its flash unit and torch. */
class Camera(val cameraInfo: Info, val cameraControl: Control) {
    class Info(private val flashUnit: Boolean) {
        fun hasFlashUnit(): Boolean = flashUnit
    }

    class Control {
        var torchOn = false
            private set

        fun enableTorch(enabled: Boolean) {
            torchOn = enabled
        }
    }
}

class CameraSelector private constructor(val lensFacing: Int) {
    class Builder {
        private var lensFacing = LENS_FACING_BACK
        fun requireLensFacing(lensFacing: Int) = apply { this.lensFacing = lensFacing }
        fun build() = CameraSelector(lensFacing)
    }

    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1
    }
}

abstract class UseCase(val targetRotation: Int)

/** The camera's picture on the screen; the stand-in shows none. */
class Preview private constructor(rotation: Int) : UseCase(rotation) {
    interface SurfaceProvider

    var surfaceProvider: SurfaceProvider? = null
        private set

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    class Builder {
        private var rotation = 0
        fun setTargetRotation(rotation: Int) = apply { this.rotation = rotation }
        fun build() = Preview(rotation)
    }
}

/** A camera frame handed to an analyzer, which closes it. */
class ImageProxy(val image: Image?, val imageInfo: Info) : AutoCloseable {
    class Info(val rotationDegrees: Int)

    var closed = false
        private set

    override fun close() {
        closed = true
        image?.close()
    }
}

/** Hands each frame of the bound camera to its analyzer, on the analyzer's executor. */
class ImageAnalysis private constructor(rotation: Int) : UseCase(rotation) {
    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    private var executor: Executor? = null
    private var analyzer: Analyzer? = null

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    /** A frame from the camera. */
    fun deliver(frame: ImageProxy) {
        val target = analyzer ?: return frame.close()
        executor!!.execute { target.analyze(frame) }
    }

    class Builder {
        private var rotation = 0
        fun setTargetRotation(rotation: Int) = apply { this.rotation = rotation }
        fun build() = ImageAnalysis(rotation)
    }
}
