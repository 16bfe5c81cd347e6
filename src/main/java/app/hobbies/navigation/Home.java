/*
 * Singleton NavigationRoute marked for kotlinx serialization. Its serializer comes lazily from
 * RouteSerializerFactory(8) in PUBLICATION mode, where concurrent first calls may each run the
 * factory but all see one published value.
 */
package app.hobbies.navigation;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import routes.RouteSerializerFactory;

@kotlinx.serialization.Serializable
public final class Home extends NavigationRoute {
   public static final Home INSTANCE = new Home();
   public static final Object serializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerFactory(8));

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Home)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Constant so it agrees with equals, which treats every Home instance as equal.
      return -292113981;
   }

   public final KSerializer serializer() {
      return (KSerializer)((Lazy) serializerDelegate).getValue();
   }

   @Override
   public String toString() {
      return "Home";
   }
}
