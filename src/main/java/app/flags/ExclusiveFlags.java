/*
 * Holds two booleans, of which at most one may be true; the public Neither constant has both
 * false.
 */
package app.flags;

public class ExclusiveFlags {
    public static final NeitherFlags Neither = new NeitherFlags(false, false);
    public final boolean exclusiveFirst;
    public final boolean exclusiveSecond;

    static {
        new ExclusiveFlags(true, false);
        new ExclusiveFlags(false, true);
    }

    public ExclusiveFlags(boolean exclusiveFirst, boolean exclusiveSecond) {
        this.exclusiveFirst = exclusiveFirst;
        this.exclusiveSecond = exclusiveSecond;
        // Both flags true throws IllegalArgumentException, so (true, true) can never be built; the
        // other three combinations pass.
        if (exclusiveFirst && exclusiveSecond) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }
}
