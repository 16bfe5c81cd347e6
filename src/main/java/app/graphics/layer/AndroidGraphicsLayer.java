/*
 * Wraps a render node as a drawing layer for AndroidComposeView. Property updates go to a
 * RenderNodeBackend, and matrixCache caches its matrix and inverse; moves, resizes and transform
 * changes drop that cache. updateDisplayList records the draw block into the node's display list
 * only when isDirty is set or no list exists. drawLayer replays that list on hardware canvases, or
 * runs the block directly inside a saved layer on software canvases. All writes to isDirty go
 * through setDirty, which reports each change to the owner view; destroy clears the callbacks and
 * reuse restores the flags for a new draw block.
 */
package app.graphics.layer;

import actions.InvalidateAction;

import app.compose.DrawBlock;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;

import androidx.compose.ui.platform.AndroidComposeView;

import functions.ScopeBlock;

import geometry.PackedOffset;
import geometry.RectBounds;

import graphics.CanvasContainer;
import graphics.CanvasUtils;
import graphics.ClipPath;
import graphics.ComposeOutline;
import graphics.DrawCanvas;
import graphics.GraphicsFunctions;
import graphics.LayerProperties;
import graphics.MatrixUtils;
import graphics.PivotOrigin;

import owner.LayerHandle;

import paints.PaintWrapper;

import rendering.LayerParent;

import shapes.RectangularShape;

import views.Api26Helper;

public final class AndroidGraphicsLayer implements LayerHandle {
	public DrawBlock drawBlock;
	/**
	 * True from an invalidation until the next recording or software draw; changed only through
	 * setDirty so the owner view hears of each change.
	 */
	public boolean isDirty;
	public boolean isDestroyed;
	/**
	 * Set on each hardware draw from the node's elevation; while false with a positive elevation,
	 * updateLayerProperties calls invalidateParentLayer.
	 */
	public boolean isDrawingWithShadow;
	public InvalidateAction invalidateParentLayer;
	/**
	 * Created lazily on the first software draw with alpha below 1, then reused by later draws.
	 */
	public PaintWrapper layerPaint;
	public final AndroidComposeView ownerView;
	public final CanvasContainer canvasHolder;
	public final SessionState matrixCache;
	public final RenderNodeBackend renderNode;
	public final OutlineTracker outlineResolver;
	/**
	 * The changedFields of the previous updateLayerProperties call, merged into the next call so
	 * those properties are applied once more.
	 */
	public int changedFlags;
	/**
	 * Packed pivot fractions read through PivotOrigin.fractionX and fractionY; starts at
	 * PivotOrigin.CENTER and goes back to it on reuse.
	 */
	public long transformOrigin;

	public AndroidGraphicsLayer(AndroidComposeView ownerView, DrawBlock drawBlock, InvalidateAction invalidateParentLayer) {
		this.ownerView = ownerView;
		this.drawBlock = drawBlock;
		this.invalidateParentLayer = invalidateParentLayer;
		this.outlineResolver = new OutlineTracker();
		this.matrixCache = new SessionState(MatrixGetter.INSTANCE);
		this.canvasHolder = new CanvasContainer();
		this.transformOrigin = PivotOrigin.CENTER;
		RenderNodeBackend renderNodeLayerApi29;
		// The platform RenderNode backend from API 29 up, otherwise LegacyRenderNodeLayer bound to
		// the owner view.
		if (Build.VERSION.SDK_INT >= 29) {
			renderNodeLayerApi29 = new RenderNodeLayerApi29();
		} else {
			renderNodeLayerApi29 = new LegacyRenderNodeLayer(ownerView);
		}
		renderNodeLayerApi29.hasOverlappingRendering();
		// Bounds clipping starts off; updateLayerProperties turns it on only for a clip whose
		// shape is the rectangle shape.
		renderNodeLayerApi29.setClipToBounds(false);
		this.renderNode = renderNodeLayerApi29;
	}

	@Override
	public final boolean isInLayer(long j) {
		float x = PackedOffset.getX(j);
		float y = PackedOffset.getY(j);
		RenderNodeBackend graphicsLayerImpl = this.renderNode;
		// The bounds test is half-open: with width 100, x = 99.5 is inside and x = 100 is outside.
		if (graphicsLayerImpl.getClipToBounds()) {
			if (0.0f <= x && x < graphicsLayerImpl.getWidth() && 0.0f <= y && y < graphicsLayerImpl.getHeight()) {
				return true;
			}
			return false;
		}
		if (graphicsLayerImpl.getClipToOutline()) {
			OutlineTracker outlineResolver = this.outlineResolver;
			if (outlineResolver.hasOutline) {
				ComposeOutline composeOutline = outlineResolver.outline;
				if (composeOutline != null) {
					return OutlineHitTest.contains(composeOutline, PackedOffset.getX(j), PackedOffset.getY(j));
				}
			}
		}
		// With no clip, or with outline clipping but no tracked outline, every point counts as
		// inside.
		return true;
	}

