/*
 * Builds, once at class load, four int arrays that map each button enum constant's ordinal to a
 * small case number starting at 1, in the order the constants are listed here. Each array is sized
 * by its enum's values().length, so constants not listed map to 0. The numbers are per array: BLUE
 * is 6 for content colour, 5 for background and 1 for stroke.
 */
package app.ui.button;

import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor;
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor;
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize;
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor;

public abstract class ButtonEnumMaps {
    /**
     * Indexed by ButtonBackgroundColor.ordinal(); eight constants get 1 to 8.
     */
    public static final int[] $SwitchMap$org$fitness$viwin$ui$theme$components$buttons$ButtonBackgroundColor;
    /**
     * Indexed by ButtonContentColor.ordinal(); seven constants get 1 to 7.
     */
    public static final int[] $SwitchMap$org$fitness$viwin$ui$theme$components$buttons$ButtonContentColor;
    /**
     * Indexed by ButtonSize.ordinal(); four constants get 1 to 4.
     */
    public static final int[] $SwitchMap$org$fitness$viwin$ui$theme$components$buttons$ButtonSize;
    /**
     * Indexed by ButtonStrokeColor.ordinal(); four constants get 1 to 4.
     */
    public static final int[] $SwitchMap$org$fitness$viwin$ui$theme$components$buttons$ButtonStrokeColor;

    static {
        int[] iArr = new int[ButtonContentColor.values().length];
        // Each assignment is guarded on its own. If a constant is absent from the enum at run
        // time, NoSuchFieldError leaves that slot at 0, and the other entries and class
        // initialisation still go ahead.
        try {
            iArr[ButtonContentColor.NEUTRAL10.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ButtonContentColor.NEUTRAL7.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ButtonContentColor.YELLOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ButtonContentColor.NEUTRAL1.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ButtonContentColor.NEUTRAL0.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ButtonContentColor.BLUE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ButtonContentColor.RED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // The array is published only after all its entries are written.
        $SwitchMap$org$fitness$viwin$ui$theme$components$buttons$ButtonContentColor = iArr;
        int[] iArr2 = new int[ButtonBackgroundColor.values().length];
        try {
            iArr2[ButtonBackgroundColor.NEUTRAL10.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ButtonBackgroundColor.YELLOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ButtonBackgroundColor.NEUTRAL1.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ButtonBackgroundColor.NEUTRAL0.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ButtonBackgroundColor.BLUE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ButtonBackgroundColor.BLUE10.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ButtonBackgroundColor.LIGHT_GRAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ButtonBackgroundColor.NON.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$fitness$viwin$ui$theme$components$buttons$ButtonBackgroundColor = iArr2;
        int[] iArr3 = new int[ButtonSize.values().length];
        try {
            // Example: SMALL maps to 4 whatever its ordinal is, because the number comes from this
            // list, not from the enum's order.
            iArr3[ButtonSize.LARGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[ButtonSize.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[ButtonSize.ULTRA_SMALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[ButtonSize.SMALL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$fitness$viwin$ui$theme$components$buttons$ButtonSize = iArr3;
        int[] iArr4 = new int[ButtonStrokeColor.values().length];
        try {
            iArr4[ButtonStrokeColor.BLUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr4[ButtonStrokeColor.RED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr4[ButtonStrokeColor.GRAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr4[ButtonStrokeColor.NON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$fitness$viwin$ui$theme$components$buttons$ButtonStrokeColor = iArr4;
    }
}
