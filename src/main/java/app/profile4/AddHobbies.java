/*
 * A serializable singleton with no data, which SectionActionRunner opens as a navigation target.
 * Any AddHobbies equals any other, and all of them hash to one fixed constant.
 */
package app.profile4;

import U4.D5_2;

import app.navigation3.NavigationInformationProvider;

@kotlinx.serialization.Serializable
public final class AddHobbies extends ProfileSection {
    public static final AddHobbies INSTANCE = new AddHobbies();
    /**
     * Read as a kotlin.Lazy in PUBLICATION mode. Concurrent first readers may each build the
     * serializer, but one value is kept and returned from then on.
     */
    public static final Object serializerHolder = D5_2.b(kotlin.LazyThreadSafetyMode.PUBLICATION, new NavigationInformationProvider(26));

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof AddHobbies)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -589820666;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer)((kotlin.Lazy)serializerHolder).getValue();
    }

    @Override
    public final String toString() {
        return "AddHobbies";
    }
}
