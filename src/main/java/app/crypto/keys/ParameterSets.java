/*
 * Defines twenty-four shared ParameterSets constants, each wrapping its own j built from a size of
 * 16, 24 or 32 and a second setting of 2 or 3. Every size and setting pair occurs four times,
 * under suffixes A to D. The key containers in this package read the wrapped params field when
 * checking encoding lengths.
 */
package app.crypto.keys;

import H4.j;

/**
 * Collection of predefined parameter sets.
 * <p>
 * Each constant wraps a {@link H4.j} instance built from a size in bytes
 * and a second numeric setting.
 */
public final class ParameterSets {

    // === Instance fields ===
    public final j params;

    /**
     * Stores the given j by reference with no null check.
     */
    public ParameterSets(j params) {
        this.params = params;
    }

    // === Shared static constants ===
    public static final ParameterSets keySize16Rounds2A = new ParameterSets(new j(16, 2));
    /**
     * Same arguments as keySize16Rounds2A but a separate object; ParameterSets does not override
     * equals, so A and B never compare equal.
     */
    public static final ParameterSets keySize16Rounds2B = new ParameterSets(new j(16, 2));
    public static final ParameterSets keySize24Rounds2A = new ParameterSets(new j(24, 2));
    public static final ParameterSets keySize24Rounds2B = new ParameterSets(new j(24, 2));
    public static final ParameterSets keySize32Rounds2A = new ParameterSets(new j(32, 2));
    public static final ParameterSets keySize32Rounds2B = new ParameterSets(new j(32, 2));
    /**
     * From here the second setting is 3, over the same sizes 16, 24 and 32.
     */
    public static final ParameterSets keySize16Rounds3A = new ParameterSets(new j(16, 3));
    public static final ParameterSets keySize16Rounds3B = new ParameterSets(new j(16, 3));
    public static final ParameterSets keySize24Rounds3A = new ParameterSets(new j(24, 3));
    public static final ParameterSets keySize24Rounds3B = new ParameterSets(new j(24, 3));
    public static final ParameterSets keySize32Rounds3A = new ParameterSets(new j(32, 3));
    public static final ParameterSets keySize32Rounds3B = new ParameterSets(new j(32, 3));
    /**
     * The C and D constants repeat the first twelve argument pairs in the same order, as new
     * instances.
     */
    public static final ParameterSets keySize16Rounds2C = new ParameterSets(new j(16, 2));
    public static final ParameterSets keySize16Rounds2D = new ParameterSets(new j(16, 2));
    public static final ParameterSets keySize24Rounds2C = new ParameterSets(new j(24, 2));
    public static final ParameterSets keySize24Rounds2D = new ParameterSets(new j(24, 2));
    public static final ParameterSets keySize32Rounds2C = new ParameterSets(new j(32, 2));
    public static final ParameterSets keySize32Rounds2D = new ParameterSets(new j(32, 2));
    public static final ParameterSets keySize16Rounds3C = new ParameterSets(new j(16, 3));
    public static final ParameterSets keySize16Rounds3D = new ParameterSets(new j(16, 3));
    public static final ParameterSets keySize24Rounds3C = new ParameterSets(new j(24, 3));
    public static final ParameterSets keySize24Rounds3D = new ParameterSets(new j(24, 3));
    public static final ParameterSets keySize32Rounds3C = new ParameterSets(new j(32, 3));
    public static final ParameterSets keySize32Rounds3D = new ParameterSets(new j(32, 3));
}