	@Override
	public final long mapPoint(long point, boolean z) {
		RenderNodeBackend graphicsLayerImpl = this.renderNode;
		SessionState sessionState = this.matrixCache;
		// z picks the cached inverse matrix instead of the forward one.
		if (z) {
			float[] inverseMatrix = sessionState.getInverseMatrix(graphicsLayerImpl);
			if (inverseMatrix != null) {
				return MatrixUtils.mapPoint(point, inverseMatrix);
			}
			// Infinite offset when the matrix has no inverse
			return 9187343241974906880L;
		}
		return MatrixUtils.mapPoint(point, sessionState.getMatrix(graphicsLayerImpl));
	}

	@Override
	public final void resize(long size) {
		// size packs width in the high 32 bits and height in the low 32, so (300L << 32) | 200
		// gives width 300 and height 200.
		int width = (int) (size >> 32);
		int height = (int) (size & 0xffffffffL);
		long j = this.transformOrigin;
		float f = width;
		float pivotX = PivotOrigin.fractionX(j) * f;
		RenderNodeBackend graphicsLayerImpl = this.renderNode;
		graphicsLayerImpl.setScaleY(pivotX);
		float f2 = height;
		graphicsLayerImpl.setPivotX(PivotOrigin.fractionY(j) * f2);
		// The current left and top are kept; only when setPosition reports a change is the outline
		// reapplied, the layer marked dirty and the cached matrices dropped.
		if (graphicsLayerImpl.setPosition(graphicsLayerImpl.getLeft(), graphicsLayerImpl.getTop(), graphicsLayerImpl.getLeft() + width, graphicsLayerImpl.getTop() + height)) {
			graphicsLayerImpl.setOutline(this.outlineResolver.getOutline());
			if (!this.isDirty && !this.isDestroyed) {
				this.ownerView.invalidate();
				setDirty(true);
			}
			this.matrixCache.invalidate();
		}
	}

	@Override
	public final void transformMatrix(float[] fArr) {
		float[] matrix = this.matrixCache.getMatrix(this.renderNode);
		MatrixUtils.multiply(fArr, matrix);
	}

