/*
 * Stateless singleton whose flushRecording passes the node to RenderNodeUtils.flush and ignores
 * the RecordingState argument.
 */
package app.graphics.layer;

import android.graphics.RenderNode;

import graphics.RecordingState;

import nodes.RenderNodeUtils;

public final class RenderNodeApi31Helper {
	public static final RenderNodeApi31Helper INSTANCE = new RenderNodeApi31Helper();

	public final void flushRecording(RenderNode renderNode, RecordingState recordingState) {
		RenderNodeUtils.flush(renderNode);
	}
}
