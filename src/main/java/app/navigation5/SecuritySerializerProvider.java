/*
 * Returns MaintenanceSerializer.instance directly on every call, with no construction.
 */
package app.navigation5;

import kotlinx.serialization.KSerializer;

public final class SecuritySerializerProvider {
    public final KSerializer serializer() {
        return MaintenanceSerializer.instance;
    }
}
