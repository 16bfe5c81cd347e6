package app.ui.idle;

import L0.c_2;

public abstract class IdleLambdaHolder {
    public static final c_2 idleLambda;

    static {
        // Created once at class load and shared by every user of idleLambda.
        idleLambda = new c_2(
                -1700090362,
                SkipIfIdleLambda.INSTANCE,
                false
        );
    }
}
