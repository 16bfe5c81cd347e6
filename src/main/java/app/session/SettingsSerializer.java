package app.session;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared SettingsSerializerImpl instance as this type's KSerializer.
 */
public final class SettingsSerializer {
    public final KSerializer serializer() {
        return SettingsSerializerImpl.INSTANCE;
    }
}
