/*
 * Stateless singleton that forwards resetLayer for a view to RenderNodeCompat.resetLayer.
 */
package app.graphics.layer;

import android.view.View;

import compat.RenderNodeCompat;

public final class ViewLayerHelper {
	public static final ViewLayerHelper INSTANCE = new ViewLayerHelper();

	public final void resetLayer(View view) {
		RenderNodeCompat.resetLayer(view);
	}
}
