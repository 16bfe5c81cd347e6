/*
 * Presents key material kept in two transient fields as a java.security.PrivateKey reported in
 * PKCS#8 format. Equality compares the arrays that of.d_2.b builds from w.y, hashCode passes that
 * same kind of array to of.d_2.h, and the encoded form is built from w and x together.
 */
package Ye;

import Ee.c_2;

import U4.D0_2;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import ke.w_2;

import of.d_2;
import of.h_2;

/**
 * Private key
 */
public final class a_2 implements PrivateKey, Key {

    /**
     * Both fields are transient, so default Java serialization skips them.
     */
    public transient c_2 w;
    public transient w_2 x;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof a_2) {
            a_2 key2 = (a_2) obj;

            byte[] byteArrayOne = d_2.b(this.w.y);
            byte[] byteArrayTwo = d_2.b(key2.w.y);
            return Arrays.equals(byteArrayOne, byteArrayTwo);
        } else {
            return false;
        }
    }

    @Override
    public final String getAlgorithm() {
        return h_2.c(((Ee.b_2) w.x).a);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return D0_2.b(w, x).getEncoded();
        } catch (IOException e) {
            // A failed encoding surfaces as null, not as an exception.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        byte[] byteArrayOne = d_2.b(w.y);
        return d_2.h(byteArrayOne);
    }

}
