/*
 * Declares a stateless singleton destination for editing covers. serializer() returns what
 * SerializerSupplier(9) produces, created lazily on first request and then reused. Equality
 * depends only on the type.
 */
package app.navigation5;

import app.profile4.SerializerSupplier;
import app.ui3.LazyUtilsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class EditCoversScreen extends Screen {
    public static final EditCoversScreen INSTANCE = new EditCoversScreen();
    public static final Object $cachedSerializer$delegate = LazyUtilsKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier(9));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EditCoversScreen) && true;
    }

    @Override
    public final int hashCode() {
        // Returns a constant, because equality has no fields to hash.
        return 1384798322;
    }

    public final KSerializer serializer() {
        // The lazy holder is read on every call, and only the first read creates the serializer.
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "EditCovers";
    }
}
