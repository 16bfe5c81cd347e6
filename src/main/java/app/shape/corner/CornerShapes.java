/*
 * Factory for four-corner Shape values. corners takes one dp size per corner, and allCorners
 * shares a single AbsoluteCornerSize across all four. defaultShape is one shared Shape with 50
 * percent on every corner.
 */
package app.shape.corner;

public abstract class CornerShapes {
	public static final Shape getDefault() {
		return defaultShape;
	}

	static {
		PercentCornerSize corner = new PercentCornerSize(50);
		defaultShape = new Shape(corner, corner, corner, corner);
	}

	public static final Shape corners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
		return new Shape(new AbsoluteCornerSize(topLeft), new AbsoluteCornerSize(topRight), new AbsoluteCornerSize(bottomRight), new AbsoluteCornerSize(bottomLeft));
	}

	public static final Shape allCorners(float size) {
		AbsoluteCornerSize corner = new AbsoluteCornerSize(size);
		return new Shape(corner, corner, corner, corner);
	}

	public static final Shape defaultShape;
}
