/*
 * Exposes one shared default Preset, built from the values 7 and zero.
 */
package app.config3;

import app.presets.Preset;

public abstract class SharedConstants {
    public static final Preset DEFAULT = new Preset(7, (byte) 0);
}
