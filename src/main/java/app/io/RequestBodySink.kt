/*
 * Forwards request body bytes into the sink held by a GzipState and refuses writes after close.
 * Until close, its timeout delegates to the underlying sink's timeout. Close then detaches it,
 * clears that timeout's deadline and timeout, and sets the state to 3.
 */
package app.io

import codec.GzipState
import streams.Buffer2
import streams.DelegatingTimeout
import streams.Sink
import streams.Timeout

class RequestBodySink(private val gzipState: GzipState) : Sink {
    private val timeout: DelegatingTimeout = DelegatingTimeout(gzipState.sink.sink.timeout())
    private var closed: Boolean = false

    override fun write(source: Buffer2, byteCount: Long) {
        check(!closed) { "closed" }
        val size = source.size
        // Rejects a negative count or a count larger than the bytes the source holds.
        if (byteCount < 0L || 0L > size || size < byteCount) {
            throw ArrayIndexOutOfBoundsException()
        }
        gzipState.sink.write(source, byteCount)
    }

    override fun flush() {
        if (closed) return
        gzipState.sink.flush()
    }

    override fun close() {
        if (closed) return
        closed = true
        // Detach the timeout so it no longer applies to the underlying sink.
        val oldDelegate = timeout.delegate
        timeout.delegate = Timeout.NONE
        oldDelegate.clearDeadline()
        oldDelegate.clearTimeout()
        gzipState.state = 3
    }

    override fun timeout(): Timeout {
        return timeout
    }
}
