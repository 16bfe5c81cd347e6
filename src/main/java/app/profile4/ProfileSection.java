package app.profile4;

import U4.D5_2;

import app.navigation3.NavigationInformationProvider;

@Ld.h_2
public abstract class ProfileSection {
    /**
     * Companion.serializer() reads from serializers, which is built with argument 25.
     */
    public static final SerializerCompanion Companion = new SerializerCompanion();
    public static final Object serializers = D5_2.b(ad.i_2.PUBLICATION, new NavigationInformationProvider(25));

    public ProfileSection() {
        super();
    }
}
