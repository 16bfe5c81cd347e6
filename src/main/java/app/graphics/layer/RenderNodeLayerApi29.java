/*
 * Implements RenderNodeBackend over one platform RenderNode, sending each property call to the
 * node directly or through the API 28 and API 29 helper classes. record points the shared
 * CanvasContainer's adapter at the node's recording canvas while the block draws. Afterwards it
 * restores the previous canvas, and draw replays the recorded list onto a hardware canvas.
 * AndroidGraphicsLayer chooses this backend on API 29 and above.
 */
package app.graphics.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;

import compat.RenderNodeCompat;

import functions.ScopeBlock;

import graphics.CanvasAdapter;
import graphics.CanvasContainer;
import graphics.ClipPath;
import graphics.RenderNodeApi29Helper;

import rendering.RenderNodeApi28Helper;

public final class RenderNodeLayerApi29 implements RenderNodeBackend {
	/**
	 * Created once and never replaced, so every getter reads the live state of this node.
	 */
	public final RenderNode renderNode = RenderNodeCompat.create();

	@Override
	public final void setAmbientShadowColor(int i) {
		RenderNodeApi28Helper.setAmbientShadowColor(this.renderNode, i);
	}

	@Override
	public final void setPivotX(float f) {
		RenderNodeApi28Helper.setPivotX(this.renderNode, f);
	}

	@Override
	public final void setPivotY(float f) {
		RenderNodeApi28Helper.setPivotY(this.renderNode, f);
	}

	@Override
	public final int getRight() {
		return this.renderNode.getRight();
	}

	@Override
	public final boolean getClipToOutline() {
		return this.renderNode.getClipToOutline();
	}

	@Override
	public final void setBackgroundColor(int i) {
		RenderNodeCompat.setBackgroundColor(this.renderNode, i);
	}

	@Override
	public final void setClipToOutline(boolean z) {
		RenderNodeApi29Helper.setClipToOutline(this.renderNode, z);
	}

	@Override
	public final void setOutline(Outline outline) {
		RenderNodeApi29Helper.setOutline(this.renderNode, outline);
	}

	@Override
	public final void setSpotShadowColor(int i) {
		RenderNodeApi28Helper.setSpotShadowColor(this.renderNode, i);
	}

	@Override
	public final boolean hasOverlappingRendering() {
		return RenderNodeCompat.hasOverlappingRendering(this.renderNode);
	}

	@Override
	public final void getMatrix(Matrix matrix) {
		this.renderNode.getMatrix(matrix);
	}

	@Override
	public final float getElevation() {
		return this.renderNode.getElevation();
	}

	@Override
	public final float getAlpha() {
		return this.renderNode.getAlpha();
	}

	@Override
	public final int getHeight() {
		return this.renderNode.getHeight();
	}

	@Override
	public final void reset() {
		RenderNodeApi28Helper.reset(this.renderNode);
	}

	@Override
	public final int getWidth() {
		return this.renderNode.getWidth();
	}

	@Override
	public final void setAlpha(float alpha) {
		RenderNodeApi29Helper.setAlpha(this.renderNode, alpha);
	}

	@Override
	public final void setCameraDistance(float f) {
		RenderNodeApi28Helper.setCameraDistance(this.renderNode, f);
	}

	@Override
	public final void resetPivot() {
		RenderNodeApi28Helper.resetPivot(this.renderNode);
	}

	@Override
	public final void setRotationZ(float f) {
		RenderNodeApi28Helper.setRotationZ(this.renderNode, f);
	}

	@Override
	public final void setRotationX(float rotationX) {
		RenderNodeApi29Helper.setRotationX(this.renderNode, rotationX);
	}

	@Override
	public final void discardDisplayList() {
		this.renderNode.discardDisplayList();
	}

	@Override
	public final void resetClipBounds() {
		RenderNodeApi28Helper.resetClipBounds(this.renderNode);
	}

	@Override
	public final void setRotationY(float rotationY) {
		RenderNodeApi29Helper.setRotationY(this.renderNode, rotationY);
	}

	@Override
	public final void setTranslationX(float f) {
		RenderNodeApi28Helper.setTranslationX(this.renderNode, f);
	}

	@Override
	public final boolean hasDisplayList() {
		return this.renderNode.hasDisplayList();
	}

	@Override
	public final void record(CanvasContainer canvasHolder, ClipPath clipPath, ScopeBlock scopeBlock) {
		// beginRecording is paired with endRecording at the end; the adapter's previous canvas is
		// kept so the adapter shared through canvasHolder points back at it afterwards.
		RecordingCanvas beginRecording = this.renderNode.beginRecording();
		CanvasAdapter androidCanvas = canvasHolder.canvas;
		Canvas canvas = androidCanvas.canvas;
		androidCanvas.canvas = beginRecording;
		// The clip sits inside a save so that restore removes it before the recording ends;
		// without a clip path no save is made.
		if (clipPath != null) {
			androidCanvas.save();
			androidCanvas.clipPath(clipPath);
		}
		scopeBlock.invoke(androidCanvas);
		if (clipPath != null) {
			androidCanvas.restore();
		}
		// Restores the adapter's earlier canvas before ending the recording, so later users of the
		// holder do not draw into this node.
		canvasHolder.canvas.canvas = canvas;
		this.renderNode.endRecording();
	}

	@Override
	public final void offsetLeftAndRight(int i) {
		RenderNodeCompat.offsetLeftAndRight(this.renderNode, i);
	}

	@Override
	public final int getBottom() {
		return this.renderNode.getBottom();
	}

	@Override
	public final boolean getClipToBounds() {
		return this.renderNode.getClipToBounds();
	}

	@Override
	public final void applyPendingDisplayList() {
		// Below API 31 this does nothing; the RecordingState argument is passed as null.
		if (Build.VERSION.SDK_INT >= 31) {
			RenderNodeApi31Helper.INSTANCE.flushRecording(this.renderNode, null);
		}
	}

	@Override
	public final void draw(Canvas canvas) {
		// Needs a hardware-accelerated canvas; AndroidGraphicsLayer calls it only on that path.
		canvas.drawRenderNode(this.renderNode);
	}

	@Override
	public final int getTop() {
		return this.renderNode.getTop();
	}

	@Override
	public final int getLeft() {
		return this.renderNode.getLeft();
	}

	@Override
	public final void setScaleY(float f) {
		RenderNodeApi28Helper.setScaleY(this.renderNode, f);
	}

	@Override
	public final void setClipToBounds(boolean z) {
		RenderNodeApi28Helper.setClipToBounds(this.renderNode, z);
	}

	@Override
	public final boolean setPosition(int i, int i2, int i3, int i4) {
		// The returned flag, whether the bounds changed, decides whether resize invalidates the
		// layer.
		return this.renderNode.setPosition(i, i2, i3, i4);
	}

	@Override
	public final void updateRenderNodeState() {
		RenderNode renderNode = this.renderNode;
		// Both helpers run on the same node, the API 28 one first.
		RenderNodeApi28Helper.updateState(renderNode);
		RenderNodeApi29Helper.updateLayer(renderNode);
	}
}
