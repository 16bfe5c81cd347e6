/*
 * Declares the singleton settings destination. SerializerSupplier(15) produces its serializer
 * lazily the first time serializer() is called, and the lazy holder keeps it for later calls.
 * Instances carry no data, so equality is by type.
 */
package app.navigation5;

import app.profile4.SerializerSupplier;
import app.ui3.LazyUtilsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class SettingScreen extends Screen {
    public static final SettingScreen INSTANCE = new SettingScreen();
    public static final Object $cachedSerializer$delegate = LazyUtilsKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier(15));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SettingScreen) && true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash stays valid, because all instances are equal.
        return -1356065884;
    }

    public final KSerializer serializer() {
        // The supplier runs on the first call only, and later calls reuse the result.
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "Setting";
    }
}
