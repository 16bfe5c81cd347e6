// Stands in for the renamed androidx.compose.ui.res.StringResources_androidKt (R8 bucket U4) and hands
// on to it with the caller's composer.
package U4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class O4_2 {
    private O4_2() {
    }

    /** stringResource(id). */
    public static String g(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
