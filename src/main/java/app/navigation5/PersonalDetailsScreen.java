/*
 * Declares the singleton personal-details destination. SerializerSupplier(13) creates its
 * serializer lazily on first request, and the lazy holder caches it for later calls. With no
 * fields, any two instances compare equal.
 */
package app.navigation5;

import app.profile4.SerializerSupplier;
import app.ui3.LazyUtilsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class PersonalDetailsScreen extends Screen {
    public static final PersonalDetailsScreen INSTANCE = new PersonalDetailsScreen();
    public static final Object $cachedSerializer$delegate = LazyUtilsKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier(13));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PersonalDetailsScreen) && true;
    }

    @Override
    public final int hashCode() {
        // The hash is fixed so that it stays consistent with the type-only equals.
        return 2009615670;
    }

    public final KSerializer serializer() {
        // Only the first call runs the supplier, and subsequent calls get the cached object.
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "PersonalDetails";
    }
}
