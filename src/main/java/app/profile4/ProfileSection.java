/*
 * Serializable base of the section singletons. Its companion's serializer() reads the shared
 * serializers holder, a kotlin.Lazy built in publication mode.
 */
package app.profile4;

import U4.D5_2;

import app.navigation3.NavigationInformationProvider;

@kotlinx.serialization.Serializable
public abstract class ProfileSection {
    public static final SerializerCompanion Companion = new SerializerCompanion();
    public static final Object serializers = D5_2.b(kotlin.LazyThreadSafetyMode.PUBLICATION, new NavigationInformationProvider(25));

    public ProfileSection() {
        super();
    }
}
