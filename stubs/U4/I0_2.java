// Stands in for the renamed com.google.accompanist.permissions.MultiplePermissionsStateKt (R8 bucket U4)
// and hands on to it with the caller's composer.
package U4;

import androidx.compose.runtime.Composer;
import com.google.accompanist.permissions.MultiplePermissionsState;
import com.google.accompanist.permissions.MultiplePermissionsStateKt;
import java.util.List;

public final class I0_2 {
    private I0_2() {
    }

    /** rememberMultiplePermissionsState(permissions), onPermissionsResult left to its default. */
    public static MultiplePermissionsState b(List<String> permissions, Composer composer) {
        return MultiplePermissionsStateKt.rememberMultiplePermissionsState(permissions, null, composer, 0, 2);
    }
}
