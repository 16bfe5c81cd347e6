/*
 * Writes short, byte, int and long values as unsigned decimal text, sending the digits to
 * writeQuoted when quoted is set and to writeUnquoted otherwise. Each width is read as unsigned
 * before printing. Shorts and bytes are masked into an int, and ints are widened to a long with
 * the upper 32 bits cleared. Negative longs go through a manual division, since no wider primitive
 * can hold them.
 */
package app.json;

import app.persistent.JsonOutput;

public final class QuotedNumberWriter extends JsonStringWriter {
    public final boolean quoted;
    
    public QuotedNumberWriter(final JsonOutput jsonOutput, final boolean quoted) {
        super(jsonOutput);
        this.quoted = quoted;
    }
    
    @Override
    public final void writeShort(final short n) {
        if (this.quoted) {
            // Masking with 0xFFFF maps (short) -1 to 65535.
            this.writeQuoted(String.valueOf(n & 0xFFFF));
        }
        else {
            this.writeUnquoted(String.valueOf(n & 0xFFFF));
        }
    }
    
    @Override
    public final void writeByte(final byte b) {
        if (this.quoted) {
            // Masking with 0xFF maps (byte) -1 to 255.
            this.writeQuoted(String.valueOf(b & 0xFF));
        }
        else {
            this.writeUnquoted(String.valueOf(b & 0xFF));
        }
    }
    
    @Override
    public final void writeInt(final int n) {
        // The long mask drops sign extension, so -1 prints as 4294967295.
        final long n2 = n & 0xFFFFFFFFL;
        if (this.quoted) {
            this.writeQuoted(Long.toString(n2, 10));
        }
        else {
            this.writeUnquoted(Long.toString(n2, 10));
        }
    }
    
    @Override
    public final void writeLong(final long n) {
        if (this.quoted) {
            String string;
            if (n == 0L) {
                string = "0";
            }
            else if (n > 0L) {
                string = Long.toString(n, 10);
            }
            else {
                // Unsigned decimal form of a negative long
                final char[] array = new char[64];
                int n2 = 63;
                // An unsigned shift followed by division by 5 gives the unsigned value divided by
                // 10, which fits in a signed long; for -1 that is 1844674407370955161.
                long i = (n >>> 1) / 5;
                final long n3 = 10;
                // The last digit is n minus ten times the quotient, computed with wraparound. For
                // -1 this is 5, so the full result is 18446744073709551615.
                array[63] = Character.forDigit((int)(n - i * n3), 10);
                // Fills the remaining digits right to left. There are at most 20 digits, so the
                // 64-char buffer has room.
                while (i > 0L) {
                    --n2;
                    array[n2] = Character.forDigit((int)(i % n3), 10);
                    i /= n3;
                }
                string = new String(array, n2, 64 - n2);
            }
            this.writeQuoted(string);
        }
        else {
            String string2;
            if (n == 0L) {
                string2 = "0";
            }
            else if (n > 0L) {
                string2 = Long.toString(n, 10);
            }
            else {
                // Same unsigned conversion as the quoted branch above.
                final char[] array2 = new char[64];
                int n5 = 63;
                long j = (n >>> 1) / 5;
                final long n6 = 10;
                array2[63] = Character.forDigit((int)(n - j * n6), 10);
                while (j > 0L) {
                    --n5;
                    array2[n5] = Character.forDigit((int)(j % n6), 10);
                    j /= n6;
                }
                string2 = new String(array2, n5, 64 - n5);
            }
            this.writeUnquoted(string2);
        }
    }
}
