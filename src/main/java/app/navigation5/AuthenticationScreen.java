/*
 * Defines a singleton navigation destination. Its serializer comes from SerializerSupplier(7),
 * held behind a lazy value created at class load, so the supplier is not run until serializer() is
 * first called. Any two instances of this class compare equal and share one fixed hash.
 */
package app.navigation5;

import app.profile4.SerializerSupplier;
import app.ui3.LazyUtilsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class AuthenticationScreen extends Screen {
    public static final AuthenticationScreen INSTANCE = new AuthenticationScreen();
    public static final Object $cachedSerializer$delegate = LazyUtilsKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier(7));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the type is checked, because the class has no state to compare.
        return (obj instanceof AuthenticationScreen) && true;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, since every instance is equal.
        return 1274934948;
    }

    public final KSerializer serializer() {
        // Each call reads the cached lazy value. After the first read the same serializer object
        // is returned.
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "Authentication";
    }
}
