/*
 * Declares the singleton destination for editing the about-me section. SerializerSupplier(8)
 * provides its serializer through a lazy holder that is filled on first use. Since the class has
 * no state, every instance is equal to every other.
 */
package app.navigation5;

import app.profile4.SerializerSupplier;
import app.ui3.LazyUtilsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class EditAboutMeScreen extends Screen {
    public static final EditAboutMeScreen INSTANCE = new EditAboutMeScreen();
    public static final Object $cachedSerializer$delegate = LazyUtilsKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier(8));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EditAboutMeScreen) && true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash agrees with equals, because all instances compare equal.
        return 2120868847;
    }

    public final KSerializer serializer() {
        // The first call runs the supplier, and later calls return that same cached serializer.
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "EditAboutMe";
    }
}
