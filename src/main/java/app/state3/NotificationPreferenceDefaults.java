package app.state3;

public abstract class NotificationPreferenceDefaults {
    public static final androidx.compose.runtime.internal.ComposableLambda defaultSettingItem;


    static{
        // This is built once, when the class is initialised, and shared by every reader of the
        // field.
        defaultSettingItem = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1745228385, false, SettingsButtonContent.settingItem);
        // Created for its side effects only; the instance is not kept.
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1498324178, false, SettingsButtonContent.sectionDivider);
    }

}
