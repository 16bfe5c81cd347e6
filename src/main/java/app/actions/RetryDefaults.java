package app.actions;

public abstract class RetryDefaults {
    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final L0.c_2 defaultPolicy = new L0.c_2(-1336329709, RetryDefaults2.INSTANCE, false);
}