	@Override
	public final void updateLayerProperties(LayerProperties scope) {
		int wasClipping;
		int isClipping;
		// Flags from the last call are ORed in: if the last scope had bit 4 and this one has bit
		// 1, both alpha and rotationX are set again.
		int i2 = this.changedFlags | scope.changedFields;
		if ((i2 & 4096) != 0) {
			this.transformOrigin = scope.transformOrigin;
		}
		RenderNodeBackend graphicsLayerImpl = this.renderNode;
		// The clip state before this update, compared below with the state after it to choose
		// between a plain redraw and a new recording.
		boolean clipToOutline = graphicsLayerImpl.getClipToOutline();
		OutlineTracker outlineResolver = this.outlineResolver;
		boolean z = false;
		if (clipToOutline && outlineResolver.isClipping) {
			wasClipping = 1;
		} else {
			wasClipping = 0;
		}
		if ((i2 & 1) != 0) {
			graphicsLayerImpl.setRotationX(scope.rotationX);
		}
		if ((i2 & 2) != 0) {
			graphicsLayerImpl.setRotationY(scope.rotationY);
		}
		if ((i2 & 4) != 0) {
			graphicsLayerImpl.setAlpha(scope.alpha);
		}
		if ((i2 & 8) != 0) {
			graphicsLayerImpl.resetClipBounds();
		}
		if ((i2 & 16) != 0) {
			graphicsLayerImpl.setRotationZ(scope.rotationZ);
		}
		if ((i2 & 32) != 0) {
			graphicsLayerImpl.setPivotY(scope.pivotY);
		}
		if ((i2 & 64) != 0) {
			graphicsLayerImpl.setAmbientShadowColor(GraphicsFunctions.toArgb(scope.ambientShadowColor));
		}
		if ((i2 & 128) != 0) {
			graphicsLayerImpl.setSpotShadowColor(GraphicsFunctions.toArgb(scope.spotShadowColor));
		}
		if ((i2 & 1024) != 0) {
			graphicsLayerImpl.setCameraDistance(scope.cameraDistance);
		}
		if ((i2 & 256) != 0) {
			graphicsLayerImpl.reset();
		}
		if ((i2 & 512) != 0) {
			graphicsLayerImpl.resetPivot();
		}
		if ((i2 & 2048) != 0) {
			graphicsLayerImpl.setTranslationX(scope.translationX);
		}
		if ((4096 & i2) != 0) {
			long j = this.transformOrigin;
			graphicsLayerImpl.setScaleY(PivotOrigin.fractionX(j) * graphicsLayerImpl.getWidth());
			graphicsLayerImpl.setPivotX(PivotOrigin.fractionY(j) * graphicsLayerImpl.getHeight());
		}
		boolean z2 = scope.clip;
		RectangularShape rectangleShape = GraphicsFunctions.rectangleShape;
		// z is true only for a clip with a non-rectangle shape; such clips go through the outline,
		// while rectangle clips go through the bounds.
		if (z2 && scope.shape != rectangleShape) {
			z = true;
		}
		if ((24576 & i2) != 0) {
			graphicsLayerImpl.setClipToOutline(z);
			graphicsLayerImpl.setClipToBounds(scope.clip && scope.shape == rectangleShape);
		}
		if ((131072 & i2) != 0) {
			graphicsLayerImpl.applyPendingDisplayList();
		}
		if ((i2 & 32768) != 0) {
			graphicsLayerImpl.updateRenderNodeState();
		}
		// The result of update, together with the before and after clip states, picks the
		// invalidation path below.
		boolean update = outlineResolver.update(scope.outline, scope.alpha, z, scope.pivotY, scope.size);
		if (outlineResolver.outlineDirty) {
			graphicsLayerImpl.setOutline(outlineResolver.getOutline());
		}
		if (z && outlineResolver.isClipping) {
			isClipping = 1;
		} else {
			isClipping = 0;
		}
		AndroidComposeView androidComposeView = this.ownerView;
		// When clipping is unchanged and either off or without an outline change, a view redraw is
		// enough; otherwise the layer is marked dirty so the next draw records again.
		if (wasClipping == isClipping && (isClipping == 0 || !update)) {
			if (Build.VERSION.SDK_INT >= 26) {
				Api26Helper.invalidateView(androidComposeView);
			} else {
				androidComposeView.invalidate();
			}
		} else if (!this.isDirty && !this.isDestroyed) {
			androidComposeView.invalidate();
			setDirty(true);
		}
		// A layer that was not drawn with a shadow but now has elevation asks its parent layer to
		// redraw, if that callback is set.
		if (!this.isDrawingWithShadow && graphicsLayerImpl.getElevation() > 0.0f) {
			InvalidateAction invalidateAction = this.invalidateParentLayer;
			if (invalidateAction != null) {
				invalidateAction.invoke();
			}
		}
		if ((i2 & 7963) != 0) {
			this.matrixCache.invalidate();
		}
		// Kept so the next call applies these fields again through the OR at its start.
		this.changedFlags = scope.changedFields;
	}

	@Override
	public final void inverseTransform(float[] fArr) {
		float[] inverseMatrix = this.matrixCache.getInverseMatrix(this.renderNode);
		if (inverseMatrix != null) {
			MatrixUtils.multiply(fArr, inverseMatrix);
		}
	}

	@Override
	public final void drawLayer(DrawCanvas drawCanvas, LayerParent layerParent) {
		boolean z;
		Canvas nativeCanvas = CanvasUtils.getNativeCanvas(drawCanvas);
		boolean isHardwareAccelerated = nativeCanvas.isHardwareAccelerated();
		RenderNodeBackend graphicsLayerImpl = this.renderNode;
		if (isHardwareAccelerated) {
			// Records again only when dirty or when no display list exists; saveForShadow and
			// restoreForShadow wrap the replay only when elevation is positive.
			updateDisplayList();
			if (graphicsLayerImpl.getElevation() > 0.0f) {
				z = true;
			} else {
				z = false;
			}
			this.isDrawingWithShadow = z;
			if (z) {
				drawCanvas.saveForShadow();
			}
			graphicsLayerImpl.draw(nativeCanvas);
			if (this.isDrawingWithShadow) {
				drawCanvas.restoreForShadow();
				return;
			}
			return;
		}
		// On a software canvas the node is not replayed, so its bounds, alpha, matrix and clip are
		// applied here and the draw block runs directly.
		float left = graphicsLayerImpl.getLeft();
		float top = graphicsLayerImpl.getTop();
		float right = graphicsLayerImpl.getRight();
		float bottom = graphicsLayerImpl.getBottom();
		if (graphicsLayerImpl.getAlpha() < 1.0f) {
			PaintWrapper paint = this.layerPaint;
			if (paint == null) {
				paint = GraphicsFunctions.createPaint();
				this.layerPaint = paint;
			}
			paint.setAlpha(graphicsLayerImpl.getAlpha());
			// Alpha below 1 draws into an offscreen layer over the node's bounds so that all of
			// the content fades together.
			nativeCanvas.saveLayer(left, top, right, bottom, (Paint) paint.nativePaint);
		} else {
			drawCanvas.save();
		}
		drawCanvas.translate(left, top);
		drawCanvas.concat(this.matrixCache.getMatrix(graphicsLayerImpl));
		if (graphicsLayerImpl.getClipToOutline() || graphicsLayerImpl.getClipToBounds()) {
			this.outlineResolver.clip(drawCanvas);
		}
		DrawBlock drawBlock = this.drawBlock;
		if (drawBlock != null) {
			drawBlock.invoke(drawCanvas, null);
		}
		drawCanvas.restore();
		// The block has just run, so the layer counts as clean.
		setDirty(false);
	}

