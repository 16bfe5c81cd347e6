// Stands in for the renamed androidx.navigation.compose.NavHostKt (R8 bucket U4) and hands on to it with
// the caller's composer.
package U4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

public final class d0_2 {
    private d0_2() {
    }

    /**
     * NavHost(navController, startDestination, modifier, contentAlignment, route, enterTransition,
     * exitTransition, popEnterTransition, popExitTransition, builder) with a type-safe start destination.
     * A null contentAlignment, route or pop transition takes the library's default.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void c(NavHostController navController, Object startDestination, Modifier modifier, Alignment contentAlignment,
            KClass route, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition,
            Function1 popExitTransition, Function1 builder, Composer composer, int changed) {
        // Default bits: 3 contentAlignment, 4 route, 5 typeMap, 8 popEnter, 9 popExit, 10 and 11 the
        // predictive-back transitions, 12 sizeTransform (the last three are newer than the shrunk code).
        int defaults = 1 << 5 | 1 << 10 | 1 << 11 | 1 << 12;
        if (contentAlignment == null) defaults |= 1 << 3;
        if (route == null) defaults |= 1 << 4;
        if (popEnterTransition == null) defaults |= 1 << 8;
        if (popExitTransition == null) defaults |= 1 << 9;
        java.util.Map<kotlin.reflect.KType, androidx.navigation.NavType<?>> typeMap = null;
        NavHostKt.NavHost(navController, startDestination, modifier, contentAlignment, (KClass<?>) route, typeMap,
                enterTransition, exitTransition, popEnterTransition, popExitTransition, (Function2) null, (Function2) null,
                (Function1) null, builder, composer, 0, 0, defaults);
    }
}
