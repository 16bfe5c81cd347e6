/*
 * Holds a single shared NavigationDefaults, built with 15 when the class loads.
 */
package app.ratelimit;

import app.navigation.NavigationDefaults;

public abstract class RateLimitHolder {
    public static final NavigationDefaults limiter = new NavigationDefaults(15);
}
