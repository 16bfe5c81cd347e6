/*
 * A serializable singleton with no data, which SectionActionRunner opens as a navigation target.
 * Equality depends on type alone, so every instance matches every other and shares one fixed hash.
 */
package app.profile4;

import U4.D5_2;

import app.navigation3.NavigationInformationProvider;

@kotlinx.serialization.Serializable
public final class Hobbies extends ProfileSection {
    public static final Hobbies INSTANCE = new Hobbies();
    public static final Object serializerHolder = D5_2.b(kotlin.LazyThreadSafetyMode.PUBLICATION, new NavigationInformationProvider(27));

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof Hobbies)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -340899239;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        // Unwraps the lazy holder, so the serializer is built on first request and reused after
        // that.
        return (kotlinx.serialization.KSerializer)((kotlin.Lazy)serializerHolder).getValue();
    }

    @Override
    public final String toString() {
        return "Hobbies";
    }
}
