package app.injection

/**
 * Makes injection.ServiceProvider reachable from app.injection under the same name.
 */
typealias ServiceProvider = injection.ServiceProvider
