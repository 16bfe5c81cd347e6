package app.core2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.ui3.isNull
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.random.Random
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.PrimitiveSerialDescriptor

/**
 * Rejects blank names and any name equal to the serialName of a serializer in Pd.i0_2.a.
 */
fun primitiveDescriptor(name: String): PrimitiveSerialDescriptor {
    require(!name.isBlank()) { "Blank serial names are prohibited" }
    // A primitive descriptor must not reuse the serial name of a built-in serializer
    for (serializer in Pd.i0_2.a.values) {
        if (name == serializer.descriptor.serialName) {
            throw IllegalArgumentException(
                """
                The name of serial descriptor should uniquely identify associated serializer.
                For serial name $name there already exists ${serializer::class.simpleName}.
                Please refer to SerialDescriptor documentation for additional information.
            """.trimIndent()
            )
        }
    }
    return PrimitiveSerialDescriptor(name, Nd.e_2.j)
}

fun buildClassSerialDescriptor(
    serialName: String,
    vararg typeParameters: SerialDescriptor,
    builderAction: (ClassSerialDescriptorBuilder) -> Unit
): SerialDescriptor {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    // builderAction runs before elementNames is read, so every element it adds is counted in the
    // descriptor.
    builderAction(sdBuilder)
    return SerialDescriptorImpl(
        serialName,
        StructureKind.CLASS,
        sdBuilder.elementNames.size,
        typeParameters.toList(),
        sdBuilder
    )
}

fun buildDescriptor(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor,
    builder: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptor {
    require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
    // CLASS is refused here; class descriptors must come from buildClassSerialDescriptor.
    require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName).apply(builder)
    return SerialDescriptorImpl(serialName, kind, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
}

fun createDescriptor(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor,
): SerialDescriptor {
    require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
    require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    // No builder runs, so the descriptor always has zero elements.
    return SerialDescriptorImpl(serialName, kind, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
}

// Downscales the image and recompresses it as a JPEG of at most 8 MiB in the cache directory
fun compressImageToCache(context: Context, imageUri: Uri): File? {
    val inputStream = context.contentResolver.openInputStream(imageUri)
    // decodeStream returns null when the data cannot be decoded, which ends the call below with a
    // null result.
    var bitmap = BitmapFactory.decodeStream(inputStream)
    inputStream?.close()

    if (isNull(bitmap)) return null

    val maxDimension = 2048
    if (bitmap!!.width > maxDimension || bitmap.height > maxDimension) {
        val aspectRatio = bitmap.width.toFloat() / bitmap.height
        // Keeps the aspect ratio. 4000x3000 gives ratio 1.333, so 2048x1536; 3000x4000 gives 0.75,
        // so 1536x2048. A square image has ratio 1.0 and takes the else branch, giving 2048x2048.
        val newWidth = if (aspectRatio > 1.0f) maxDimension else (maxDimension * aspectRatio).toInt()
        val newHeight = if (aspectRatio > 1.0f) (maxDimension / aspectRatio).toInt() else maxDimension
        bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }

    val maxFileSize = 8 * 1024 * 1024
    var quality = 90
    val outputStream = ByteArrayOutputStream()

    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)

    // Quality steps down by 5 from 90 to at least 10, at most 16 retries. If quality 10 is still
    // above the limit, that output is written anyway.
    while (outputStream.toByteArray().size > maxFileSize && quality > 10) {
        // Without reset each attempt would be appended to the previous bytes and the size check
        // would never pass.
        outputStream.reset()
        quality -= 5
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
    }

    // Name comes from a random Int, so a repeated value reuses an existing file name in the cache
    // directory.
    val tempFile = File(context.cacheDir, "image_${Random.nextInt()}.jpg")
    try {
        traceOutputStreamFile(FileOutputStream(tempFile), tempFile).use { out ->
            out.write(outputStream.toByteArray())
        }
    } catch (e: IOException) {
        e.printStackTrace()
        return null
    }
    return tempFile
}
