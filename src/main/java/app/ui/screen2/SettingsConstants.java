package app.ui.screen2;

public abstract class SettingsConstants {

    /**
     * Created once at class load and shared by every use.
     */
    public static final L0.c_2 DEFAULT_STATE = new L0.c_2(-1054294683, ButtonIconContent.INSTANCE, false);
}
