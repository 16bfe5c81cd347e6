/*
 * Singleton NavigationRoute marked for kotlinx serialization. Its serializer is built lazily from
 * RouteSerializerFactory(7) in PUBLICATION mode, so concurrent first calls may each run the
 * factory but all get the one published value.
 */
package app.hobbies.navigation;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import routes.RouteSerializerFactory;

@kotlinx.serialization.Serializable
public final class AddHobbies extends NavigationRoute {
    public static final AddHobbies INSTANCE = new AddHobbies();
    public static final Object serializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerFactory(7));

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AddHobbies)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // A fixed value keeps hashCode consistent with equals, which treats every AddHobbies
        // instance as equal.
        return -1317536781;
    }

    public final KSerializer serializer() {
        return (KSerializer)((Lazy) serializerDelegate).getValue();
    }

    @Override
    public String toString() {
        return "AddHobbies";
    }
}
