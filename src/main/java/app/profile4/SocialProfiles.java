/*
 * A serializable singleton with no data, which SectionActionRunner opens as a navigation target.
 * Any SocialProfiles equals any other, and all of them share one fixed hash.
 */
package app.profile4;

import U4.D5_2;

@kotlinx.serialization.Serializable
public final class SocialProfiles extends ProfileSection {
    public static final SocialProfiles INSTANCE = new SocialProfiles();
    /**
     * Its lazy serializer comes from SectionSerializerProvider and is read back as a kotlin.Lazy
     * in PUBLICATION mode by serializer().
     */
    public static final Object serializerHolder = D5_2.b(kotlin.LazyThreadSafetyMode.PUBLICATION, new SectionSerializerProvider(1));

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof SocialProfiles)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1059673618;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer)((kotlin.Lazy)serializerHolder).getValue();
    }

    @Override
    public final String toString() {
        return "SocialProfiles";
    }
}
