package app.profile4;

public final class SerializerCompanion {

    /**
     * Returns the value held in ProfileSection.serializers, cast to Ld.a_2.
     */
    public final Ld.a_2 serializer() {
        return (Ld.a_2)((ad.h_2)ProfileSection.serializers).getValue();
    }
}
