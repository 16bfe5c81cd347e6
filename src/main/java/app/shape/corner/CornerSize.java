/*
 * Turns a corner size into pixels from a packed shape size and a density.
 */
package app.shape.corner;

import units.ScreenMetrics;

public interface CornerSize {
	float toPx(long shapeSize, ScreenMetrics density);
}
