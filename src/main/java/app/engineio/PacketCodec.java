/*
 * Converts between Packet objects and two wire forms: a type digit 0 to 6 followed by text, or a
 * leading type byte followed by raw bytes. Two static maps built once in the static block
 * translate type names to codes and back, and decode, decodeBinary and encode all read them.
 * decode returns the shared errorPacket for bad input. encode hands its result to a PacketSink
 * instead of returning it. With its flag set, encode rewrites text as one char per UTF-8 byte, and
 * decode with its flag set passes text through Utf8Codec.decodeString.
 */
package app.engineio;

import app.compose.Util;

import app.encoding.InvalidUtf8Exception;

import app.maps.PacketTypeMap;

import app.text.DecodeOptions;

import app.ui3.Utf8Codec;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class PacketCodec {
    /**
     * The number of decimal digits in Integer.MAX_VALUE (2147483647), which is 10.
     */
    public static final int maxIntLength = String.valueOf(Integer.MAX_VALUE).length();
    public static final PacketTypeMap typeByName;
    /**
     * Inverse of typeByName, mapping code to name; its size, 7, bounds the type digits that decode
     * accepts.
     */
    public static final HashMap nameByType;
    public static final Packet errorPacket;
    /**
     * Set to non-strict in the static block; decode passes it to Utf8Codec, and encode reads its
     * strict flag.
     */
    public static final DecodeOptions utf8Options;
    
    static {
        typeByName = new PacketTypeMap();
        typeByName.put("open", 0);
        typeByName.put("close", 1);
        typeByName.put("ping", 2);
        typeByName.put("pong", 3);
        typeByName.put("message", 4);
        typeByName.put("upgrade", 5);
        typeByName.put("noop", 6);
        nameByType = new HashMap();
        // The seven codes are distinct, so each one maps back to exactly one name.
        for (final Object item : PacketCodec.typeByName.entrySet()) {
            final Map.Entry entry = (Map.Entry) item;
            PacketCodec.nameByType.put(entry.getValue(), entry.getKey());
        }
        // Shared instance that decode returns for null input, an out-of-range type digit or
        // invalid UTF-8.
        errorPacket = new Packet("error", "parser error");
        (utf8Options = new DecodeOptions()).strict = false;
    }
    
    public static Packet decode(final String s, final boolean b) {
        final Packet errorPacket = PacketCodec.errorPacket;
        Packet packet;
        if (s == null) {
            packet = errorPacket;
        }
        else {
            int numericValue;
            try {
                // An empty string makes charAt throw, which yields -1 and so errorPacket. Letters
                // also have numeric values, such as 10 for 'a', and those then fail the range
                // check.
                numericValue = Character.getNumericValue(s.charAt(0));
            }
            catch (IndexOutOfBoundsException ex) {
                numericValue = -1;
            }
            String str;
            // The flag decides whether the text goes through Utf8Codec first; the type digit is
            // still read from the raw string.
            if (b) {
                try {
                    str = Utf8Codec.decodeString(s, PacketCodec.utf8Options);
                }
                catch (InvalidUtf8Exception ex) {
                    return errorPacket;
                }
            }
            else {
                str = s;
            }
            // Example: "4hello" yields 4, so a message packet with data "hello"; "2" alone yields
            // a ping packet with null data.
            if (numericValue >= 0 && numericValue < PacketCodec.nameByType.size()) {
                if (str.length() > 1) {
                    final String substring = str.substring(1);
                    return new Packet((String)PacketCodec.nameByType.get((Object)numericValue), (Object)substring);
                }
                return new Packet((String)PacketCodec.nameByType.get((Object)numericValue), (Object)null);
            }
            else {
                packet = errorPacket;
            }
        }
        return packet;
    }
    
    /**
     * The first byte is the type code and the rest is copied as the payload, so {4, 104, 105}
     * gives a message packet with {104, 105}. An empty array throws ArrayIndexOutOfBoundsException
     * at array[0].
     */
    public static Packet decodeBinary(final byte[] array) {
        final int type = array[0];
        final byte[] array2 = new byte[array.length - 1];
        System.arraycopy((Object)array, 1, (Object)array2, 0, array2.length);
        return new Packet((String)PacketCodec.nameByType.get((Object)type), (Object)array2);
    }
    
    /**
     * A byte-array payload becomes one array with the type code in front. Any other payload
     * becomes a string of the type digit followed by String.valueOf(data). Either result goes to
     * packetSink.
     */
    public static void encode(final Packet packet, final boolean b, final PacketSink packetSink) {
        if (packet.data instanceof byte[]) {
            final byte[] array = (byte[])packet.data;
            final byte[] array2 = new byte[array.length + 1];
            // packet.type must be one of the seven registered names for this to yield a code.
            array2[0] = ((Integer)PacketCodec.typeByName.get((Object)packet.type)).byteValue();
            System.arraycopy((Object)array, 0, (Object)array2, 1, array.length);
            packetSink.accept((Serializable)array2);
        }
        else {
            String string = String.valueOf(PacketCodec.typeByName.get((Object)packet.type));
            // With null data only the digit is sent, such as "2" for ping.
            if (packet.data != null) {
                final StringBuilder newbuilder0 = Util.newBuilderWith(string);
                String str = String.valueOf(packet.data);
                // The flag rewrites the text as its UTF-8 bytes, one char per byte in the range 0
                // to 255. For example, é (U+00E9) becomes the two chars U+00C3 and U+00A9.
                if (b) {
                    final boolean strict = PacketCodec.utf8Options.strict;
                    final int length = str.length();
                    // Collects code points first, so a surrogate pair becomes one entry instead of
                    // two.
                    final int[] array3 = new int[str.codePointCount(0, length)];
                    int i = 0;
                    int n = 0;
                    while (i < length) {
                        final int codePointAt = str.codePointAt(i);
                        array3[n] = codePointAt;
                        i += Character.charCount(codePointAt);
                        ++n;
                    }
                    final StringBuilder sb = new StringBuilder();
                    final int[] array4 = array3;
                    for (int length2 = array4.length, j = 0; j < length2; ++j) {
                        int n2 = array4[j];
                        final StringBuilder sb2 = new StringBuilder();
                        String s;
                        // Code points below 128 are emitted unchanged as a single char.
                        if (((-128 & n2) == 0x0)) {
                            s = sb2.append(Character.toChars(n2)).toString();
                        }
                        else {
                            // Below 0x800 the lead char is 0xC0 plus the top five bits, and the
                            // final continuation char follows.
                            if (((-2048 & n2) == 0x0)) {
                                sb2.append(Character.toChars(n2 >> 6 & 0x1F | 0xC0));
                            }
                            else if (((-65536 & n2) == 0x0)) {
                                if (!Utf8Codec.isValidCodePoint(n2, strict)) {
                                    n2 = 65533;
                                }
                                sb2.append(Character.toChars(n2 >> 12 & 0xF | 0xE0));
                                sb2.append(Character.toChars(n2 >> 6 & 0x3F | 0x80));
                            }
                            else if (((-2097152 & n2) == 0x0)) {
                                sb2.append(Character.toChars(n2 >> 18 & 0x7 | 0xF0));
                                sb2.append(Character.toChars(n2 >> 12 & 0x3F | 0x80));
                                sb2.append(Character.toChars(n2 >> 6 & 0x3F | 0x80));
                            }
                            // Every multibyte form ends with a continuation char: 0x80 plus the
                            // low six bits.
                            s = sb2.append(Character.toChars((n2 & 0x3F) | 0x80)).toString();
                        }
                        sb.append(s);
                    }
                    str = sb.toString();
                }
                // Puts the type digit in front, so a message packet with data "hi" encodes to
                // "4hi".
                string = newbuilder0.append(str).toString();
            }
            packetSink.accept((Serializable)string);
        }
    }
}
