/*
 * Returns the shared ShowAllCertificatesSerializer.instance on each call and builds nothing.
 */
package app.navigation5;

import kotlinx.serialization.KSerializer;

public final class ShowAllCertificatesCompanion {
    public final KSerializer serializer() {
        return ShowAllCertificatesSerializer.instance;
    }
}
