/*
 * Hands back EventManagementSerializer.INSTANCE each time and creates nothing.
 */
package app.navigation5;

import kotlinx.serialization.KSerializer;

public final class ContactSerializerProvider {
    public final KSerializer serializer() {
        return EventManagementSerializer.INSTANCE;
    }
}
