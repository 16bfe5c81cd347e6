/*
 * Wraps a sink so that IOExceptions from write, flush and close go to a callback instead of being
 * thrown. After the first failure, later writes drop their bytes from the source, while flush and
 * close still reach the delegate.
 */
package app.io

import lambdas.CallbackDispatcher
import streams.Buffer2
import streams.Sink
import streams.Timeout
import java.io.IOException

class ErrorHidingSink(
    private val delegate: Sink,
    private val onException: CallbackDispatcher
) : Sink {
    private var hasErrors: Boolean = false

    override fun write(source: Buffer2, byteCount: Long) {
        // After a failure the written bytes are discarded instead of forwarded.
        if (hasErrors) {
            // Skipping consumes the bytes, so the caller's source is drained as if the write had
            // succeeded.
            source.skip(byteCount)
            return
        }
        try {
            delegate.write(source, byteCount)
        } catch (e: IOException) {
            hasErrors = true
            onException.invoke(e)
        }
    }

    override fun flush() {
        try {
            delegate.flush()
        } catch (e: IOException) {
            hasErrors = true
            onException.invoke(e)
        }
    }

    override fun close() {
        try {
            delegate.close()
        } catch (e: IOException) {
            hasErrors = true
            onException.invoke(e)
        }
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }
}
