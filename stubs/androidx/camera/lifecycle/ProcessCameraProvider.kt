// Stand-in for CameraX's ProcessCameraProvider with the device behind it (no camera on this
// machine): the back camera "sees" the picture last put in front of it with showScene (a test's
// picture of a barcode); each analysis bound to a started owner gets it as one YUV frame (its Y plane
// the picture's luminance), again whenever a new picture is shown. No picture, no frames.
package androidx.camera.lifecycle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.media.Image
import android.os.Handler
import android.os.Looper
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class ProcessCameraProvider private constructor() {

    private val bound = LinkedHashMap<UseCase, LifecycleOwner>()

    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera {
        check(owner.lifecycle.currentState != Lifecycle.State.DESTROYED) { "the owner is destroyed" }
        require(selector.lensFacing == CameraSelector.LENS_FACING_BACK) { "no front camera" }
        useCases.forEach { bound[it] = owner }
        scene?.let { picture -> useCases.filterIsInstance<ImageAnalysis>().forEach { it.deliver(frame(picture)) } }
        return camera
    }

    fun unbind(vararg useCases: UseCase) {
        useCases.forEach { bound.remove(it) }
    }

    private fun showToAnalyses(picture: Bitmap) = bound.entries
        .filter { (useCase, owner) -> useCase is ImageAnalysis && owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
        .forEach { (useCase, _) -> (useCase as ImageAnalysis).deliver(frame(picture)) }

    /** A YUV_420_888 frame of [picture]: its Y plane holds each pixel's luminance. */
    private class Frame(private val picture: Bitmap) : Image() {
        private val luminance: ByteBuffer = ByteBuffer.allocate(picture.width * picture.height).also { buffer ->
            val pixels = IntArray(picture.width * picture.height)
            picture.getPixels(pixels, 0, picture.width, 0, 0, picture.width, picture.height)
            pixels.forEach { p -> buffer.put(((299 * (p shr 16 and 0xFF) + 587 * (p shr 8 and 0xFF) + 114 * (p and 0xFF)) / 1000).toByte()) }
            buffer.rewind()
        }

        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = picture.width
        override fun getHeight() = picture.height
        override fun getTimestamp() = System.nanoTime()
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes(): Array<Plane> = arrayOf(object : Plane() {
            override fun getRowStride() = picture.width
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = luminance.duplicate()
        })
        override fun close() = Unit
    }

    companion object {
        private val instance = ProcessCameraProvider()
        private val camera = Camera(Camera.Info(flashUnit = true), Camera.Control())
        private var scene: Bitmap? = null

        private fun frame(picture: Bitmap) = ImageProxy(Frame(picture), ImageProxy.Info(0))

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = object : ListenableFuture<ProcessCameraProvider> {
            override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
            override fun cancel(mayInterruptIfRunning: Boolean) = false
            override fun isCancelled() = false
            override fun isDone() = true
            override fun get() = instance
            override fun get(timeout: Long, unit: TimeUnit) = instance
        }

        /** Puts [picture] in front of the back camera (null: nothing); the bound analyses see it. */
        @JvmStatic
        fun showScene(picture: Bitmap?) {
            scene = picture
            if (picture != null) Handler(Looper.getMainLooper()).post { instance.showToAnalyses(picture) }
        }
    }
}
