/*
 * Reads through AbstractSource and marks itself exhausted at the first -1; after that, reads
 * return -1 without calling super. releaseInflatedBytes runs at most once, at end of stream or at
 * close if the stream was not drained.
 */
package app.io

import codec.GzipState
import streams.Buffer2

class InflaterSource(gzipState: GzipState) : AbstractSource(gzipState) {
    private var exhausted: Boolean = false

    override fun read(sink: Buffer2, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (exhausted) return -1L

        val result = super.read(sink, byteCount)
        if (result == -1L) {
            exhausted = true
            releaseInflatedBytes()
            return -1L
        }
        return result
    }

    override fun close() {
        if (closed) return

        if (!exhausted) {
            releaseInflatedBytes()
        }

        closed = true
    }
}
