/*
 * Declares a stateless singleton onboarding destination. Its serializer is produced by
 * SerializerSupplier(12) the first time serializer() runs, then reused from the lazy holder.
 * Equality checks only the class.
 */
package app.navigation5;

import app.profile4.SerializerSupplier;
import app.ui3.LazyUtilsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class OnBoardingScreen extends Screen {
    public static final OnBoardingScreen INSTANCE = new OnBoardingScreen();
    public static final Object $cachedSerializer$delegate = LazyUtilsKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier(12));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnBoardingScreen) && true;
    }

    @Override
    public final int hashCode() {
        // A constant hash is valid, because any two instances are equal.
        return -6577049;
    }

    public final KSerializer serializer() {
        // The lazy value is computed once and then returned unchanged on later calls.
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "OnBoarding";
    }
}
