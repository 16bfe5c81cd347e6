/*
 * Singleton NavigationRoute marked for kotlinx serialization. Its serializer comes lazily from
 * RouteSerializerFactory(9) in PUBLICATION mode, where concurrent first calls may each run the
 * factory but all share one published value.
 */
package app.hobbies.navigation;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import routes.RouteSerializerFactory;

@kotlinx.serialization.Serializable
public final class SocialProfiles extends NavigationRoute {
   public static final SocialProfiles INSTANCE = new SocialProfiles();
   public static final Object serializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerFactory(9));

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SocialProfiles)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Constant so it matches equals, which treats every SocialProfiles instance as equal to
      // every other.
      return 1423661659;
   }

   public final KSerializer serializer() {
      return (KSerializer)((Lazy) serializerDelegate).getValue();
   }

   @Override
   public String toString() {
      return "SocialProfiles";
   }
}
