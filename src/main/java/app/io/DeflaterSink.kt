/*
 * Compresses bytes with a java.util.zip.Deflater before they reach a buffered downstream sink.
 * write hands the source buffer's head segments to the deflater one at a time and calls deflate
 * after each. deflate moves compressed output into writable segments of the downstream buffer
 * until the deflater wants more input. flush forces a sync flush before flushing downstream, and
 * close finishes the deflater, ends it and closes the sink, rethrowing the first failure.
 */
package app.io

import streams.Buffer2
import streams.BufferedSink
import streams.Okio
import streams.SegmentPool
import streams.Sink
import streams.Timeout
import java.io.IOException
import java.util.zip.Deflater

class DeflaterSink : Sink {
    val sink: BufferedSink
    val deflater: Deflater
    private var closed: Boolean = false

    constructor(sink: Buffer2, deflater: Deflater) {
        this.sink = Okio.buffer(sink)
        this.deflater = deflater
    }

    override fun write(source: Buffer2, byteCount: Long) {
        Okio.checkOffsetAndCount(source.size, 0L, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            val head = source.head!!
            // Deflates no more than the head segment holds: with 10000 bytes remaining and 8192
            // readable in head, this gives 8192 and leaves 1808 for the next segment.
            val toDeflate = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            deflater.setInput(head.data, head.pos, toDeflate)

            // Draining until the deflater needs input means it has taken all of this segment's
            // bytes before the segment is recycled below.
            deflate(false)

            source.size -= toDeflate.toLong()
            head.pos += toDeflate
            if (head.pos == head.limit) {
                // The head segment is fully consumed; hand it back to the pool.
                val toRecycle = head
                source.head = toRecycle.pop()
                SegmentPool.recycle(toRecycle)
            }

            remaining -= toDeflate
        }
    }

    fun deflate(syncFlush: Boolean) {
        val buffer = sink.buffer
        while (true) {
            val s = buffer.writableSegment(1)

            val result: Int
            try {
                if (syncFlush) {
                    // 8192 - s.limit is the free room after the segment's limit, taking 8192 as
                    // the segment capacity.
                    result = deflater.deflate(s.data, s.limit, 8192 - s.limit, Deflater.SYNC_FLUSH)
                } else {
                    result = deflater.deflate(s.data, s.limit, 8192 - s.limit)
                }
            } catch (e: NullPointerException) {
                throw IOException("Deflater already closed", e)
            }

            // Output is appended to the buffer and complete segments are emitted downstream; a
            // zero result while the deflater still holds input loops to try again.
            if (result > 0) {
                s.limit += result
                buffer.size += result.toLong()
                sink.emitCompleteSegments()
            } else if (deflater.needsInput()) {
                if (s.pos == s.limit) {
                    // Nothing was written into the segment; release it again.
                    buffer.head = s.pop()
                    SegmentPool.recycle(s)
                }
                return
            }
        }
    }

    override fun flush() {
        deflate(true)
        sink.flush()
    }

    override fun close() {
        if (closed) return

        // Finish, end and close in turn, rethrowing the first failure afterwards.
        var thrown: Throwable? = null
        try {
            deflater.finish()
            deflate(false)
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            deflater.end()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        // closed is set even after a failure, so a repeated close returns at once.
        closed = true

        if (thrown != null) throw thrown
    }

    override fun timeout(): Timeout {
        return sink.sink.timeout()
    }

    override fun toString(): String {
        return "DeflaterSink($sink)"
    }
}
