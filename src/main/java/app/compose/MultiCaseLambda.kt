/*
 * Defers one of many unrelated actions behind a no-argument function. The constructor captures up
 * to three values and an invokeId. invoke casts those values to the types the chosen branch needs,
 * then builds an object, updates state or schedules work. Every call reads the captured objects
 * again, so results reflect their state at call time, not at construction. Depending on the
 * branch, the return value is a newly built object, a list, true, null or Unit.
 */
package app.compose

import app.attach.AttachListener
import app.camera.AnimatorType
import app.camera.CameraAnimator
import app.camera.animators.AnchorAnimator
import app.camera.animators.BearingAnimator
import app.camera.animators.CameraValueAnimator
import app.camera.animators.CenterAnimator
import app.camera.animators.PaddingAnimator
import app.camera.animators.PitchAnimator
import app.camera.animators.ZoomAnimator
import app.collections.VectorList
import app.coroutines.Builders
import app.credentials.ResultCallback
import app.drawing.ShapeBackgroundNode
import app.geometry.Bounds
import app.graphics.DrawCanvas
import app.http.CertPinner
import app.http.ServerAddress
import app.http.TlsHandshake
import app.keys.KeyIndexMap
import app.layers.DrawLayer
import app.lazylayout.ItemContentProvider
import app.lazylist.ListIntervalContent
import app.lazylist.ListItemProvider
import app.lazylist.ListScope
import app.lazylist.ListState
import app.mapplugin.MapPluginDelegate
import app.maps.MapHolder
import app.listeners.AnimatorEndListener
import app.node.LayoutCoordinator
import app.node.MeasureDelegate
import app.node.NodeDrawScope
import app.node.NodeLayoutState
import app.node.PlacingCoordinator
import app.node.TreeNode
import app.platform.ContainerListener
import app.platform.HostView
import app.platform.UriOpener
import app.ranges.IndexRange
import app.requesters.IntoViewResponder
import app.runtime.MutableValue
import app.runtime.ValueHolder
import app.scopes.ContextScope
import app.scroll.ScrollAnimator
import app.scroll.ScrollIntoViewNode
import app.scroll.ScrollSpec
import app.scroll.ViewRequest
import app.text.AnnotatedItem
import app.text.ClickLink
import app.text.TextLink
import app.text.UrlLink
import app.ui3.CertificateCleaner
import app.ui3.ViewTags
import app.units.IntSizes
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.geofencing.MapGeofencingConsent
import com.mapbox.maps.module.MapTelemetry
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** Parameterless lambda whose body is chosen by [invokeId] and works on up to three captured values. */
class MultiCaseLambda(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val invokeId: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Shortcut for branch 12, with responder, coordinator and bounds provider stored as arg1, arg2
     * and arg3.
     */
    constructor(
        responder: IntoViewResponder,
        coordinator: LayoutCoordinator,
        boundsProvider: Function0<*>,
    ) : this(responder, coordinator, boundsProvider, 12)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any invokeId not matched below, including negative values and values above 18, runs the
        // final executor branch.
        when (this.invokeId) {
            0 -> {
                // Builds a new PickerState on every call from the captured range, constraints and
                // locale.
                return PickerState(
                    null,
                    null,
                    (this.arg1 as IndexRange),
                    0,
                    (this.arg2 as DateConstraints),
                    (this.arg3 as Locale)
                )
            }

            1 -> {
                val sheetState = this.arg1 as SheetState
                // The hide job starts only if confirmChange approves Hidden. If it refuses,
                // nothing is launched and the arg3 callback is never run.
                if ((sheetState.swipeState.confirmChange.invoke(SheetValue.Hidden) as Boolean)) {
                    val task = Builders.launch(
                        (arg2 as ContextScope),
                        null,
                        HideSheetJob(
                            (sheetState),
                            null
                        ),
                        3,
                    )
                    // The completion handler gets the sheet state and the arg3 callback and runs
                    // once the launched job finishes.
                    task.onCompletion(HideCompletion(
                        (sheetState),
                        (arg3 as Function0<*>),
                        0
                    ))
                }
                return Unit
            }

            2 -> {
                val sheetState = this.arg1 as SheetState
                if ((sheetState.swipeState.confirmChange.invoke(SheetValue.Expanded) as Boolean)) {
                    Builders.launch(
                        (arg2 as ContextScope),
                        null,
                        ExpandSheetJob(
                            (arg3 as SheetState),
                            null
                        ),
                        3,
                    )
                }
                // Returns true whether or not confirmChange approved Expanded and a job was
                // launched.
                return true
            }

            3 -> {
                val cleaner: CertificateCleaner? =
                    (arg1 as CertPinner).cleaner
                var list = arg2 as List<Certificate>
                // With no cleaner the list is returned as received; otherwise it is first cleaned
                // for the host string in arg3.
                if (cleaner != null) {
                    list = cleaner.clean((arg3 as String), list)
                }
                // Every element is cast to X509Certificate, so a certificate of any other type
                // throws ClassCastException.
                return list.map { certificate -> certificate as X509Certificate }
            }

            4 -> {
                // Unlike branch 3, this branch needs a cleaner; with none, the !! throws
                // NullPointerException before the handshake is read.
                val cleaner = (arg1 as CertPinner).cleaner!!
                val list = (arg2 as TlsHandshake).peerCertificates()
                // The handshake's peer certificates are cleaned for the host of the server address
                // URL.
                return cleaner.clean(
                    (arg3 as ServerAddress).url.host,
                    list
                )
            }

            5 -> {
                // The map held by arg1 must be a MapboxMap, or the cast throws.
                return MapPluginDelegate(
                    (arg1 as MapHolder).map as MapboxMap,
                    (arg2 as MapTelemetry),
                    (arg3 as MapGeofencingConsent)
                )
            }

            6 -> {
                val animator = arg3 as ValueAnimator
                val camera = arg1 as CameraAnimator
                val cameraValueAnimator = this.arg2 as CameraValueAnimator
                // Adds this animator to runningAnimators on each call, before its value is
                // applied.
                camera.runningAnimators.add(cameraValueAnimator)
                // Only the option matching the animator's subclass is set. The safe casts pass
                // null when the animated value has another type. An animator of none of these six
                // classes sets nothing but still reaches commit.
                when (cameraValueAnimator) {
                    is CenterAnimator -> {
                        camera.optionsBuilder.center(cameraValueAnimator.getAnimatedValue() as? Point)
                    }

                    is ZoomAnimator -> {
                        camera.optionsBuilder.zoom(cameraValueAnimator.getAnimatedValue() as? Double)
                    }

                    is AnchorAnimator -> {
                        camera.optionsBuilder.anchor(cameraValueAnimator.getAnimatedValue() as? ScreenCoordinate)
                    }

                    is PaddingAnimator -> {
                        camera.optionsBuilder.padding(cameraValueAnimator.getAnimatedValue() as? EdgeInsets)
                    }

                    is BearingAnimator -> {
                        camera.optionsBuilder.bearing(cameraValueAnimator.getAnimatedValue() as? Double)
                    }

                    is PitchAnimator -> {
                        camera.optionsBuilder.pitch(cameraValueAnimator.getAnimatedValue() as? Double)
                    }
                }
                if ((cameraValueAnimator.type() == AnimatorType.ANCHOR)) {
                    // For anchor animators the anchor is also set directly, read from the
                    // ValueAnimator in arg3 rather than from arg2. This plain cast throws if that
                    // value is not a ScreenCoordinate.
                    camera.setAnchor(animator.animatedValue as ScreenCoordinate)
                }
                camera.commit()
                return Unit
            }

            7 -> {
                val camera = this.arg3 as CameraAnimator
                // Registers a camera end listener, then the adapter from arg2, on the same
                // AnimatorSet.
                val endListener = AnimatorEndListener(2, camera)
                val animatorSet: Animator = arg1 as AnimatorSet
                animatorSet.addListener(endListener)
                animatorSet.addListener(this.arg2 as AnimatorListenerAdapter)
                return Unit
            }

            8 -> {
                // Computes the outline for the current canvas size and layout direction and hands
                // it back through the ObjectRef in arg1, since the lambda itself returns Unit.
                val shape = (this.arg2 as ShapeBackgroundNode).shape
                val drawScope = arg3 as NodeDrawScope
                val outline = shape.outlineFor(
                    drawScope.canvasScope.drawContext.size(),
                    drawScope.getLayoutDirection(),
                    drawScope,
                )
                (this.arg1 as Ref.ObjectRef<Any?>).element = outline
                return Unit
            }

            9 -> {
                // Runs three steps in order: resumes visible requests, refreshes focus tracking,
                // then sets the animator's target delta.
                val scrollNode = arg1 as ScrollIntoViewNode
                val queue = scrollNode.requests
                // Resume every pending request, newest first, whose bounds are already fully visible.
                while (queue.items.isNotEmpty()) {
                    val items = queue.items
                    if (items.isEmpty()) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val last = items.size - 1
                    // A request whose bounds provider returns null counts as visible and is
                    // resumed.
                    val bounds = (items.content[last] as ViewRequest).bounds.invoke() as Bounds?
                    if (bounds != null && !scrollNode.isFullyVisible(bounds, scrollNode.viewportSize)) {
                        // Stops at the newest request that is still clipped, so older requests
                        // behind it stay queued even if they are visible.
                        break
                    }
                    (items.removeAt(items.size - 1) as ViewRequest).continuation.resume(Unit)
                }
                // Focus tracking is switched off once the focused bounds fit in the viewport; it
                // stays on while they are null or still clipped.
                if (scrollNode.trackingFocused) {
                    val focused = scrollNode.focusedBounds()
                    if (focused != null && scrollNode.isFullyVisible(focused, scrollNode.viewportSize)) {
                        scrollNode.trackingFocused = false
                    }
                }
                // The delta is computed only after the queue and the focus flag have been updated.
                val delta = ScrollIntoViewNode.scrollDelta(scrollNode, arg3 as ScrollSpec)
                (arg2 as ScrollAnimator).targetDelta = delta
                return Unit
            }

            10 -> {
                // Each call builds a new KeyIndexMap and ListItemProvider from the current
                // interval content and the list's current range.
                val intervals = (arg1 as ValueHolder).getValue() as ListIntervalContent
                val listState = arg2 as ListState
                val range = listState.position.rangeState.getValue() as IndexRange
                val keyMap = KeyIndexMap(range, intervals)
                return ListItemProvider(
                    listState,
                    intervals,
                    (arg3 as ListScope),
                    keyMap,
                )
            }

            11 -> {
                // The item count comes from calling arg3 now and truncating the returned Number to
                // Int.
                return ItemContentProvider(
                    (arg1 as MutableValue).getValue() as Function3<*, *, *, *>,
                    (arg2 as MutableValue).getValue() as Function1<*, *>,
                    ((arg3 as Function0<*>).invoke() as Number).toInt()
                )
            }

            12 -> {
                val coordinator = this.arg2 as LayoutCoordinator
                val boundsProvider = this.arg3 as Function0<*>
                val responder = this.arg1 as IntoViewResponder
                val rect = IntoViewResponder.localRect(
                    responder,
                    coordinator,
                    boundsProvider as Function0<Bounds?>
                )
                // When localRect gives null, the lambda returns null without checking the
                // viewport.
                if (rect != null) {
                    val scrollNode = responder.scrollNode
                    // A packed viewport size of 0 means the scroll node has not been placed yet,
                    // so the request fails with IllegalStateException.
                    if (IntSizes.areEqual(scrollNode.viewportSize, 0L)) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping the sign bit of both packed components negates the offset.
                    return rect.translate(scrollNode.offsetFor(rect, scrollNode.viewportSize) xor -0x7fffffff80000000L)
                }
                return null
            }

            13 -> {
                val delegate = this.arg1 as MeasureDelegate
                val layoutState = delegate.layoutState
                // The first pass saves each child's placeOrder into previousPlaceOrder. It then
                // sets placeOrder to Int.MAX_VALUE as a not-yet-placed marker and moves usageState
                // 2 to 3.
                layoutState.placedChildren = 0
                val children = layoutState.node.childVector()
                val childCount = children.size
                if (childCount > 0) {
                    val content = children.content
                    var index = 0
                    do {
                        val child = (content[index] as TreeNode).layoutState().measureDelegate!!
                        child.previousPlaceOrder = child.placeOrder
                        child.placeOrder = Int.MAX_VALUE
                        if (child.usageState == 2) {
                            child.usageState = 3
                        }
                        index++
                    } while (index < childCount)
                }
                val sameLayoutState = delegate.layoutState
                val nodes = sameLayoutState.node.childVector()
                val nodeCount = nodes.size
                // Clears every child's usedDuringParentLayout before the children are placed.
                if (nodeCount > 0) {
                    val content = nodes.content
                    var index = 0
                    do {
                        (content[index] as TreeNode).layoutState().measureDelegate!!.alignmentLines.usedDuringParentLayout = false
                        index++
                    } while (index < nodeCount)
                }
                val lookahead = delegate.innerCoordinator().lookaheadDelegate
                val otherLayoutState = this.arg3 as NodeLayoutState
                // When a lookahead delegate exists, each child lookahead takes the parent's
                // placingForAlignment value while placeChildren runs and is reset to false right
                // after. These children come from the node in arg3, not from the delegate's node.
                if (lookahead != null) {
                    val placing = lookahead.placingForAlignment
                    val list = otherLayoutState.node.children() as VectorList
                    val size = list.vector.size
                    for (i in 0..<size) {
                        ((list.get(i) as TreeNode).chain.coordinator as LayoutCoordinator).lookahead().also { childLookahead ->
                            if (childLookahead != null) {
                                childLookahead.placingForAlignment = placing
                            }
                        }
                    }
                }
                (this.arg2 as PlacingCoordinator).measureResult().placeChildren()
                // lookaheadDelegate is read again after placement rather than reusing the earlier
                // value.
                if ((delegate.innerCoordinator().lookaheadDelegate != null)) {
                    val list = otherLayoutState.node.children() as VectorList
                    val size = list.vector.size
                    for (i in 0..<size) {
                        ((list.get(i) as TreeNode).chain.coordinator as LayoutCoordinator).lookahead().also { childLookahead ->
                            if (childLookahead != null) {
                                childLookahead.placingForAlignment = false
                            }
                        }
                    }
                }
                val node = sameLayoutState.node
                val placedNodes = node.childVector()
                val placedCount = placedNodes.size
                if (placedCount > 0) {
                    val content = placedNodes.content
                    var index = 0
                    do {
                        val child = (content[index] as TreeNode).layoutState().measureDelegate!!
                        val previousOrder = child.previousPlaceOrder
                        val currentOrder = child.placeOrder
                        // A child still holding Int.MAX_VALUE was not placed in this pass and is
                        // marked not placed, unless it also held that marker before. For example,
                        // previous 3 and current MAX marks it; previous MAX and current MAX leaves
                        // it alone.
                        if (previousOrder != currentOrder && currentOrder == Int.MAX_VALUE) {
                            child.markNotPlaced()
                        }
                        index++
                    } while (index < placedCount)
                }
                val finalNodes = node.childVector()
                val finalCount = finalNodes.size
                if (finalCount > 0) {
                    val content = finalNodes.content
                    var index = 0
                    do {
                        val child = (content[index] as TreeNode).layoutState().measureDelegate!!
                        val alignmentLines = child.alignmentLines
                        // Copies the flag set during this placement into
                        // previouslyUsedDuringParentLayout.
                        alignmentLines.previouslyUsedDuringParentLayout = alignmentLines.usedDuringParentLayout
                        index++
                    } while (index < finalCount)
                }
                return Unit
            }

            14 -> {
                LayoutCoordinator.sharedPaint
                (this.arg1 as LayoutCoordinator).drawContent(
                    (this.arg2 as DrawCanvas),
                    (this.arg3 as DrawLayer)
                )
                return Unit
            }

            15 -> {
                // Undoes two registrations: the attach-state listener on the view, and the
                // container listener held in the view's tag holder.
                val view: View = arg1 as HostView
                view.removeOnAttachStateChangeListener(this.arg2 as AttachListener)
                ViewTags.holderFor(view).listeners.remove(this.arg3 as ContainerListener)
                return Unit
            }

            16 -> {
                // The item must be a TextLink, or the cast throws. Only a UrlLink opens anything,
                // and an IllegalArgumentException from the opener is swallowed.
                val link = (this.arg2 as AnnotatedItem).item as TextLink
                val opener = this.arg3 as UriOpener
                if (link is UrlLink) {
                    try {
                        opener.open(link.url)
                    } catch (e: IllegalArgumentException) {
                        // a URL the opener rejects is ignored
                    }
                } else if (link is ClickLink) {
                    // nothing to open
                }
                return Unit
            }

            // This branch, branch 18 and the final branch each post a runnable carrying a result
            // callback to an executor. They differ in the constant and the third value passed to
            // it.
            17 -> {
                (this.arg1 as Executor).execute(
                    com.mapbox.maps.renderer.egl.a_2(
                        25,
                        this.arg2 as ResultCallback,
                        this.arg3 as Ref.ObjectRef<*>,
                    )
                )
                return Unit
            }

            18 -> {
                // Logs the failure with the error text, then posts a runnable that carries the
                // same exception to the callback.
                val error = this.arg1 as Exception
                io.sentry.android.core.N_2.k(
                    (("PlayServicesImpl")),
                    (("During clear credential sign out failed with " + error))
                )
                (this.arg2 as Executor).execute(
                    com.mapbox.maps.renderer.egl.a_2(
                        26,
                        this.arg3 as ResultCallback,
                        error,
                    )
                )
                return Unit
            }

            else -> {
                (this.arg1 as Executor).execute(
                    com.mapbox.maps.renderer.egl.a_2(
                        27,
                        this.arg2 as ResultCallback,
                        (this.arg3)
                    )
                )
                return Unit
            }
        }
    }
}
