/*
 * Passes a secret key to the E8.b_2 constructor, which may throw t_2.
 */
package messaging;

import D8.t_2;

import javax.crypto.SecretKey;

public final class SecretKeyCipher extends E8.b_2 {

    public SecretKeyCipher(final SecretKey secretKey) throws t_2 {
        super(secretKey);
    }
}
