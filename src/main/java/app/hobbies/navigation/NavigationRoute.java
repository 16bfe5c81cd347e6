/*
 * Abstract base for the serializable navigation routes; its own lazily built serializer, from
 * RouteSerializerFactory(6), is reached through the static Companion.
 */
package app.hobbies.navigation;

import kotlin.LazyThreadSafetyMode;

import routes.RouteSerializerFactory;

@kotlinx.serialization.Serializable
public abstract class NavigationRoute {
   public static final NavigationRouteCompanion Companion = new NavigationRouteCompanion();
   public static final Object serializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerFactory(6));
}
