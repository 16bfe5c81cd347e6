/*
 * Corner size as a share of the shape. toPx returns percent / 100 times
 * SizeUtils.minDimension(shapeSize) and ignores density, so 25 percent with a minDimension of 80
 * gives 20.
 */
package app.shape.corner;

import geometry.SizeUtils;

import units.ScreenMetrics;

public final class PercentCornerSize implements CornerSize {
	public final float percent;

	public PercentCornerSize(float percent) {
		this.percent = percent;
		// Values outside 0 to 100 inclusive throw at construction, so both 0 and 100 are accepted.
		if (percent < 0.0f || percent > 100.0f) {
			throw new IllegalArgumentException("The percent should be in the range of [0, 100]");
		}
	}

	@Override
	public final float toPx(long shapeSize, ScreenMetrics density) {
		return percent / 100.0f * SizeUtils.minDimension(shapeSize);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof PercentCornerSize)) {
			return false;
		}
		return Float.compare(percent, ((PercentCornerSize) other).percent) == 0;
	}

	@Override
	public final int hashCode() {
		return Float.floatToIntBits(percent);
	}

	@Override
	public final String toString() {
		return "CornerSize(size = " + percent + "%)";
	}
}
