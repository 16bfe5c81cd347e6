/*
 * Six shared AlgorithmId constants, each wrapping a fixed integer code that any caller can read
 * from the public code field.
 */
package app.crypto;

public final class AlgorithmId {
    public static final AlgorithmId first = new AlgorithmId(897);
    public static final AlgorithmId second = new AlgorithmId(1039);
    public static final AlgorithmId third = new AlgorithmId(1184);
    public static final AlgorithmId fourth = new AlgorithmId(1349);
    public static final AlgorithmId fifth = new AlgorithmId(1455);
    public static final AlgorithmId sixth = new AlgorithmId(1847);

    public final int code;

    /**
     * The constructor is public, so codes beyond the six constants can be built. equals is not
     * overridden, so two instances with the same code are still unequal.
     */
    public AlgorithmId(int code) {
        this.code = code;
    }
}
