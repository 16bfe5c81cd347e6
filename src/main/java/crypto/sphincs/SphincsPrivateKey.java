/*
 * Wraps SPHINCS-256 private key material behind the standard Java Key interface. It holds the key
 * parameters, the credential data and an encoding config. equals and hashCode both draw on the
 * parameters and the credential bytes. getEncoded hands the credential and config to
 * PrivateKeyEncoder and reports PKCS#8 as the format.
 */
package crypto.sphincs;

import app.credentials2.Credential;
import app.credentials2.SignedCredential;

import app.ui3.PrivateKeyEncoder;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import keys.EncodingConfig;
import keys.KeyParams;

import util.KeyUtils;

public final class SphincsPrivateKey
implements PrivateKey,
Key {
    public transient KeyParams treeId;
    public transient SignedCredential keyData;
    public transient EncodingConfig config;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof SphincsPrivateKey) {
            SphincsPrivateKey sphincsPrivateKey = (SphincsPrivateKey)object;
            // Keys match only when sameAs holds for the parameters and the credential bytes are
            // equal element by element; this instance's treeId and keyData must be set or the call
            // throws.
            if (this.treeId.sameAs(sphincsPrivateKey.treeId) && Arrays.equals(KeyUtils.toBytes(this.keyData.data), KeyUtils.toBytes(sphincsPrivateKey.keyData.data))) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return "SPHINCS-256";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            // The config is passed along with the credential, so the encoded bytes depend on both.
            return PrivateKeyEncoder.encode((Credential)this.keyData, this.config).getEncoded();
        }
        catch (IOException e) {
            // An encoding failure returns null rather than throwing, so callers must check for
            // null.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        // Example: a parameter hash of 5 and a data hash of 2 give 5 + 2 * 37 = 79. Int overflow
        // wraps silently.
        return KeyUtils.hash(this.treeId.value) + KeyUtils.hash(KeyUtils.toBytes(this.keyData.data)) * 37;
    }
}
