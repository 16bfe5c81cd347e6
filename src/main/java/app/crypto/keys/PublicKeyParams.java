package app.crypto.keys;

/**
 * Container for a public key.
 *
 * <p>The key is stored internally using two separate components,
 * each of length {@code d}, where {@code d} is derived from the
 * associated {@link ParameterSets}.</p>
 */
public final class PublicKeyParams extends De.a_2 {

    /**
     * Public key components: the first {@code d} bytes and the
     * following {@code d} bytes of the encoding.
     */
    public final H8.a_2 publicValues;

    /**
     * Constructs a new public key from a provided encoding.
     *
     * <p>The input must consist of exactly two concatenated components
     * of equal length, each of size {@code d}.</p>
     *
     * @param params the parameter set defining key size
     * @param input  the raw public key encoding ({@code 2d} bytes)
     * @throws IllegalArgumentException if the input length does not
     *                                  match the expected size
     */
    public PublicKeyParams(ParameterSets params, byte[] input) {
        super(false, params);

        int keySize = params.params.d();

        // Reject input that does not match expected key size
        if (input.length != keySize * 2) {
            throw new IllegalArgumentException(
                    "public key encoding does not match parameters");
        }

        // Bounds 0 to keySize and keySize to 2 * keySize cover the whole input with no gap or
        // overlap.
        this.publicValues = new H8.a_2(
                of.d_2.f(input, 0, keySize),
                of.d_2.f(input, keySize, keySize * 2),
                false
        );
    }
}
