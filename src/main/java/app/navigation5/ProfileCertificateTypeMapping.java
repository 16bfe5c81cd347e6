/*
 * Builds a lookup array at class load that maps each ProfileCertificateType ordinal to a switch
 * case number: SPORT to 1, PERSONAL to 2 and EDUCATIONAL to 3. Any other constant's slot stays 0.
 */
package app.navigation5;

import org.lannera.viwin.data.solmeNia.profile.profile.ProfileCertificateType;

public abstract class ProfileCertificateTypeMapping {
    public static final int[] $SwitchMap$org$fitness$viwin$data$solmeNia$profile$profile$ProfileCertificateType;

    static {
        // Sizing the array by values().length makes every ordinal a valid index.
        int[] is = new int[ProfileCertificateType.values().length];
        try {
            is[ProfileCertificateType.SPORT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProfileCertificateType.PERSONAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProfileCertificateType.EDUCATIONAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$fitness$viwin$data$solmeNia$profile$profile$ProfileCertificateType = is;
    }
}
