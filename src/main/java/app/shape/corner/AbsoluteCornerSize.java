/*
 * Corner size given in dp: toPx converts it through the density and ignores the shape size.
 */
package app.shape.corner;

import units.DimensionValues;
import units.ScreenMetrics;

public final class AbsoluteCornerSize implements CornerSize {
	public final float size;

	public AbsoluteCornerSize(float size) {
		this.size = size;
	}

	@Override
	public final float toPx(long shapeSize, ScreenMetrics density) {
		return density.toPixels(size);
	}

	/**
	 * equals compares through DimensionValues.areEqual, while hashCode uses the raw float bits.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof AbsoluteCornerSize)) {
			return false;
		}
		return DimensionValues.areEqual(size, ((AbsoluteCornerSize) other).size);
	}

	@Override
	public final int hashCode() {
		return Float.floatToIntBits(size);
	}

	@Override
	public final String toString() {
		return "CornerSize(size = " + size + ".dp)";
	}
}
