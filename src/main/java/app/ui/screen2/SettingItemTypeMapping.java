/*
 * Builds a lookup table from each SettingItemType ordinal to a case number from 1 to 10, sized to
 * the enum's current length. Any slot not assigned stays 0.
 */
package app.ui.screen2;

import org.lannera.viwin.data.solmeNia.settings.homeScreen.SettingItemType;

public abstract class SettingItemTypeMapping {
    /**
     * Indexed by ordinal, so a lookup must use type.ordinal(), never a case number.
     */
    public static final int[] $SwitchMap$org$fitness$viwin$data$solmeNia$settings$homeScreen$SettingItemType;

    // Table from SettingItemType ordinal to switch case number.
    static {
        int[] mapping = new int[SettingItemType.values().length];
        try {
            // Each assignment sits in its own try, so a constant missing at runtime throws
            // NoSuchFieldError only for that line and leaves just its slot at 0.
            mapping[SettingItemType.PROFILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingItemType.NOTIFICATIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingItemType.INTEGRATIONS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingItemType.ABOUT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingItemType.BLOCKED_USERS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingItemType.CURRENCY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingItemType.STRIPE_CONNECT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingItemType.CHANGE_PASSWORD.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingItemType.CLOSE_ACCOUNT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingItemType.LOGOUT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // The field is set only after every slot has been filled, inside class initialization.
        $SwitchMap$org$fitness$viwin$data$solmeNia$settings$homeScreen$SettingItemType = mapping;
    }
}
