/*
 * A serializable ProfileSection singleton with no fields. Equality is decided by type alone, and
 * every instance returns the same fixed hash and the name "Home".
 */
package app.profile4;

import U4.D5_2;

import app.navigation3.NavigationInformationProvider;

@kotlinx.serialization.Serializable
public final class Home extends ProfileSection {
    public static final Home INSTANCE = new Home();
    public static final Object serializerHolder = D5_2.b(kotlin.LazyThreadSafetyMode.PUBLICATION, new NavigationInformationProvider(28));

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof Home)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1666305302;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        // Unwraps the lazily built serializer held in PUBLICATION mode, computing it only when
        // first requested.
        return (kotlinx.serialization.KSerializer)((kotlin.Lazy)serializerHolder).getValue();
    }

    @Override
    public final String toString() {
        return "Home";
    }
}
