/*
 * Builds three lookup arrays, each indexed by an enum constant's ordinal, that map the profile
 * event, experience and certificate types to small case numbers starting at 1. Each array is sized
 * by its enum's values() length, so every ordinal has a slot, and any constant not listed keeps 0.
 * The arrays are filled once during class initialization and afterwards only read.
 */
package app.profile3;

import org.lannera.viwin.data.solmeNia.profile.profile.ProfileCertificateType;
import org.lannera.viwin.data.solmeNia.profile.profile.ProfileEventType;
import org.lannera.viwin.data.solmeNia.profile.profile.ProfileExperienceType;

/**
 * Switch tables for the profile event, experience and certificate types.
 */
public abstract class ProfileTypeMapping {
    public static final int[] $SwitchMap$org$fitness$viwin$data$solmeNia$profile$profile$ProfileEventType;
    public static final int[] $SwitchMap$org$fitness$viwin$data$solmeNia$profile$profile$ProfileExperienceType;
    public static final int[] $SwitchMap$org$fitness$viwin$data$solmeNia$profile$profile$ProfileCertificateType;

    static {
        // Example: the slot at GROUP.ordinal() is set to 3, so looking up GROUP yields 3 whatever
        // its position in the enum.
        int[] eventTypes = new int[ProfileEventType.values().length];
        // Each assignment has its own try, so a constant absent from the loaded enum class raises
        // NoSuchFieldError for that entry alone; the slot stays 0 and class initialization still
        // completes.
        try {
            eventTypes[ProfileEventType.SOCIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventTypes[ProfileEventType.PAID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            eventTypes[ProfileEventType.GROUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$fitness$viwin$data$solmeNia$profile$profile$ProfileEventType = eventTypes;
        int[] experienceTypes = new int[ProfileExperienceType.values().length];
        try {
            experienceTypes[ProfileExperienceType.GYM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            experienceTypes[ProfileExperienceType.STORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            experienceTypes[ProfileExperienceType.GENERAL_EXPERIENCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            experienceTypes[ProfileExperienceType.PERSONAL_BUSINESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$fitness$viwin$data$solmeNia$profile$profile$ProfileExperienceType = experienceTypes;
        int[] certificateTypes = new int[ProfileCertificateType.values().length];
        try {
            certificateTypes[ProfileCertificateType.SPORT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            certificateTypes[ProfileCertificateType.PERSONAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            certificateTypes[ProfileCertificateType.EDUCATIONAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$fitness$viwin$data$solmeNia$profile$profile$ProfileCertificateType = certificateTypes;
    }
}
