/*
 * Builds an ordinal-indexed lookup array mapping four BrivoLorType constants to case numbers 1
 * through 4, with unlisted constants left at 0.
 */
package brivolor.repository;

import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType;

/**
 * Switch table for {@link BrivoLorType}.
 */
public abstract class BrivoLorTypeMapping {
    public static final int[] $SwitchMap$org$fitness$viwin$data$solmeNia$professionalExperiences$BrivoLorType;

    static {
        int[] types = new int[BrivoLorType.values().length];
        // Each entry has its own try, so a constant missing from the loaded enum only skips that
        // slot instead of failing class initialization.
        try {
            types[BrivoLorType.GYM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            types[BrivoLorType.STORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            types[BrivoLorType.PERSONAL_BUSINESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            types[BrivoLorType.BUSINESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$fitness$viwin$data$solmeNia$professionalExperiences$BrivoLorType = types;
    }
}
