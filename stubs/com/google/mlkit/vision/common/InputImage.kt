// Stand-in for ML Kit's InputImage (ML Kit is served, but its decoder is native device code that does
// not run on this machine; see BarcodeScanning.kt): a camera frame to look for barcodes in.
package com.google.mlkit.vision.common

import android.media.Image

class InputImage private constructor(val mediaImage: Image, val rotationDegrees: Int) {
    companion object {
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int) = InputImage(image, rotationDegrees)
    }
}
