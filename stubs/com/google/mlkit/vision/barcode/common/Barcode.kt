// Stand-in for ML Kit's Barcode (ML Kit is not served here): one decoded code.
package com.google.mlkit.vision.barcode.common

class Barcode(val rawValue: String?) {
    companion object {
        const val FORMAT_ALL_FORMATS = 0xFFFF
    }
}
