/*
 * Falcon key record holding private key, public key, nonce and signature arrays, each passed
 * through KeyUtils.copy when stored and again when a getter returns it.
 */
package falcon;

import keys.KeyParameters;

import util.KeyUtils;

public final class FalconKeyParameters
        extends KeyParameters
{
    public final byte[] privateKey;
    public final byte[] publicKey;
    public final byte[] nonce;
    /**
     * Has no getter of its own here; the other three arrays each have one.
     */
    public final byte[] signature;

    public FalconKeyParameters(FalconParameters falconParameters, byte[] bArr, byte[] bArr2, byte[] bArr3, byte[] bArr4)
    {
        super(true, falconParameters);
        this.privateKey = KeyUtils.copy(bArr);
        this.publicKey = KeyUtils.copy(bArr2);
        this.nonce = KeyUtils.copy(bArr3);
        this.signature = KeyUtils.copy(bArr4);
    }

    public final byte[] getPublicKey() {
        return KeyUtils.copy(this.publicKey);
    }
    public final byte[] getNonce() {
        return KeyUtils.copy(this.nonce);
    }

    public final byte[] getPrivateKey() {
        return KeyUtils.copy(this.privateKey);
    }

}
