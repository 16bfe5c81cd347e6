/*
 * Declares a stateless singleton destination. SerializerSupplier(10) yields its serializer, which
 * is built on first request through a lazy holder and reused afterwards. Any instance equals any
 * other.
 */
package app.navigation5;

import app.profile4.SerializerSupplier;
import app.ui3.LazyUtilsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NormalScreen extends Screen {
    public static final NormalScreen INSTANCE = new NormalScreen();
    public static final Object $cachedSerializer$delegate = LazyUtilsKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier(10));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NormalScreen) && true;
    }

    @Override
    public final int hashCode() {
        // A fixed value satisfies the hash contract, since equals checks only the type.
        return -1147552493;
    }

    public final KSerializer serializer() {
        // The first call triggers construction, and later calls reuse the cached serializer.
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "Normal";
    }
}
