/*
 * Builds three composable wrappers once, during static initialization, around the FIRST, SECOND
 * and THIRD MapContentLambda values. Every caller therefore reuses the same instances instead of
 * making new ones per composition.
 */
package app.map2;

import L0.c_2;

public abstract class ComposableSingletons {
    public static final c_2 composableLambda1;
    public static final c_2 composableLambda2;
    public static final c_2 composableLambda3;

    static {
        MapContentLambda MapContentLambda = app.map2.MapContentLambda.FIRST;
        composableLambda1 = new c_2(-2093922892, MapContentLambda, false);
        MapContentLambda MapContentLambda2 = MapContentLambda.SECOND;
        composableLambda2 = new c_2(-572202298, MapContentLambda2, false);
        MapContentLambda MapContentLambda3 = MapContentLambda.THIRD;
        composableLambda3 = new c_2(-1065094978, MapContentLambda3, false);
    }
}
