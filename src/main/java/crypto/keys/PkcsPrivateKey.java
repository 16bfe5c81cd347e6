package crypto.keys;

import asn1.EncodingConfig;

import app.core2.PaymentSheetComposables;

import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import params.PrivateKeyParameters;

import util.KeyUtils;

/**
 * Private key held as decoded parameters plus PKCS#8 attributes; equality and hashing both follow
 * the encoded form, so two instances with the same encoding are equal.
 */
public final class PkcsPrivateKey
        implements PrivateKey, Key {

    /**
     * All fields are transient, so Java serialization writes none of them.
     */
    public transient String algorithm;
    public transient PrivateKeyParameters privateKeyInfo;

    /**
     * The value of the {@link PkcsPrivateKey#getEncoded()} call, cached
     * after the first call.
     */
    public transient byte[] encodedBytes;

    /**
     * Additional PKCS#8 attributes that
     * are stored with the private key.
     */
    public transient EncodingConfig attributes;

    /** Indicates whether this object equals another one. */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof PkcsPrivateKey other) {
            // Where the encodings are the same, they are the same keys.
            return Arrays.equals(this.getEncoded(), other.getEncoded());
        } else {
            return false;
        }
    }

    /** The algorithm name of this private key. */
    @Override
    public final String getAlgorithm() {
        return algorithm;
    }

    /** The name of the format in which this key is stored. */
    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    /** Returns a defensive copy of the key in an external format. */
    @Override
    public final byte[] getEncoded() {
        if (encodedBytes == null) {
            // The encoding is built on the first call only; changing privateKeyInfo or attributes
            // afterwards leaves the cached bytes unchanged.
            encodedBytes = PaymentSheetComposables.exportPrivateKey(privateKeyInfo, attributes);
        }
        return KeyUtils.cloneBytes(encodedBytes);
    }

    /**
     * Returns a hash code of this instance. In order to comply with
     * {@link PrivateKey#equals(Object)}, hash codes of equal private keys
     * must equal one another.
     *
     * @return the hash code of this instance.
     */
    @Override
    public final int hashCode() {
        // Hashes the same bytes equals compares, so equal keys hash alike.
        return KeyUtils.hashBytes(getEncoded());
    }
}
