/*
 * Subclass that hands both flags straight to ExclusiveFlags, which rejects both being true.
 */
package app.flags;

public final class NeitherFlags extends ExclusiveFlags {
    public NeitherFlags(boolean exclusiveFirst, boolean exclusiveSecond) {
        super(exclusiveFirst, exclusiveSecond);
    }
}
