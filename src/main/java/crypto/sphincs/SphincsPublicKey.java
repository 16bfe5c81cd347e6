/*
 * Wraps SPHINCS-256 public key material behind the standard Java Key interface as a parameters
 * object plus credential data. equals and hashCode use the same two inputs as the private key
 * class. getEncoded relies on PublicKeyEncoder and reports the X.509 format.
 */
package crypto.sphincs;

import app.credentials2.Credential;
import app.credentials2.UnsignedCredential;

import app.ui3.PublicKeyEncoder;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import keys.KeyParams;

import util.KeyUtils;

public final class SphincsPublicKey
implements PublicKey,
Key {
    public transient KeyParams treeId;
    public transient UnsignedCredential keyData;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof SphincsPublicKey) {
            SphincsPublicKey sphincsPublicKey = (SphincsPublicKey)object;
            // Equal only if sameAs accepts the parameters and the credential byte arrays match in
            // length and content; this instance's fields must not be null.
            if (this.treeId.sameAs(sphincsPublicKey.treeId) && Arrays.equals(KeyUtils.toBytes(this.keyData.data), KeyUtils.toBytes(sphincsPublicKey.keyData.data))) {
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
            // Unlike the private key, no encoding config is involved; the credential alone decides
            // the output.
            return PublicKeyEncoder.encode((Credential)this.keyData).getEncoded();
        }
        catch (IOException e) {
            // An encoding failure yields null, not an exception.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        // Example: hashes 5 and 2 give 5 + 2 * 37 = 79.
        return KeyUtils.hash(this.treeId.value) + KeyUtils.hash(KeyUtils.toBytes(this.keyData.data)) * 37;
    }
}
