/*
 * Key factory for the six parameter sets in supportedOids, built on BaseKeyFactory.
 * createPublicKey and createPrivateKey decode key structures into parameter objects and wrap them
 * in X509PublicKey or PkcsPrivateKey, naming the algorithm after the parameter set.
 * engineGetKeySpec exports only these two key classes, each only to its own encoded spec, and
 * engineTranslateKey passes only these two classes through and rejects every other one.
 */
package crypto.keys;

import androidx.lifecycle.m0_2;

import decoders.PublicKeyDecoder;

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

import oids.ObjectIdentifiers;

import params.ParameterSet;
import params.PrivateKeyParameters;
import params.PublicKeyParameters;

import pkcs.PrivateKeyStructure;

import spi.BaseKeyFactory;

import app.events6.PrivateKeyDecoder;

import util.StringUtils;

import x509.PublicKeyStructure;

public final class PkcsKeyFactory extends BaseKeyFactory {

    /** The supported object identifiers. */
    public static final HashSet supportedOids = new HashSet<>();
    static {
        // Filled in the static block before any constructor can run, so the set given to super
        // already holds all six identifiers.
        supportedOids.add(ObjectIdentifiers.firstParameterSet);
        supportedOids.add(ObjectIdentifiers.secondParameterSet);
        supportedOids.add(ObjectIdentifiers.thirdParameterSet);
        supportedOids.add(ObjectIdentifiers.fourthParameterSet);
        supportedOids.add(ObjectIdentifiers.fifthParameterSet);
        supportedOids.add(ObjectIdentifiers.sixthParameterSet);
    }
    /** Constructs a new instance of {@link PkcsKeyFactory}. */
    public PkcsKeyFactory() {
        // Every instance shares the same static set.
        super(supportedOids);
    }

    @Override
    public final PublicKey createPublicKey(PublicKeyStructure pub) throws IOException {
        // Fields are set directly after construction; the decoder must yield PublicKeyParameters
        // whose parameters is a ParameterSet, or the casts here throw ClassCastException.
        X509PublicKey publicKey = new X509PublicKey();
        publicKey.subjectKeyInfo = (PublicKeyParameters) PublicKeyDecoder.decode(pub);
        publicKey.algorithm = StringUtils.normalize(((ParameterSet) publicKey.subjectKeyInfo.parameters).name);
        return publicKey;
    }

    @Override
    public final PrivateKey createPrivateKey(PrivateKeyStructure priv) throws IOException {
        PkcsPrivateKey privateKey = new PkcsPrivateKey();
        // The same cast rule applies: the decoded value must be PrivateKeyParameters holding a
        // ParameterSet.
        PrivateKeyParameters privateKeyInfo = (PrivateKeyParameters) PrivateKeyDecoder.decode(priv);
        // Attributes are copied from the input structure because PkcsPrivateKey.getEncoded passes
        // them to exportPrivateKey along with privateKeyInfo.
        privateKey.attributes = priv.attributes;
        privateKey.privateKeyInfo = privateKeyInfo;
        privateKey.algorithm = StringUtils.normalize(((ParameterSet) privateKeyInfo.parameters).name);
        return privateKey;
    }

    @Override
    public final KeySpec engineGetKeySpec(
            final Key key, final Class keySpec)
            throws InvalidKeySpecException {
        // Each key class accepts only its own spec family; for example a PkcsPrivateKey asked for
        // X509EncodedKeySpec, or for the supertype KeySpec.class, fails isAssignableFrom and falls
        // through to the exception at the end.
        if (key instanceof PkcsPrivateKey) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        } else if (key instanceof X509PublicKey) {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        } else {
            // Any other key class is rejected at once, before the requested spec class is checked.
            throw new InvalidKeySpecException(
                    "Unsupported key type: " + key.getClass() + '.');
        }

        // Reached only when the key class is supported but the requested spec class is not a match
        // for it.
        throw new InvalidKeySpecException(
                m0_2.o("Unknown key specification: ", keySpec, "."));
    }

    @Override
    public final Key engineTranslateKey(
            final Key key) throws InvalidKeyException {

        /*
         * PKCS#8 private keys or X.509 public keys,
         * and nothing else, sail through unmolested.
         */
        if (key instanceof PkcsPrivateKey) {
            return key;
        } else if (key instanceof X509PublicKey) {
            return key;
        } else {
            // Keys of any other class are not converted, even when their algorithm and encoding
            // would match.
            throw new InvalidKeyException("Unsupported key type");
        }
    }

}
