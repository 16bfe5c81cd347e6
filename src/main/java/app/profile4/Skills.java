/*
 * A serializable singleton with no data, which SectionActionRunner opens as a navigation target.
 * Equality is decided by type alone, with one fixed hash for every instance.
 */
package app.profile4;

import U4.D5_2;

@kotlinx.serialization.Serializable
public final class Skills extends ProfileSection {
    public static final Skills INSTANCE = new Skills();
    /**
     * Unlike most sibling sections, its lazy serializer comes from SectionSerializerProvider,
     * built once in PUBLICATION mode.
     */
    public static final Object serializerHolder = D5_2.b(kotlin.LazyThreadSafetyMode.PUBLICATION, new SectionSerializerProvider(0));

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof Skills)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -392288583;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer)((kotlin.Lazy)serializerHolder).getValue();
    }

    @Override
    public final String toString() {
        return "Skills";
    }
}
