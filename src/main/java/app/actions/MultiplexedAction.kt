/*
 * Bundles many small callbacks into one function type: kind chooses the behaviour, and first and
 * second hold whatever that behaviour captured. The caller passes one argument per invocation,
 * such as a LazyListScope, LayoutCoordinates, a MapView, a DrawScope or a Density. List-building
 * kinds register lazy list items whose content type comes from ListItemCallback or
 * ListContentType. Other kinds update MutableState or MutableIntState values, drive navigation
 * options, autofill, view models or intents. Several kinds register a listener or observer and
 * return a CleanupAction holding the registered pair. Every cast is unchecked, so the wrong
 * capture or argument type fails with ClassCastException at call time, not at construction.
 */
package app.actions

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptionsBuilder
import app.navigation.CleanupAction
import app.navigation.InclusiveRoute
import app.navigation.NavigateTo
import app.navigation.PopTarget
import app.common.ViewLayoutListener
import app.content.HeaderContent
import app.details.DetailsHolder
import app.entity.AddressGalleryViewEntity
import app.events.EventsHolder
import app.events.details.EventDetailViewModel
import app.events.screens.EventDetailScreenState
import app.events.screens.EventInfoNavigation
import app.events.state.ReagentsState
import app.headlines.EventDisplayHolder
import app.items.ItemInformation
import app.jobs.StateSyncJob
import app.lifecycle.LifecycleCallbacks
import app.lists.ItemRowContent
import app.map.IndexedItemContent
import app.map.ListContentType
import app.map.ListRowContent
import app.map.MapViewModel
import app.map.events.GeocodingViewEntity
import app.observers.LifecycleObserverAdapter
import app.photo.PhotoViewerViewEntity
import app.search.SearchResultHandler
import app.ui3.EventScreens
import com.mapbox.maps.MapView
import com.stripe.android.core.model.Country
import com.stripe.android.view.CountryTextInputLayout
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import D0.f
import D0.d
import D0.g
import D0.e
import D0.m
import D0.H

/**
 * first and second are untyped and reinterpreted per kind; there are 29 numbered kinds (0–28) plus
 * a default branch.
 */
