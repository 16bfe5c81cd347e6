package keys;

import Le.d_2;

import app.ui3.PrivateKeyDecoder;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

import keydata.PublicKeyDataConverter;

import of.h_2;

/**
 * The implementation of a {@link KeyFactory}.
 */
public final class KeyFactorySpi extends jf.a_2 {

    /**
     * Filled once by the static block before any instance exists; every instance hands this same
     * set to the superclass.
     */
    public static final HashSet supportedOids = new HashSet();

    static {
        supportedOids.add(me.a_2.N);
        supportedOids.add(me.a_2.O);
        supportedOids.add(me.a_2.P);
        supportedOids.add(le.a_2.A1);
        supportedOids.add(le.a_2.B1);
        supportedOids.add(le.a_2.C1);
    }

    public KeyFactorySpi() {
        super(supportedOids);
    }

    @Override
    public final PublicKey a(oe.b_2 keyInfo) throws IOException {
        // Only publicKeyInfo and algorithm are set here; encodedKey stays null until the first
        // getEncoded call fills it.
        X509PublicKey publicKey = new X509PublicKey();

        // The cast throws ClassCastException if the converter returns another type.
        final d_2 publicKeyInfo = (d_2) PublicKeyDataConverter.convert(keyInfo);
        publicKey.publicKeyInfo = publicKeyInfo;
        publicKey.algorithm = h_2.c(((Le.b_2) publicKeyInfo.x).a);

        return publicKey;
    }

    @Override
    public final PrivateKey b(ne.b_2 privateKeyInfo) throws IOException {
        PkcsPrivateKey privateKey = new PkcsPrivateKey();

        privateKey.attributes = privateKeyInfo.z;
        Le.c_2 keyInfo = (Le.c_2) PrivateKeyDecoder.decodePrivateKey(privateKeyInfo);
        privateKey.keyInfo = keyInfo;
        privateKey.algorithm = h_2.c(((Le.b_2) keyInfo.x).a);

        return privateKey;
    }

    /**
     * Returns the PKCS#8 spec of a private key or the X.509 spec of a public key.
     *
     * @param key           the key
     * @param keySpecClass  the requested specification class
     * @return the key specification
     * @throws InvalidKeySpecException
     *          if the key type or the requested specification is not supported
     */
    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpecClass) throws InvalidKeySpecException {
        // isAssignableFrom accepts the spec class or any subclass of it, and the base spec type is
        // returned either way. A known key with a wrong spec class reaches the final throw.
        if (key instanceof PkcsPrivateKey) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpecClass)) {
                return new PKCS8EncodedKeySpec(((PkcsPrivateKey) key).getEncoded());
            }
        } else if (key instanceof X509PublicKey) {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpecClass)) {
                return new X509EncodedKeySpec(((X509PublicKey) key).getEncoded());
            }
        } else {
            // A null key also lands here and fails with NullPointerException on getClass.
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
        }
        throw new InvalidKeySpecException("Unknown key specification: " + keySpecClass + ".");
    }

    /**
     * Returns the key unchanged if it is one of this factory's key types.
     *
     * @param key   the key to translate
     * @return Key  the same key
     * @throws InvalidKeyException
     *          if the key is of an unsupported type
     */
    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Only this factory's own types pass, and the same instance comes back; keys of any other
        // class are rejected, not converted.
        if (key instanceof PkcsPrivateKey) {
            return key;
        } else if (key instanceof X509PublicKey) {
            return key;
        }
        throw new InvalidKeyException("Unsupported key type");
    }

}
