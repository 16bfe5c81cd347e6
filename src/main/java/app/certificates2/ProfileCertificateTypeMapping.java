/*
 * Builds, once when the class loads, a table from ProfileCertificateType ordinals to switch case
 * numbers: SPORT 1, EDUCATIONAL 2, PERSONAL 3.
 */
package app.certificates2;

import org.lannera.viwin.data.solmeNia.profile.profile.ProfileCertificateType;

public abstract class ProfileCertificateTypeMapping {
    // Maps enum ordinals to the case numbers used by switch statements.
    public static final int[] $SwitchMap$org$fitness$viwin$data$solmeNia$profile$profile$ProfileCertificateType;

    static {
        // Sized by the enum's constant count, so every ordinal is a valid index; any slot not set
        // stays 0, which no case uses.
        int[] mapping = new int[ProfileCertificateType.values().length];
        // Each assignment has its own try, so a constant that cannot be resolved leaves only its
        // own slot at 0 and the others are still filled.
        try {
            mapping[ProfileCertificateType.SPORT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ProfileCertificateType.EDUCATIONAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ProfileCertificateType.PERSONAL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$org$fitness$viwin$data$solmeNia$profile$profile$ProfileCertificateType = mapping;
    }
}
