/*
 * Builds ids from the clock: encode writes a time value in base 64 using ALPHABET, and nextId
 * encodes the current millisecond. lastStamp and counter are static state shared by every call, so
 * the first id in a millisecond is the bare stamp and later ones append "." and the encoded
 * counter.
 */
package app.ids;

import java.util.Date;
import java.util.HashMap;

import unnamed.HashAppendHelper;

public abstract class IdGenerator {

    public static String lastStamp;
    public static int counter = 0;

    public static final char[] ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_".toCharArray();
    public static final int RADIX = ALPHABET.length;
    public static final HashMap<Character, Integer> digitValues = new HashMap<>(RADIX);
    static {
        for (int i = 0; i < RADIX; i++) {
            digitValues.put(ALPHABET[i], i);
        }
    }

    /**
     * Digits come out least significant first and are inserted at the front, and the do-while
     * makes 0 encode as "0". For example, 100 gives remainder 36 ('a') and then 1 ('1'), so the
     * result is "1a".
     */
    public static String encode(long number) {
        StringBuilder encodedString = new StringBuilder();
        do {
            int remainder = (int) (number % RADIX);
            encodedString.insert(0, ALPHABET[remainder]);
            number /= RADIX;
        } while (number > 0);

        return encodedString.toString();
    }

    // Encodes the current time; ids made within the same millisecond get a counter suffix.
    public static String nextId() {
        long currentTime = new Date().getTime();
        String stamp = encode(currentTime);

        // A new stamp resets counter, so within one millisecond the ids run: the bare stamp, then
        // the stamp with "." and encode(0), then with encode(1), and so on.
        if (!stamp.equals(lastStamp)) {
            counter = 0;
            lastStamp = stamp;
        } else {
            return HashAppendHelper.startBuilder(stamp, ".").append(encode(counter++)).toString();
        }

        return stamp;
    }

}
