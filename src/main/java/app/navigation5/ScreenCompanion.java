/*
 * Forwards to Screen.Companion.serializer() and returns that result unchanged.
 */
package app.navigation5;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ScreenCompanion {
    public final KSerializer serializer() {
        return Screen.Companion.serializer();
    }
}
