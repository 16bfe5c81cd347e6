/*
 * Returns OthersProfileHomeScreenSerializer.instance as is on every call, with no construction.
 */
package app.navigation5;

import kotlinx.serialization.KSerializer;

public final class NotificationSerializerProvider {
    public final KSerializer serializer() {
        return OthersProfileHomeScreenSerializer.instance;
    }
}
