package app.orientation;

import L0.c_2;

public abstract class OrientationLambdaHolder {
    /**
     * Created once at class load, and every caller shares this one instance.
     */
    public static final c_2 orientationLambda = new c_2(
            -1479436722,
            OrientationLambda.INSTANCE,
            false
    );
}