class MultiplexedAction(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    /**
     * Lets callers pass a function for second without widening it to Any? first; it only forwards
     * to the primary constructor.
     */
    constructor(kind: Int, first: Any?, second: (Any?) -> Any?) : this(kind, first, second as Any?)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Most branches return Unit; kinds 1, 17 and 26 return a CleanupAction, 14 a TextView, 12
        // the result of yb.j, and the default branch an IntOffset.
        when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                val list = first as ArrayList<*>
                val count = list.size
                // Kind 0: the ListItemCallback of kind 0 answers null for every valid index, so
                // all rows share one content type; the row count is taken once, when the scope
                // block runs.
                val contentType = ListItemCallback(0, list)
                val onClick = second as (Any?) -> Any?
                val content = ListItemContent(list, onClick, list, 0)
                scope.items(count, null, contentType, composableLambdaInstance(-1091073711, true, content) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            1 -> {
                val imeVisible = second as MutableState<*>
                val view = first as View
                val listener = ViewLayoutListener(view, imeVisible)
                // Kind 1: the listener is registered here and the same view and listener are
                // returned inside a CleanupAction of kind 0.
                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                return CleanupAction(0, view, listener)
            }
            2 -> {
                val builder = p1 as NavOptionsBuilder
                val navigateTo = first as NavigateTo
                // Kind 2: launchSingleTop is set on every navigation; popUpTo is added only when
                // the target exists and a route resolves.
                builder.launchSingleTop = true
                val target = navigateTo.popUpTo
                if (target != null) {
                    // A Named target takes its route from second, and a null there skips popUpTo
                    // entirely; an InclusiveRoute supplies its own route.
                    val route = when (target) {
                        is PopTarget.Named -> second as String?
                        is InclusiveRoute -> target.route
                    }
                    if (route != null) {
                        builder.popUpTo(route) { inclusive = target.isInclusive() }
                    }
                }
                return Unit
            }
            3 -> {
                val mapView = p1 as MapView
                (first as MutableState<Any?>).value = mapView
                // Creates an annotation manager and registers it with the annotation plugin
                val plugin = mapView.getPlugin<d8.f_2>("MAPBOX_ANNOTATION_PLUGIN_ID")!!
                val manager: d8.e_2 = e8.c_2(plugin.w)
                manager.d = plugin.y
                manager.e = plugin.z
                // The plugin keeps only a WeakReference, so this list alone does not keep the
                // manager alive; the second state holds the strong reference.
                plugin.x.add(WeakReference(manager))
                (second as MutableState<Any?>).value = manager
                return Unit
            }
            4 -> {
                val mapView = p1 as MapView
                val geocodeHolder = second as MutableState<*>
                // Kind 4: the second state must currently hold a ReagentsState, read at call time,
                // not when the action was built.
                EventScreens.requestEventsInView(mapView, (geocodeHolder.value as ReagentsState).projector, first as MapViewModel)
                return Unit
            }
            5 -> {
                val scope = p1 as LazyListScope
                val holder = first as EventsHolder
                val count = holder.feeSchedule.size
                val items = holder.feeSchedule
                // Kind 5: the fee schedule is the list passed to both the content-type callback
                // and the item content.
                val contentType = ListItemCallback(1, items)
                val onClick = second as (Any?) -> Any?
                val content = IndexedItemContent(items, count, onClick, 3)
                scope.items(items.size, null, contentType, composableLambdaInstance(-1091073711, true, content) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            6 -> {
                val coordinates = p1 as LayoutCoordinates
                // Kind 6: measured height plus 16dp converted with the captured density; at
                // density 2.0 a 200px height gives 200 + 32 = 232. toInt truncates a fractional
                // pixel value.
                val height = coordinates.size.height + with(first as Density) { 16.dp.toPx() }.toInt()
                (second as MutableIntState).intValue = height
                return Unit
            }
            7 -> {
                val scope = p1 as LazyListScope
                val holder = first as EventDisplayHolder
                val count = holder.headline.size
                val items = holder.headline
                // Kind 7 uses ListContentType instead of ListItemCallback for the headline rows.
                val contentType = ListContentType(items, 1)
                val onClick = second as (Any?) -> Any?
                val content = IndexedItemContent(items, count, onClick, 0)
                scope.items(items.size, null, contentType, composableLambdaInstance(-1091073711, true, content) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            // Kind 8 ignores its argument and removes the runnable held in second from first's w.
            8 -> {
                (first as Cd.d_2).w.removeCallbacks(second as C.c_2)
                return Unit
            }
            9 -> {
                val focusState = p1 as FocusState
                val node = first as AutofillNode
                // Kind 9: acts only when the node has a bounding box and an Autofill is available;
                // gaining focus requests autofill and losing it cancels.
                if (node.boundingBox != null) {
                    val autofill = second as Autofill?
                    if (autofill != null) {
                        if (focusState.isFocused) {
                            autofill.requestAutofillForNode(node)
                        } else {
                            autofill.cancelAutofillForNode(node)
                        }
                    }
                }
                return Unit
            }
            10 -> {
                val index = p1 as Int
                // Kind 10: p1 is a character offset; start and end are both that offset, so only
                // URL annotations covering it match. An empty list is still passed to the
                // callback.
                val annotations = (first as AnnotatedString).getStringAnnotations("URL", index, index)
                (second as (Any?) -> Any?).invoke(annotations)
                return Unit
            }
            11 -> {
                val scope = p1 as LazyListScope
                val list = first as ArrayList<*>
                val count = list.size
                val contentType = ListItemCallback(2, list)
                // Kind 11: the row callback takes two arguments, unlike the single-argument
                // callbacks of other list kinds.
                val onItem = second as (Any?, Any?) -> Any?
                val content = ItemRowContent(list, onItem, 0)
                scope.items(count, null, contentType, composableLambdaInstance(-1091073711, true, content) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            12 -> {
                // Kind 12: a null options value gives a null key, which is passed to yb.j
                // unchanged.
                val options = p1 as yb.u0_2?
                val key = options?.w
                return yb.j(first as Context, key, second as ed.j)
            }
            13 -> {
                val scope = p1 as LazyListScope
                val details = (first as DetailsHolder).details
                val count = details.size
                val contentType = ListItemCallback(3, details)
                val onClick = second as (Any?) -> Any?
                val content = ItemRowContent(details, onClick, 1)
                scope.items(count, null, contentType, composableLambdaInstance(-632812321, true, content) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            14 -> {
                val parent = p1 as ViewGroup
                // Kind 14: attachToRoot is false, so the parent only supplies layout params; the
                // inflated root must be a TextView or the cast throws.
                val view = LayoutInflater.from(first as Context).inflate((second as CountryTextInputLayout).E1, parent, false)
                return view as TextView
            }
            15 -> {
                val country = p1 as Country?
                val layout = first as CountryTextInputLayout
                // Kind 15: a null country clears the selected code and shows the error text from
                // second; a non-null country clears and disables the error.
                layout.selectedCountryCode = country?.code
                if (country != null) {
                    layout.error = null
                    layout.isErrorEnabled = false
                } else {
                    layout.error = second as String?
                    layout.isErrorEnabled = true
                }
                return Unit
            }
            16 -> {
                // Kind 16: the item callback in second runs before the no-argument callback in
                // first.
                val info = p1 as ItemInformation
                (second as (Any?) -> Any?).invoke(info)
                (first as () -> Any?).invoke()
                return Unit
            }
            17 -> {
                val state = second as v0.S0_2
                // Kind 17: the sync job is launched in the captured scope right away, and a
                // CleanupAction of kind 2 holding that scope and state is returned.
                val job = StateSyncJob(state, null)
                val scope = first as CoroutineScope
                scope.launch(block = job as suspend CoroutineScope.() -> Unit)
                return CleanupAction(2, scope, state)
            }
            18 -> {
                val coordinates = p1 as LayoutCoordinates
                // Kind 18: the width is split evenly with integer division, so 1000px over 3
                // entries gives 333; an empty list throws ArithmeticException.
                val width = coordinates.size.width / (first as List<*>).size
                (second as MutableIntState).intValue = width
                return Unit
            }
            19 -> {
                val state = p1 as J9.l_2
                val payload = state.b.a() as J9.i_2?
                val viewModel = first as J9.B_2
                if (payload != null) {
                    val ordinal = payload.e.ordinal
                    val account = second as ga.m2_2
                    val selectedIds = state.e
                    // Kind 19: ordinal 0 replaces the selection with this account alone; ordinal 1
                    // toggles it, so {a, b} becomes {a} on clicking b and {a, b, c} on clicking c.
                    val newIds = when (ordinal) {
                        0 -> setOf(account.y)
                        1 -> {
                            val contains = selectedIds.contains(account.y)
                            val id = account.y
                            if (contains) selectedIds - id else selectedIds + id
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Retries until compareAndSet succeeds, so a concurrent update to viewModel.y
                    // between read and write is not overwritten; only the id set is replaced in
                    // the copy.
                    while (true) {
                        val stateFlow = viewModel.y
                        val current = stateFlow.value
                        val old = current as J9.l_2
                        if (stateFlow.compareAndSet(current, J9.l_2.a(old, null, null, null, newIds, null, 47))) break
                    }
                    val scope = viewModel.viewModelScope
                    val reportSelection = payload.f
                    // The coroutine receives both the new ids and the ids before the click, along
                    // with the payload's f value.
                    scope.launch(block = J9.q_2(newIds, selectedIds, viewModel, reportSelection, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    // A click with no payload changes no state and only reports the message.
                    viewModel.m0.b("account clicked without available payload.", null)
                }
                return Unit
            }
            20 -> {
                (first as Jd.d_2).g(null)
                return Unit
            }
            21 -> {
                val coordinates = p1 as LayoutCoordinates
                // Kind 21 splits the width like kind 18 and also throws on an empty list.
                val width = coordinates.size.width / (first as ArrayList<*>).size
                (second as MutableIntState).intValue = width
                return Unit
            }
            22 -> {
                val scope = p1 as LazyListScope
                val data = first as ga.f2
                // Kind 22: the header item is added before the rows, so it always sits at index 0
                // of the lazy list.
                val header = HeaderContent(data, 0)
                scope.item(content = composableLambdaInstance(-1236118734, true, header) as @Composable LazyItemScope.() -> Unit)
                val rows = data.w.w
                val count = rows.size
                val contentType = ListContentType(rows, 6)
                val onClick = second as (Any?) -> Any?
                val content = ListRowContent(2, rows, onClick)
                scope.items(count, null, contentType, composableLambdaInstance(-632812321, true, content) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            // Kind 23 ignores its argument and opens a fixed support address through the
            // UriHandler.
            23 -> {
                (first as UriHandler).openUri("https://support.link.co/contact/email?skipVerification=true")
                return Unit
            }
            24 -> {
                val info = p1 as ItemInformation
                val viewModel = second as EventDetailViewModel
                val action = info.action
                // Kind 24: action 0 shares a link and action 1 navigates to event info; any other
                // action does nothing.
                if (action != 0) {
                    if (action == 1) {
                        val stateFlow = viewModel.state
                        val event = (stateFlow.value as EventDetailScreenState).event
                        // Navigation happens only when the event, its first file URL, the
                        // geocoding result, its first item and that item's address parts are all
                        // present; any gap silently skips it.
                        if (event != null) {
                            val files = event.files
                            if (!files.isEmpty()) {
                                val imageUrl = files[0].url
                                if (imageUrl != null) {
                                    val geocoding = (stateFlow.value as EventDetailScreenState).geocoding
                                    if (geocoding != null) {
                                        val firstItem = geocoding.items.getOrNull(0)
                                        if (firstItem != null) {
                                            val addressParts = firstItem.addressParts
                                            if (addressParts != null) {
                                                // Address parts are joined with a comma and space,
                                                // so ["1 Main St", "Springfield"] becomes "1 Main
                                                // St, Springfield".
                                                val address = addressParts.joinToString(", ")
                                                val title = event.title
                                                val subtitle = event.subtitle
                                                viewModel.sendEvent(EventInfoNavigation(imageUrl, subtitle, title, address))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Shares a link to the event through the system chooser
                    val intent = Intent()
                    intent.action = "android.intent.action.SEND"
                    val event = (viewModel.state.value as EventDetailScreenState).event
                    // A missing event or slug does not stop the share; the link is sent without a
                    // slug value.
                    val slug = event?.slug ?: ""
                    intent.putExtra("android.intent.extra.TEXT", "https://api.events.example/api/ios/event-detail?slug=" + slug)
                    intent.type = "text/plain"
                    val context = first as Context
                    // The chooser title comes from a string resource looked up through the
                    // captured context.
                    context.startActivity(Intent.createChooser(intent, context.getString(2131952254)))
                }
                return Unit
            }
            25 -> {
                val gallery = first as AddressGalleryViewEntity
                // Kind 25: builds the viewer entity from the gallery URL with a null first field
                // and hands it to the callback.
                val viewer = PhotoViewerViewEntity(null, gallery.url)
                (second as (Any?) -> Any?).invoke(viewer)
                return Unit
            }
            26 -> {
                val callbacks = first as LifecycleCallbacks
                val observer = LifecycleObserverAdapter(1, callbacks)
                val owner = second as LifecycleOwner
                // Kind 26: the observer is added to the owner's lifecycle at once, and the owner
                // and observer are returned in a CleanupAction of kind 4.
                owner.lifecycle.addObserver(observer)
                return CleanupAction(4, owner, observer)
            }
            27 -> {
                val scope = p1 as LazyListScope
                val response = first as GeocodingViewEntity
                val features = response.features
                val count = features.size
                val contentType = ListItemCallback(8, features)
                val handler = second as SearchResultHandler
                // Kind 27: the item content receives the whole response and the search handler as
                // well as the feature list.
                val content = ListItemContent(features, response, handler, 2)
                scope.items(count, null, contentType, composableLambdaInstance(-1091073711, true, content) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            28 -> {
                val drawScope = p1 as DrawScope
                with(drawScope) {
                    val radius = 3.dp.toPx()
                    val spacing = 10.dp.toPx()
                    val centerY = center.y
                    // The two extra circles, plus starting at i = -1, cover the width after
                    // shifting; at density 1 and a 300px width, spacing is 10, count is 32 and
                    // circles run from offset - 20 to offset + 300.
                    val count = (size.width / spacing).toInt() + 2
                    // Row of circles, shifted by the animated offset, that the stripe below is clipped to
                    val path = Path()
                    for (i in -1 until count) {
                        // The animated state is read inside drawing, for each circle, so every
                        // frame uses its current value.
                        val topLeft = Offset(((first as State<*>).value as Number).toFloat() + i * spacing - spacing, centerY - radius)
                        val diameter = 2 * radius
                        path.addOval(Rect(topLeft, Size(diameter, diameter)))
                    }
                    clipPath(path) {
                        // The stripe is one diameter tall, centred on centerY; clipping to the
                        // circles leaves only dots of the brush visible.
                        drawRect(brush = second as Brush, topLeft = Offset(0.0f, centerY - radius), size = Size(size.width, 2 * radius))
                    }
                }
                return Unit
            }
            else -> {
                val density = p1 as Density
                val draggableState = (first as R3.n_2).e
                // Default branch: when g.H() is a number, the draggable state's m() is used,
                // truncated to whole pixels; otherwise the Dp in the second state is rounded to
                // pixels, so 24.dp at density 2 gives 48.
                val y = if (!draggableState.g.H().isNaN()) {
                    draggableState.m().toInt()
                } else {
                    with(density) { ((second as MutableState<*>).value as Dp).roundToPx() }
                }
                // Only a vertical offset is produced; x is always zero.
                return IntOffset(0, y)
            }
        }
    }
}
