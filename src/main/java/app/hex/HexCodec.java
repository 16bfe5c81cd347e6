/*
 * Converts between bytes and hex text using one shared static codec. decodeHex passes the string
 * to the codec, while encodeHex writes two characters per byte itself, taken from the codec's
 * array a. Any exception is rethrown as an r_2 holding a message, code 1 for decoding or 2 for
 * encoding, and the cause in x.
 */
package app.hex;

import java.io.ByteArrayOutputStream;

import H8.a_2;

import ke.r_2;

public abstract class HexCodec {

    public static final a_2 codec;

    static {
        codec = new a_2();
    }

    public static byte[] decodeHex(String str) {
        try {
            return codec.a(str.length(), str);
        } catch (Exception ex) {
            r_2 bzex = new r_2("exception decoding Hex string: " + ex.getMessage(), 1);
            bzex.x = ex;
            throw bzex;
        }
    }

    public static byte[] encodeHex(int i, byte[] arr) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        try {
            int blocksize = 36;

            a_2 encoder = codec;
            encoder.getClass();
            if(i>=0) {
                // two hex characters per input byte
                byte[] out = new byte[blocksize * 2];
                int inPos = 0;
                // Encodes the first i bytes of arr in blocks of at most 36, reusing the 72-byte
                // out array. For i = 80 the blocks are 36, 36 and 8, giving 160 output bytes.
                while(i>0) {
                    int bSize = blocksize;
                    if(bSize > i) {
                        bSize = i;
                    }

                    int j = inPos + bSize;
                    int pos = 0;
                    for(; inPos < j; inPos++) {
                        byte b = arr[inPos];
                        // Masking before the shift keeps negative bytes right: 0xAB is -85, masks
                        // to 171, and gives nibbles 10 and 11.
                        byte high = (byte)((b & 0xff) >>> 4);
                        int oPos = pos + 1;
                        byte low = (byte)(b & 0x0f);
                        out[pos] = encoder.a[high];
                        pos = oPos + 1;
                        out[oPos] = encoder.a[low];
                    }
                    buffer.write(out, 0, pos);
                    i -= bSize;
                    inPos = j;
                }
            }
        } catch(Exception ex) {
            r_2 bzex = new r_2("exception encoding Hex string: " + ex.getMessage(), 2);
            bzex.x = ex;
            throw bzex;
        }

        return buffer.toByteArray();
    }
}
