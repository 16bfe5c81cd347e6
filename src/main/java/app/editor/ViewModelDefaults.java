package app.editor;

public abstract class ViewModelDefaults {
    public static final L0.c_2 defaultState;

    static {
        ButtonIconContent content = ButtonIconContent.INSTANCE;
        // Built once when the class loads and shared by every user of defaultState.
        defaultState = new L0.c_2(-1421098218, content, false);
    }
}
