/*
 * Returns the shared ShowAddEditCertificationSerializer.instance on every call, with no
 * construction.
 */
package app.navigation5;

import kotlinx.serialization.KSerializer;

public final class SubscriptionSerializerProvider {
    public final KSerializer serializer() {
        return ShowAddEditCertificationSerializer.instance;
    }
}
