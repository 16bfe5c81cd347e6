package app.navigation5;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared DialogSerializer.INSTANCE on every call and builds nothing.
 */
public final class CertificateSerializerProvider {
    public final KSerializer serializer() {
        return DialogSerializer.INSTANCE;
    }
}
