/*
 * Renders text into a barcode Bitmap with ZXing. MultiFormatWriter encodes the contents as UTF-8
 * into a BitMatrix, which is copied into a black-and-white pixel array and then into the bitmap.
 */
package digital.antera.anteralibra.reference

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import java.util.EnumMap

class QRCode {
    @Throws(WriterException::class)
    fun encodeAsBitmap(contents: String, format: BarcodeFormat, img_width: Int, img_height: Int): Bitmap? {
        val hints: MutableMap<EncodeHintType, Any> = EnumMap(EncodeHintType::class.java)
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"

        val result: BitMatrix
        // A WriterException from encoding propagates to the caller, while an
        // IllegalArgumentException turns into a null result.
        try {
            result = MultiFormatWriter().encode(contents, format, img_width, img_height, hints)
        } catch (iae: IllegalArgumentException) {
            // Unsupported format
            return null
        }

        val w = result.width
        val h = result.height
        val pixels = IntArray(w * h)
        for (y in 0 until h) {
            // Pixels are stored row by row, so module (x, y) lands at index y * w + x.
            val offset = y * w
            for (x in 0 until w) {
                pixels[offset + x] = if (result.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }
}
