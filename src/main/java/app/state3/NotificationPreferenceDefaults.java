package app.state3;

public abstract class NotificationPreferenceDefaults {
    public static final L0.c_2 defaultSettingItem;


    static{
        // This is built once, when the class is initialised, and shared by every reader of the
        // field.
        defaultSettingItem = new L0.c_2(-1745228385, SettingsButtonContent.settingItem ,false);
        // Created for its side effects only; the instance is not kept.
        new L0.c_2(-1498324178, SettingsButtonContent.sectionDivider,false);
    }

}
