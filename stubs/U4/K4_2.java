// Stands in for the renamed androidx.compose.ui.res.PainterResources_androidKt (R8 bucket U4) and hands
// on to it with the caller's composer.
package U4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class K4_2 {
    private K4_2() {
    }

    /** painterResource(id); R8 put the changed flags before the composer. */
    public static Painter c(int id, int changed, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
