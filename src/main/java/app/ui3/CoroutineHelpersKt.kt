package app.ui3

import bytes.Buffer
import dimension.Size
import stream.ByteStream

fun defaultSize(): Size = Size(1.0f, 1.0f)

suspend fun awaitResult(stream: ByteStream): Buffer =
    stream.use {
        val buffer = Buffer()
        it.source.readInto(buffer)
        buffer
    }

// UTF-8 continuation bytes lie in 0x80..0xBF, i.e. -128..-65 as signed bytes.
fun isNotTrailingByte(b: Byte): Boolean = b > -65
