/*
 * Delegates to ShowAllProfessionalExperiences.Companion.serializer() and returns that serializer
 * unchanged.
 */
package app.navigation5;

import kotlinx.serialization.KSerializer;

public final class ShowAllProfessionalExperiencesCompanion {
    public final KSerializer serializer() {
        return ShowAllProfessionalExperiences.Companion.serializer();
    }
}
