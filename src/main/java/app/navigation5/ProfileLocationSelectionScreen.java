/*
 * Declares a stateless singleton destination for choosing a profile location. Its serializer comes
 * from SerializerSupplier(14), built on first request through a lazy holder and reused afterwards.
 * Because the class carries no data, equality depends only on its type.
 */
package app.navigation5;

import app.profile4.SerializerSupplier;
import app.ui3.LazyUtilsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ProfileLocationSelectionScreen extends Screen {
    public static final ProfileLocationSelectionScreen INSTANCE = new ProfileLocationSelectionScreen();
    public static final Object $cachedSerializer$delegate = LazyUtilsKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier(14));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ProfileLocationSelectionScreen) && true;
    }

    @Override
    public final int hashCode() {
        // Returns a single constant, which agrees with the type-only equals.
        return -650012442;
    }

    public final KSerializer serializer() {
        // Construction happens on the first call, and later calls read the cached serializer.
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }

    @Override
    public final String toString() {
        // The printed name keeps the Screen suffix, like the notification-center destination.
        return "ProfileLocationSelectionScreen";
    }
}
