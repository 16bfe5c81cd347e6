/*
 * Holds a public key's info and produces its encoded form lazily, caching the bytes in encodedKey,
 * and equality and hash code compare those bytes.
 */
package keys;

import Le.d_2;

import app.core2.PaymentSheetComposables;

import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

/**
 * An X.509-encoded public key.
 */
public final class X509PublicKey implements PublicKey, Key {

    public transient String algorithm;
    public transient d_2 publicKeyInfo;
    public transient byte[] encodedKey;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof X509PublicKey) {
            X509PublicKey other = (X509PublicKey) o;
            return Arrays.equals(getEncoded(), other.getEncoded());
        }

        return false;
    }

    @Override
    public String getAlgorithm() {
        return algorithm;
    }

    @Override
    public byte[] getEncoded() {
        // The first call fills encodedKey and later calls reuse it, and each result is passed
        // through of.d_2.b before it is returned.
        if (encodedKey == null) {
            encodedKey = PaymentSheetComposables.exportPrivateKey(publicKeyInfo);
        }
        return of.d_2.b(encodedKey);
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    @Override
    public int hashCode() {
        return of.d_2.h(getEncoded());
    }
}
