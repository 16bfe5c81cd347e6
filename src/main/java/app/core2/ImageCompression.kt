/*
 * Turns a picked image Uri into a JPEG file in the app's cache for upload: decode, scale down,
 * lower the quality until the bytes fit, then write. It answers null when the Uri gives no
 * decodable image or the write fails.
 */
package app.core2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.ui3.isNull
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.random.Random

/** Picked images made ready for upload (moved out of SerialAndImageUtils.kt, whose rest is kotlinx.serialization's). */
object SerialAndImageUtils {
    // Downscales the image and recompresses it as a JPEG of at most 8 MiB in the cache directory
    @JvmStatic
    fun compressImageToCache(context: Context, imageUri: Uri): File? {
        val inputStream = context.contentResolver.openInputStream(imageUri)
        var bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream?.close()

        if (bitmap.isNull()) return null

        val maxDimension = 2048
        if (bitmap!!.width > maxDimension || bitmap.height > maxDimension) {
            val aspectRatio = bitmap.width.toFloat() / bitmap.height
            // The longer side becomes 2048 and the other keeps the ratio. For example, 4000x3000
            // gives 2048x1536 and 3000x4000 gives 1536x2048; a square takes the second branch and
            // becomes 2048x2048.
            val newWidth = if (aspectRatio > 1.0f) maxDimension else (maxDimension * aspectRatio).toInt()
            val newHeight = if (aspectRatio > 1.0f) (maxDimension / aspectRatio).toInt() else maxDimension
            bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
        }

        val maxFileSize = 8 * 1024 * 1024
        var quality = 90
        val outputStream = ByteArrayOutputStream()

        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)

        // Quality drops by 5 from 90, in at most 16 passes. At 10 the loop stops, and the bytes
        // are written whatever their size.
        while (outputStream.toByteArray().size > maxFileSize && quality > 10) {
            outputStream.reset()
            quality -= 5
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        }

        val tempFile = File(context.cacheDir, "image_${Random.nextInt()}.jpg")
        try {
            // The Sentry wrapper records the file write, and use closes the stream even when the
            // write throws.
            SentryFileOutputStream.Factory.create(FileOutputStream(tempFile), tempFile).use { out ->
                out.write(outputStream.toByteArray())
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return tempFile
    }
}
