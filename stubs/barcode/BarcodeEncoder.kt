// Stands in for the renamed copy of zxing's writers (R8 merged them into one class chosen by a
// kind; 8 is the QR code writer) and of zxing's BitMatrix: it hands the encoding on to zxing.
package barcode

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitArray

/** zxing's BitMatrix as its caller reads it: [rowSize] 32-bit words a row, row after row in [bits]. */
class BitMatrix(@JvmField val width: Int, @JvmField val height: Int, @JvmField val rowSize: Int, @JvmField val bits: IntArray)

class BarcodeEncoder(val kind: Int) {
    /** Encodes [contents] at the 512 x 512 modules its caller draws, one module a pixel. */
    fun encode(contents: String, format: BarcodeFormat, hints: Map<EncodeHintType, *>): BitMatrix {
        val matrix = MultiFormatWriter().encode(contents, format, SIZE, SIZE, hints)
        val rowSize = matrix.rowSize
        val bits = IntArray(rowSize * matrix.height)
        var row = BitArray(matrix.width)
        for (y in 0 until matrix.height) {
            row = matrix.getRow(y, row)
            row.bitArray.copyInto(bits, y * rowSize, 0, rowSize)
        }
        return BitMatrix(matrix.width, matrix.height, rowSize, bits)
    }

    private companion object {
        const val SIZE = 512
    }
}
