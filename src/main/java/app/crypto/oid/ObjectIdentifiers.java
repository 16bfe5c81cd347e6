/*
 * Defines two interface constants, which are implicitly public static final, so createOids and
 * registerExtraOids each run once when the interface is initialized.
 */
package app.crypto.oid;

import ke.KeyParams;

public interface ObjectIdentifiers {

    /**
     * Holds the KeyParams built from the last string in createOids.
     */
    KeyParams sha1Oid = createOids();

    // Only the last identifier is kept; the others are created and discarded.
    static KeyParams createOids() {
        new KeyParams("1.3.14.3.2.2");
        new KeyParams("1.3.14.3.2.3");
        new KeyParams("1.3.14.3.2.4");
        new KeyParams("1.3.14.3.2.6");
        new KeyParams("1.3.14.3.2.7");
        new KeyParams("1.3.14.3.2.8");
        new KeyParams("1.3.14.3.2.9");
        new KeyParams("1.3.14.3.2.17");
        return new KeyParams("1.3.14.3.2.26");
    }

    /**
     * Always true, because registerExtraOids returns true after building three KeyParams that it
     * does not keep.
     */
    boolean extraOidsRegistered = registerExtraOids();

    static boolean registerExtraOids() {
        new KeyParams("1.3.14.3.2.27");
        new KeyParams("1.3.14.3.2.29");
        new KeyParams("1.3.14.7.2.1.1");
        return true;
    }

}
