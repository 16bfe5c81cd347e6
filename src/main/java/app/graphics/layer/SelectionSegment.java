/*
 * Holds an index, a shared item list and optional start coordinates and text bounds, all starting
 * as null. isInSelection tests whether this very object is in that list; with equals not
 * overridden, the test is by identity.
 */
package app.graphics.layer;

import java.util.ArrayList;

import owner.SelectableSegment;

import semantics.TextAnchor;

public final class SelectionSegment implements SelectableSegment {
	public final int index;
	public final ArrayList items;
	public Float startX;
	public Float startY;
	public TextAnchor leftBound;
	public TextAnchor rightBound;

	public SelectionSegment(int i, ArrayList arrayList) {
		this.index = i;
		this.items = arrayList;
		this.startX = null;
		this.startY = null;
		this.leftBound = null;
		this.rightBound = null;
	}

	@Override
	public final boolean isInSelection() {
		return this.items.contains(this);
	}
}
