package app.crypto.keys;

/**
 * Container for private key material.
 */
public final class PrivateKeyParams extends De.a_2 {

    // Private values split into two halves
    public final ByteArrayPair privateValues;

    // Second pair of components
    public final H8.a_2 publicValues;

    /**
     * Constructs a private key from its encoded byte form.
     *
     * @param params the associated parameter set
     * @param input  the encoded private key data
     * @throws IllegalArgumentException if the encoded data do not match
     *                                  the expected size
     */
    public PrivateKeyParams(ParameterSets params, byte[] input) {
        // Passes true where PublicKeyParams passes false.
        super(true, params);

        int keySize = params.params.d();

        // Validate total encoded size
        if (input.length != keySize * 4) {
            throw new IllegalArgumentException(
                    "private key encoding does not match parameters");
        }

        // Split private key components
        this.privateValues = new ByteArrayPair(
                of.d_2.f(input, 0, keySize),
                of.d_2.f(input, keySize, 2 * keySize)
        );

        // Split the remaining components
        this.publicValues = new H8.a_2(
                of.d_2.f(input, 2 * keySize, 3 * keySize),
                of.d_2.f(input, 3 * keySize, 4 * keySize),
                false
        );
    }

    /**
     * Constructs a private key from explicitly provided components.
     *
     * @param params   associated parameter set
     * @param w0I      first private key half
     * @param w0J      second private key half
     * @param rhoQiWI  first component of the second pair
     * @param rhoQiWJ  second component of the second pair
     */
    public PrivateKeyParams(ParameterSets params,
                            byte[] w0I, byte[] w0J,
                            byte[] rhoQiWI, byte[] rhoQiWJ) {
        // The four arrays go in as passed, with no length check.
        super(true, params);

        this.privateValues = new ByteArrayPair(w0I, w0J);

        this.publicValues = new H8.a_2(rhoQiWI, rhoQiWJ, false);
    }
}
