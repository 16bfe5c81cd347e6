/*
 * Builds, at class initialization, a table from ProfileEventType ordinal to branch number: PAID
 * gives 1, GROUP 2, SOCIAL 3, and any other constant 0.
 */
package app.events6;

import org.lannera.viwin.data.solmeNia.profile.profile.ProfileEventType;

// Maps ProfileEventType ordinals to the branch numbers used by switch statements.
public abstract class ProfileEventTypeSwitchMap {
    public static final int[] $SwitchMap$org$fitness$viwin$data$solmeNia$profile$profile$ProfileEventType;

    static {
        int[] branches = new int[ProfileEventType.values().length];
        // Each lookup has its own catch, so a constant absent at run time leaves just its slot at
        // 0.
        try {
            branches[ProfileEventType.PAID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            branches[ProfileEventType.GROUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            branches[ProfileEventType.SOCIAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$fitness$viwin$data$solmeNia$profile$profile$ProfileEventType = branches;
    }
}