	@Override
	public final void move(long position) {
		RenderNodeBackend graphicsLayerImpl = this.renderNode;
		int left = graphicsLayerImpl.getLeft();
		int top = graphicsLayerImpl.getTop();
		// position packs x in the high 32 bits and y in the low 32; an unchanged position returns
		// before any invalidation or cache reset.
		int x = (int) (position >> 32);
		int y = (int) (position & 0xffffffffL);
		if (left == x && top == y) {
			return;
		}
		if (left != x) {
			graphicsLayerImpl.offsetLeftAndRight(x - left);
		}
		if (top != y) {
			graphicsLayerImpl.setBackgroundColor(y - top);
		}
		if (Build.VERSION.SDK_INT >= 26) {
			Api26Helper.invalidateView(this.ownerView);
		} else {
			this.ownerView.invalidate();
		}
		this.matrixCache.invalidate();
	}

	@Override
	public final void updateDisplayList() {
		boolean z = this.isDirty;
		RenderNodeBackend graphicsLayerImpl = this.renderNode;
		// A clean layer that already holds a display list keeps it.
		if (!z && graphicsLayerImpl.hasDisplayList()) {
			return;
		}
		OutlineTracker outlineResolver;
		ClipPath clipPath;
		// A clip path is passed only when clipping to a non-rectangle outline; rectangle clips are
		// left to the node's bounds clip.
		if (graphicsLayerImpl.getClipToOutline() && (outlineResolver = this.outlineResolver).isClipping) {
			outlineResolver.updateClipPath();
			clipPath = outlineResolver.clipPath;
		} else {
			clipPath = null;
		}
		DrawBlock drawBlock = this.drawBlock;
		if (drawBlock != null) {
			// With no draw block, as after destroy, nothing is recorded, but the layer is still
			// marked clean below.
			graphicsLayerImpl.record(this.canvasHolder, clipPath, new ScopeBlock(26, drawBlock));
		}
		setDirty(false);
	}

	@Override
	public final void reuse(DrawBlock drawBlock, InvalidateAction invalidateParentLayer) {
		// Clears dirty first so the owner hears of it, then resets the flags and pivot; the render
		// node's own properties are left as they are.
		setDirty(false);
		this.isDestroyed = false;
		this.isDrawingWithShadow = false;
		this.transformOrigin = PivotOrigin.CENTER;
		this.drawBlock = drawBlock;
		this.invalidateParentLayer = invalidateParentLayer;
	}

	@Override
	public final void mapBounds(RectBounds rect, boolean z) {
		RenderNodeBackend graphicsLayerImpl = this.renderNode;
		SessionState sessionState = this.matrixCache;
		if (z) {
			float[] inverseMatrix = sessionState.getInverseMatrix(graphicsLayerImpl);
			// A matrix with no inverse collapses the rectangle to all zeros.
			if (inverseMatrix == null) {
				rect.left = 0.0f;
				rect.top = 0.0f;
				rect.right = 0.0f;
				rect.bottom = 0.0f;
				return;
			}
			MatrixUtils.mapRect(inverseMatrix, rect);
			return;
		}
		float[] matrix = sessionState.getMatrix(graphicsLayerImpl);
		MatrixUtils.mapRect(matrix, rect);
	}

	public final void setDirty(boolean dirty) {
		// Only a real change reaches the owner's s call, so repeating the same value has no
		// effect.
		if (dirty != this.isDirty) {
			this.isDirty = dirty;
			this.ownerView.s(this, dirty);
		}
	}

	@Override
	public final void destroy() {
		RenderNodeBackend graphicsLayerImpl = this.renderNode;
		// The display list is discarded only if one exists, and the callbacks are dropped so later
		// recordings do nothing.
		if (graphicsLayerImpl.hasDisplayList()) {
			graphicsLayerImpl.discardDisplayList();
		}
		this.drawBlock = null;
		this.invalidateParentLayer = null;
		this.isDestroyed = true;
		setDirty(false);
		AndroidComposeView androidComposeView = this.ownerView;
		androidComposeView.D0_3 = true;
		androidComposeView.A(this);
	}

	@Override
	public final void invalidate() {
		// The guard makes repeated invalidations before the next draw cost nothing and skips
		// destroyed layers.
		if (!this.isDirty && !this.isDestroyed) {
			this.ownerView.invalidate();
			setDirty(true);
		}
	}
}
