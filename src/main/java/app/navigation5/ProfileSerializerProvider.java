/*
 * Returns ChatDetailScreenSerializer.instance unchanged on every call, building nothing.
 */
package app.navigation5;

import kotlinx.serialization.KSerializer;

public final class ProfileSerializerProvider {
    public final KSerializer serializer() {
        return ChatDetailScreenSerializer.instance;
    }
}
