// Stand-in for ML Kit barcode scanning (com.google.mlkit.vision.barcode), which can't be had here.
// A barcode as the scanner stand-in (stubs/scanner) reports it: its format and the decoded text.
package com.google.mlkit.vision.barcode.common

class Barcode(
    val format: Int,
    val rawValue: String?,
) {
    companion object {
        const val FORMAT_QR_CODE = 256
    }
}
