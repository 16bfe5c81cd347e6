// Stands in for the renamed androidx.navigation.compose.NavHostControllerKt (R8 bucket U4) and hands on
// to it with the caller's composer.
package U4;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

public final class c0_2 {
    private c0_2() {
    }

    /** rememberNavController(navigators). */
    public static NavHostController d(Navigator[] navigators, Composer composer) {
        return NavHostControllerKt.rememberNavController(navigators, composer, 0);
    }
}
