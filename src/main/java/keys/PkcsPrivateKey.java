/*
 * Holds a decoded private key with its attributes and rebuilds the encoding from them on each
 * getEncoded call, so equality and hash code both rest on freshly encoded bytes.
 */
package keys;

import app.ui3.PrivateKeyEncoder;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import ke.w_2;

import of.d_2;

/**
 * An implementation of a PKCS#8 private key.
 */
public final class PkcsPrivateKey implements PrivateKey, Key {

    /**
     * These fields are set by KeyFactorySpi after construction, and transient keeps them out of
     * default serialization.
     */
    public transient String algorithm;
    public transient Le.c_2 keyInfo;
    public transient w_2 attributes;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof PkcsPrivateKey) {
            PkcsPrivateKey other = (PkcsPrivateKey) o;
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
        try {
            return PrivateKeyEncoder.encodePrivateKey(keyInfo, attributes).getEncoded();
        } catch (IOException e) {
            // An encoding failure yields null rather than an exception.
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public int hashCode() {
        return d_2.h(getEncoded());
    }
}
