/*
 * Builds, once at class load, a table from z1_2 ordinals to the case labels 1 through 6 used by
 * switches over z1_2.
 */
package app.sorting;

import app.session.y1_2;
import app.session.z1_2;

/**
 * Maps the ordinals of {@link z1_2} to the case labels used when switching over it.
 */
public abstract class ZoneSwitchMap {
    public static final int[] $SwitchMap$mc$z1_2;

    static {
        // Sized to the number of z1_2 constants; an unassigned ordinal keeps 0, which no case
        // label uses.
        int[] mapping = new int[z1_2.values().length];
        try {
            y1_2 companion = z1_2.Companion;
            // Ordinal 4 maps to label 1, ordinals 0 to 3 to labels 2 to 5, and ordinal 5 to label
            // 6.
            mapping[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            y1_2 companion = z1_2.Companion;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            y1_2 companion = z1_2.Companion;
            mapping[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            y1_2 companion = z1_2.Companion;
            mapping[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            y1_2 companion = z1_2.Companion;
            mapping[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            y1_2 companion = z1_2.Companion;
            mapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$mc$z1_2 = mapping;
    }
}
