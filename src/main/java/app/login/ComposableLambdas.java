package app.login;

public abstract class ComposableLambdas {
    public static final L0.c_2 lambda;

    static {
        ButtonIconContent function2 = ButtonIconContent.INSTANCE;

        // Built once in static init, so every caller shares this single instance.
        lambda = new L0.c_2(-373235638, function2, false);
    }
}
