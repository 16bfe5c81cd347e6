/*
 * Supplies the shared FollowersSerializer.INSTANCE on each call without creating anything.
 */
package app.navigation5;

import kotlinx.serialization.KSerializer;

public final class LocaleSerializerProvider {
    public final KSerializer serializer() {
        return FollowersSerializer.INSTANCE;
    }
}
