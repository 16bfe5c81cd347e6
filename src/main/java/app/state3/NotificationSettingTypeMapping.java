/*
 * Builds, once when the class loads, a table from NotificationSettingType ordinals to switch case
 * numbers 1 to 5, in the order chat, push, email, event and profile activity.
 */
package app.state3;

import org.lannera.viwin.data.solmeNia.settings.notificationSettings.NotificationSettingType;

public abstract class NotificationSettingTypeMapping {
    // Maps enum ordinals to the case numbers used by switch statements.
    public static final int[] $SwitchMap$org$fitness$viwin$data$solmeNia$settings$notificationSettings$NotificationSettingType;

    static {
        // Holds one slot per enum constant, and slots that are not set stay 0, which matches no
        // case. For example, if EMAIL_NOTIFICATION had ordinal 0, slot 0 would hold 3.
        int[] mapping = new int[NotificationSettingType.values().length];
        // Each entry has its own try, so a constant that cannot be resolved leaves only its slot
        // at 0 while the rest are still filled.
        try {
            mapping[NotificationSettingType.CHAT_NOTIFICATION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NotificationSettingType.PUSH_NOTIFICATION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NotificationSettingType.EMAIL_NOTIFICATION.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NotificationSettingType.EVENT_NOTIFICATION.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NotificationSettingType.PROFILE_ACTIVITY_NOTIFICATION.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$org$fitness$viwin$data$solmeNia$settings$notificationSettings$NotificationSettingType = mapping;
    }
}
