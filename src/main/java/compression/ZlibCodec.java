/*
 * Pairs an in-memory Buffer with either a raw inflating source or a raw deflating sink, chosen by
 * a type code at construction, and closes that stream on close. Type 1 decompresses; any other
 * value compresses.
 */
package compression;

import buffers.Buffer;
import buffers.InflaterSource;
import buffers.Okio;
import app.io.DeflaterSink;

import java.io.Closeable;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public final class ZlibCodec implements Closeable {

    public final int type;

    public final boolean nowrap;
    public final Buffer buffer;
    public final Object zStream;
    public final Closeable stream;

    public ZlibCodec(int type, boolean nowrap) {
        this.type = type;
        switch (type) {
            case 1 -> { // Decompression
                this.nowrap = nowrap;
                buffer = new Buffer();
                // With true, Inflater expects raw deflate data without a zlib header or checksum;
                // the source reads its input through Okio.buffer(buffer).
                zStream = new Inflater(true);
                stream = new InflaterSource(Okio.buffer(buffer), (Inflater) zStream);
            }
            default -> { // Compression
                this.nowrap = nowrap;
                buffer = new Buffer();
                // Deflater with nowrap true emits raw deflate output, which the sink writes into
                // buffer.
                zStream = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
                stream = new DeflaterSink(buffer, (Deflater) zStream);
            }
        }
    }

    @Override
    public final void close() {
        // Type 1 closes the inflating source, and every other type closes the deflating sink.
        switch (type) {
            case 1 -> ((InflaterSource) stream).close();
            default -> ((DeflaterSink) stream).close();
        }

    }
}
