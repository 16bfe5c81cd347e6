// Stands in for an R8-merged facade in bucket U4: androidx.compose.ui.unit.TextUnitKt (sp) and
// androidx.activity.compose.ActivityResultRegistryKt (rememberLauncherForActivityResult); hands on to them.
package U4;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function1;

public final class L6_2 {
    private L6_2() {
    }

    /** Int.sp, as the packed TextUnit value. */
    public static long f(int value) {
        return TextUnitKt.getSp(value);
    }

    /** rememberLauncherForActivityResult(contract, onResult). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ManagedActivityResultLauncher i(ActivityResultContract contract, Function1 onResult, Composer composer) {
        return ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, 0);
    }
}
