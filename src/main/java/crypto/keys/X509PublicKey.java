package crypto.keys;

import app.core2.PaymentSheetComposables;

import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import params.PublicKeyParameters;

import util.KeyUtils;

/**
 * Public key held as decoded parameters; equality and hashing both follow its X.509 encoding.
 */
public final class X509PublicKey
        implements PublicKey, Key {

    /**
     * All fields are transient, so Java serialization writes none of them.
     */
    public transient String algorithm;

    /**
     * The value of the {@link X509PublicKey#getEncoded()} call, cached
     * after the first call.
     */
    public transient byte[] encodedBytes;
    public transient PublicKeyParameters subjectKeyInfo;

    /** Indicates whether this object equals another one. */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof X509PublicKey other) {
            // Where the encodings are the same, they are the same keys.
            return Arrays.equals(this.getEncoded(), other.getEncoded());
        } else {
            return false;
        }
    }

    /** The algorithm name of this public key. */
    @Override
    public final String getAlgorithm() {
        return algorithm;
    }

    /** The name of the format in which this key is stored. */
    @Override
    public final String getFormat() {
        return "X.509";
    }

    /** Returns a defensive copy of the key in an external format. */
    @Override
    public final byte[] getEncoded() {
        if (encodedBytes == null) {
            // Built on the first call only; setting subjectKeyInfo afterwards leaves the cached
            // bytes unchanged.
            encodedBytes = PaymentSheetComposables.exportPublicKey(subjectKeyInfo);
        }
        return KeyUtils.cloneBytes(encodedBytes);
    }

    /**
     * Returns a hash code of this instance. In order to comply with
     * {@link PublicKey#equals(Object)}, hash codes of equal public keys
     * must equal one another.
     */
    @Override
    public final int hashCode() {
        // Hashes the same bytes equals compares, so equal keys hash alike.
        return KeyUtils.hashBytes(getEncoded());
    }
}
