/*
 * Declares a stateless singleton splash destination. Its serializer is created by
 * SerializerSupplier(16) on first request, then served from the lazy cache. Any two instances are
 * equal.
 */
package app.navigation5;

import app.profile4.SerializerSupplier;
import app.ui3.LazyUtilsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class SplashScreen extends Screen {
    public static final SplashScreen INSTANCE = new SplashScreen();
    public static final Object $cachedSerializer$delegate = LazyUtilsKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier(16));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SplashScreen) && true;
    }

    @Override
    public final int hashCode() {
        // The constant matches the type-only equals, as the hash contract requires.
        return -1003672941;
    }

    public final KSerializer serializer() {
        // The first call builds the serializer, and later calls return the same object.
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "Splash";
    }
}
