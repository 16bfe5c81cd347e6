package app.navigation5;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared ShowExperienceDetailsSerializer.instance on every call and builds nothing.
 */
public final class ChallengeSerializerProvider {
    public final KSerializer serializer() {
        return ShowExperienceDetailsSerializer.instance;
    }
}
