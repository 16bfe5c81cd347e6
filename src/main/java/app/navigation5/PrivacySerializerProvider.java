/*
 * Always gives back FollowingsSerializer.INSTANCE and constructs nothing new.
 */
package app.navigation5;

import kotlinx.serialization.KSerializer;

public final class PrivacySerializerProvider {
    public final KSerializer serializer() {
        return FollowingsSerializer.INSTANCE;
    }
}
