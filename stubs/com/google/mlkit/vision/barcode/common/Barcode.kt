// Stand-in for ML Kit's Barcode (ML Kit is served, but its decoder is native device code that does not run on
// this machine; see BarcodeScanning.kt): one decoded code.
package com.google.mlkit.vision.barcode.common

class Barcode(val rawValue: String?) {
    companion object {
        const val FORMAT_ALL_FORMATS = 0xFFFF
    }
}
