/*
 * Mutable pair of F0_2 configs; both fields stay null until set.
 */
package camera;

import E.F0_2;

public final class CameraSurfacePair {
    public F0_2 primaryConfig;
    public F0_2 secondaryConfig;
}
