/*
 * Table indexed by NetworkType ordinal and sized to the number of enum values, in which only
 * Unknown maps to 1 and every other entry stays 0.
 */
package app.session;

import app.parcelable.NetworkType;

/* Switch mapping */
public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$app$parcelable$NetworkType;

    static {
        int[] is = new int[NetworkType.values().length];
        try {
            is[NetworkType.Unknown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$parcelable$NetworkType = is;
    }
}
