/*
 * Presents key material kept in the transient field w as a java.security.PublicKey reported in
 * X.509 format. equals compares the arrays that of.d_2.b builds from w.y, hashCode passes that
 * same kind of array to of.d_2.h, and the algorithm name comes from h_2.c applied to the a value
 * of w.x.
 */
package Ye;

import Ee.d_2;

import U4.E0_2;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import of.h_2;

public final class b_2 implements PublicKey, Key {

    public transient d_2 w;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof b_2) {
            b_2 key2 = (b_2) obj;
            byte[] byteArrayOne = of.d_2.b(w.y);
            byte[] byteArrayTwo = of.d_2.b(key2.w.y);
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
            return E0_2.b(w).getEncoded();
        } catch (IOException e) {
            // A failed encoding surfaces as null, not as an exception.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        byte[] byteArrayOne = of.d_2.b(w.y);
        return of.d_2.h(byteArrayOne);
    }

}
