/*
 * Returns the shared ConfigSerializerImpl instance as this type's KSerializer.
 */
package app.session;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializer {
    public final KSerializer serializer() {
        return ConfigSerializerImpl.INSTANCE;
    }
}
