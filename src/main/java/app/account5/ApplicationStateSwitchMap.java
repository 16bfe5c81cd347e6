/*
 * Builds, once at class initialization, a table from ApplicationState ordinal to branch number:
 * EVERYTHING_IS_OK gives 1, MAINTENANCE_BREAK 2, FORCE_UPDATE_TO_NEW_VERSION 3 and
 * SUGGEST_UPDATE_TO_NEW_VERSION 4.
 */
package app.account5;

import org.lannera.viwin.data.solmeNia.applicationCheck.ApplicationState;

// Maps ApplicationState ordinals to the branch numbers used by switch statements.
public abstract class ApplicationStateSwitchMap {
    public static final int[] $SwitchMap$org$fitness$viwin$data$solmeNia$applicationCheck$ApplicationState;

    static {
        // The table is sized to the enum's run-time constant count, so any slot not set below
        // stays 0.
        int[] branches = new int[ApplicationState.values().length];
        // Each lookup has its own catch, so a constant absent at run time leaves only its own slot
        // at 0.
        try {
            branches[ApplicationState.EVERYTHING_IS_OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            branches[ApplicationState.MAINTENANCE_BREAK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            branches[ApplicationState.FORCE_UPDATE_TO_NEW_VERSION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            branches[ApplicationState.SUGGEST_UPDATE_TO_NEW_VERSION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$fitness$viwin$data$solmeNia$applicationCheck$ApplicationState = branches;
    }
}
