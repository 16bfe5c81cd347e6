/*
 * Holds one shared SizedCache, created on class load with argument 4.
 */
package app.shape.corner;

import caching.SizedCache;

public abstract class CornerSizeDefaults {
	public static final SizedCache cache = new SizedCache(4);
}
