// Stand-in for ML Kit's barcode scanning: ML Kit is served (com.google.mlkit:barcode-scanning), but its
// decoder is a native library for Android devices that cannot run on this machine, so this one
// decodes the code in a frame's luminance (Y) plane with ZXing; a frame holds at most one code.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer

class BarcodeScannerOptions private constructor(val formats: Int) {
    class Builder {
        private var formats = Barcode.FORMAT_ALL_FORMATS
        fun setBarcodeFormats(format: Int) = apply { formats = format }
        fun build() = BarcodeScannerOptions(formats)
    }
}

object BarcodeScanning {
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions) = BarcodeScanner()
}

class BarcodeScanner internal constructor() {
    /** The codes in [image]: none, or the one ZXing reads. */
    fun process(image: InputImage): Task<List<Barcode>> {
        val frame = image.mediaImage
        val plane = frame.planes[0]
        val bytes = ByteArray(plane.buffer.remaining()).also { plane.buffer.get(it) }
        val source = PlanarYUVLuminanceSource(bytes, plane.rowStride, frame.height, 0, 0, frame.width, frame.height, false)
        return try {
            Tasks.forResult(listOf(Barcode(MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text)))
        } catch (e: NotFoundException) {
            Tasks.forResult(emptyList())
        }
    }

    /** Releases the detector, as ML Kit's client does; this one holds nothing. */
    fun close() = Unit
}
