/*
 * Returns the ProfileSection serializer, unwrapping its lazy holder on first call.
 */
package app.profile4;

public final class SerializerCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer)((kotlin.Lazy)ProfileSection.serializers).getValue();
    }
}
