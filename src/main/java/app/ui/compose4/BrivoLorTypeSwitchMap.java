/*
 * Builds a table once, at class load, from each BrivoLorType ordinal to a case number: GYM 1,
 * STORE 2, BUSINESS 3, PERSONAL_BUSINESS 4. Sizing the table by values().length keeps every
 * ordinal in range, and slots with no mapping read 0.
 */
package app.ui.compose4;

import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType;

// Maps enum ordinals to switch case numbers.
public abstract class BrivoLorTypeSwitchMap {
    public static final int[] $SwitchMap$org$fitness$viwin$data$solmeNia$professionalExperiences$BrivoLorType;

    static {
        int[] mapping = new int[BrivoLorType.values().length];
        // Each store has its own guard, so a constant absent at run time only leaves its own slot
        // at 0.
        try {
            mapping[BrivoLorType.GYM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrivoLorType.STORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrivoLorType.BUSINESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrivoLorType.PERSONAL_BUSINESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$fitness$viwin$data$solmeNia$professionalExperiences$BrivoLorType = mapping;
    }
}
