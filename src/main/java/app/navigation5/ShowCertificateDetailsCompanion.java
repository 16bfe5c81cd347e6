/*
 * Gives back ShowCertificateDetailsSerializer.instance every time without creating anything.
 */
package app.navigation5;

import kotlinx.serialization.KSerializer;

public final class ShowCertificateDetailsCompanion {
    public final KSerializer serializer() {
        return ShowCertificateDetailsSerializer.instance;
    }
}
