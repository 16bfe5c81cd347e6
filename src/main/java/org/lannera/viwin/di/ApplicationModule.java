/*
 * Holds only the compile-time constant $stable, set to 0.
 */
package org.lannera.viwin.di;

public final class ApplicationModule {
	public static final int $stable = 0;
}
