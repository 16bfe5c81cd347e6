/*
 * Twelve stateless constants that differ only by identity, since the class defines no equals. They
 * are passed as the variant to TaggedBytes and UntaggedBytes.
 */
package app.payload;

public final class PayloadVariant {
    /**
     * The default constructor is public, so other instances can be made, and they equal none of
     * these.
     */
    public static final PayloadVariant variantA = new PayloadVariant();
    public static final PayloadVariant variantB = new PayloadVariant();
    public static final PayloadVariant variantC = new PayloadVariant();
    public static final PayloadVariant variantD = new PayloadVariant();
    public static final PayloadVariant variantE = new PayloadVariant();
    public static final PayloadVariant variantF = new PayloadVariant();
    public static final PayloadVariant variantG = new PayloadVariant();
    public static final PayloadVariant variantH = new PayloadVariant();
    public static final PayloadVariant variantI = new PayloadVariant();
    public static final PayloadVariant variantJ = new PayloadVariant();
    public static final PayloadVariant variantK = new PayloadVariant();
    public static final PayloadVariant variantL = new PayloadVariant();
}
