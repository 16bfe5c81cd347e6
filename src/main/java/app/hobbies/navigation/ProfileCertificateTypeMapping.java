/*
 * Builds, once at class load, a table from ProfileCertificateType ordinals to the case numbers 1
 * to 3; any ordinal not listed keeps 0.
 */
package app.hobbies.navigation;

import org.lannera.viwin.data.solmeNia.profile.profile.ProfileCertificateType;

// Maps each certificate type to its case index in switch statements.
public abstract class ProfileCertificateTypeMapping {
    public static final int[] $SwitchMap$org$fitness$viwin$data$solmeNia$profile$profile$ProfileCertificateType;

    static {
        // Sized from the enum's length at run time, so indexing by any constant's ordinal stays in
        // bounds.
        int[] caseIndexes = new int[ProfileCertificateType.values().length];
        // Each try catches NoSuchFieldError, so a constant absent from the enum at run time leaves
        // its slot at 0 instead of failing class loading.
        try {
            caseIndexes[ProfileCertificateType.SPORT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndexes[ProfileCertificateType.PERSONAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndexes[ProfileCertificateType.EDUCATIONAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$fitness$viwin$data$solmeNia$profile$profile$ProfileCertificateType = caseIndexes;
    }
}
