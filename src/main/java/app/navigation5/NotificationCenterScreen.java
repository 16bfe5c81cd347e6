/*
 * Declares the singleton notification-center destination. Its serializer comes lazily from
 * SerializerSupplier(11) and is cached after the first call. It has no fields, so equality is
 * decided by type alone.
 */
package app.navigation5;

import app.profile4.SerializerSupplier;
import app.ui3.LazyUtilsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NotificationCenterScreen extends Screen {
    public static final NotificationCenterScreen INSTANCE = new NotificationCenterScreen();
    public static final Object $cachedSerializer$delegate = LazyUtilsKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier(11));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NotificationCenterScreen) && true;
    }

    @Override
    public final int hashCode() {
        // Every instance shares this constant, matching the type-only equals.
        return -2075998504;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }

    @Override
    public final String toString() {
        // Unlike most sibling destinations, the printed name keeps the Screen suffix.
        return "NotificationCenterScreen";
    }
}
