/*
 * Public key holder; the constructor only forwards its arguments, so publicKey stays null until it
 * is assigned directly.
 */
package falcon;

import keys.KeyParameters;

public final class FalconPublicKeyParameters
        extends KeyParameters
{
    public byte[] publicKey;

    public FalconPublicKeyParameters(boolean publicKeyParameter, Object params)
    {
        super(publicKeyParameter, params);
    }

}
