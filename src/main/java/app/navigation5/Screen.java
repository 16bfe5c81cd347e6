package app.navigation5;

import app.profile4.SerializerSupplier;
import app.ui3.LazyUtilsKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class Screen {
    public static final ScreenCompanion Companion = new ScreenCompanion();
    /**
     * Root lazy serializer. ScreenCompanion.serializer() reads this delegate, so all callers share
     * its first published value.
     */
    public static final Object $cachedSerializer$delegate = LazyUtilsKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier(6));
}
