package app.session;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared SessionSerializerImpl instance as this type's KSerializer.
 */
public final class SessionSerializer {
    public final KSerializer serializer() {
        return SessionSerializerImpl.INSTANCE;
    }
}
