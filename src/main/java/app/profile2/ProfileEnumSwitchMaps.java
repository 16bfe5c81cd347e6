/*
 * Builds three int tables once, when the class loads, for ProfileEventType, ProfileExperienceType
 * and ProfileCertificateType. Each table maps an enum constant's ordinal to a case number starting
 * at 1, so switches can branch on that number instead of on the raw ordinal. Each array is sized
 * to its enum's values().length, and any constant not listed keeps the default 0.
 */
package app.profile2;

import org.lannera.viwin.data.solmeNia.profile.profile.ProfileCertificateType;
import org.lannera.viwin.data.solmeNia.profile.profile.ProfileEventType;
import org.lannera.viwin.data.solmeNia.profile.profile.ProfileExperienceType;

// Ordinal-to-case tables used by switches over the profile enums.
public abstract class ProfileEnumSwitchMaps {
    public static final int[] $SwitchMap$org$fitness$viwin$data$solmeNia$profile$profile$ProfileEventType;
    public static final int[] $SwitchMap$org$fitness$viwin$data$solmeNia$profile$profile$ProfileExperienceType;
    public static final int[] $SwitchMap$org$fitness$viwin$data$solmeNia$profile$profile$ProfileCertificateType;

    static {
        // Each entry is written in its own try block. If a listed constant does not exist at run
        // time, the NoSuchFieldError is swallowed and only that entry stays 0; the rest of the
        // table is still filled.
        int[] eventMap = new int[ProfileEventType.values().length];
        try {
            eventMap[ProfileEventType.SOCIAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventMap[ProfileEventType.PAID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventMap[ProfileEventType.GROUP.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$org$fitness$viwin$data$solmeNia$profile$profile$ProfileEventType = eventMap;
        // Example: if GYM had ordinal 2 and STORE ordinal 0, experienceMap would hold 2 at index 0
        // and 1 at index 2, and a switch would see the same case numbers either way.
        int[] experienceMap = new int[ProfileExperienceType.values().length];
        try {
            experienceMap[ProfileExperienceType.GYM.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            experienceMap[ProfileExperienceType.STORE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            experienceMap[ProfileExperienceType.GENERAL_EXPERIENCE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            experienceMap[ProfileExperienceType.PERSONAL_BUSINESS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$org$fitness$viwin$data$solmeNia$profile$profile$ProfileExperienceType = experienceMap;
        int[] certificateMap = new int[ProfileCertificateType.values().length];
        try {
            certificateMap[ProfileCertificateType.SPORT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            certificateMap[ProfileCertificateType.PERSONAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            certificateMap[ProfileCertificateType.EDUCATIONAL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$org$fitness$viwin$data$solmeNia$profile$profile$ProfileCertificateType = certificateMap;
    }
}
