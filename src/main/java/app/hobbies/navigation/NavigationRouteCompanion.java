/*
 * Returns NavigationRoute's lazily built serializer, creating it on the first call.
 */
package app.hobbies.navigation;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;

public final class NavigationRouteCompanion {

   public final KSerializer serializer() {
      return (KSerializer)((Lazy) NavigationRoute.serializerDelegate).getValue();
   }

}
