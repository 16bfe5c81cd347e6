package app.hobbies.navigation;

import serial.ApiModel;

import kotlin.LazyThreadSafetyMode;

import routes.RouteSerializerFactory;

import app.events6.Lazies;

@ApiModel
public abstract class NavigationRoute {
   /**
    * Static access to the base serializer goes through Companion.serializer().
    */
   public static final NavigationRouteCompanion Companion = new NavigationRouteCompanion();
   /**
    * Created on first use, not when the class loads.
    */
   public static final Object serializerDelegate = Lazies.create(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerFactory(6));
}
