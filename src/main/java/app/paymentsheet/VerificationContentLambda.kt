/*
 * Runs several unrelated function bodies behind one (Any?) -> Any type and picks one by kind.
 * Three constructors fill six untyped slots plus flag, and each branch of invoke casts those slots
 * back to the types it expects. Kind 0 builds a PaymentSheetViewModel from providers and ignores
 * the input. Kinds 1 and 2 and every other value add items to a lazy list or lazy grid scope in a
 * fixed order, then return Unit.
 */
package app.paymentsheet

import actions.ActionListLambda
import app.actions.ListItemCallback
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import args.PaymentSheetArgs
import app.ui.compose2.ComposeBlockLambda
import cells.CellController
import cells.CellFooterContent
import cells.CellHeaderContent
import app.certificate.CertificateGalleryViewEntity
import app.cover.ItemListState
import skill.remote.PaymentSheetDependencies
import focus.FocusHandle
import gallery.GalleryFooterContent
import gallery.GalleryHeaderContent
import gridspans.GallerySpan
import header.HeaderContent
import images.ImageSource
import items.CertificateCellContent
import items.ErrorContent
import layout.LayoutSpec
import selection.SelectionCallbackLambda
import selection.SelectionState
import spanning.RowSpanLambda
import spans.GridSpanLambda
import styling.ContentStyle

// Shared body for several lambdas; `kind` selects which one runs.
class VerificationContentLambda : (Any?) -> Any {
    /**
     * Chooses the branch in invoke: 0 builds a view model, 1 fills a lazy list, 2 fills a grid of
     * cells, and any other value fills a certificate gallery.
     */
    val kind: Int
    /**
     * Generic slots whose meaning depends on kind; invoke casts them back, so an argument of the
     * wrong type fails with ClassCastException only when invoke runs.
     */
    val state: Any?
    val payload: Any?
    val flag: Boolean
    val target: Any?
    val handler: Any?
    val secondHandler: Any?

    constructor(
        listState: ItemListState,
        onHeaderClick: Function0<*>,
        flag: Boolean,
        onAction: Function1<*, *>,
        controller: CellController,
        focus: FocusHandle,
    ) {
        // Fixes kind 2 and fills the slots branch 2 reads back: header click goes to payload,
        // action to target, controller to handler and focus to secondHandler.
        kind = 2
        state = listState
        payload = onHeaderClick
        this.flag = flag
        target = onAction
        handler = controller
        secondHandler = focus
    }

    /**
     * Only this constructor can set kind 0, 1 or an arbitrary value; the caller must pass values
     * whose types match the casts of the chosen branch.
     */
    constructor(
        state: Any?,
        target: Any?,
        flag: Boolean,
        payload: Any?,
        handler: Any?,
        secondHandler: Function<*>,
        kind: Int,
    ) {
        this.kind = kind
        this.state = state
        this.target = target
        this.flag = flag
        this.payload = payload
        this.handler = handler
        this.secondHandler = secondHandler
    }

    constructor(
        gallery: CertificateGalleryViewEntity,
        layout: LayoutSpec,
        image: ImageSource,
        flag: Boolean,
        onCertificateClick: Function1<*, *>,
        onFooterClick: Function1<*, *>,
    ) {
        // Kind 3 has no branch of its own and is handled by the else branch, like any other
        // unmatched kind.
        kind = 3
        state = gallery
        target = layout
        payload = image
        this.flag = flag
        handler = onCertificateClick
        secondHandler = onFooterClick
    }

    /**
     * For layout kinds, input must be a LazyListScope (kind 1) or a LazyGridScope (all other
     * layout kinds), or the cast fails.
     */
    override fun invoke(input: Any?): Any {
        when (kind) {
            0 -> {
                // Every call of this branch queries the three providers again and constructs a new
                // PaymentSheetViewModel.
                val dependencies = state as PaymentSheetDependencies
                val repository = dependencies.repositoryProvider.get()
                val analytics = dependencies.analyticsProvider.get()
                val dispatcher = dependencies.dispatcherProvider.get()
                return PaymentSheetViewModel(
                    target as PaymentSheetArgs,
                    repository,
                    analytics,
                    dispatcher,
                    flag,
                    payload as Function0<*>,
                    handler as Function0<*>,
                    secondHandler as Function0<*>,
                )
            }
            1 -> {
                // Adds three items in order: header, error block (the error may be null), then the
                // selection callback.
                val scope = input as LazyListScope
                val selection = state as SelectionState
                scope.item(content = HeaderContent(15, selection))
                val focus = handler as FocusHandle
                val style = target as ContentStyle
                val error = payload as Throwable?
                scope.item(content = ErrorContent(style, selection, flag, error, focus))
                scope.item(content = SelectionCallbackLambda(0, secondHandler as Function1<*, *>, flag))
                return Unit
            }
            2 -> {
                val scope = input as LazyGridScope
                scope.item(span = GridSpanLambda(9), content = ComposeBlockLambda(payload as Function0<*>, 2))
                val listState = state as ItemListState
                val onAction = target as Function1<*, *>
                val controller = handler as CellController
                scope.item(
                    span = GridSpanLambda(10),
                    content = CellHeaderContent(flag, listState, onAction, controller, 1),
                )
                // Hidden items are removed before counting, so the count and the per-item
                // callbacks both use visibleItems; for example, 5 items with 2 hidden produce 3
                // grid entries.
                val visibleItems = listState.items.filter { !it.isHidden }
                scope.items(
                    visibleItems.size,
                    contentType = ActionListLambda(12, visibleItems),
                    itemContent = ListItemCallback(visibleItems, onAction, controller, 6),
                )
                val focus = secondHandler as FocusHandle
                // Both footer cells share the controller and focus and differ only in their last
                // argument, 1 then 0.
                scope.item(span = GridSpanLambda(11), content = CellFooterContent(controller, focus, 1))
                scope.item(span = GridSpanLambda(12), content = CellFooterContent(controller, focus, 0))
                return Unit
            }
            else -> {
                val scope = input as LazyGridScope
                val layout = target as LayoutSpec
                val image = payload as ImageSource
                val gallery = state as CertificateGalleryViewEntity
                scope.item(span = GallerySpan(0), content = GalleryHeaderContent(layout, image, gallery, 11))
                scope.item(span = GallerySpan(1), content = SelectionCallbackLambda(2, gallery, flag))
                // With 7 certificates, indexes 0, 3 and 6 get startsRow true, and that value
                // reaches both the span and the cell content.
                gallery.certificates.forEachIndexed { index, certificate ->
                    // Every third certificate starts a new row.
                    val startsRow = index % 3 == 0
                    scope.item(
                        span = RowSpanLambda(4, startsRow),
                        content = CertificateCellContent(6, layout, handler as Function1<*, *>, certificate, startsRow),
                    )
                }
                // Added after the loop, so the footer is always the last item in the grid.
                scope.item(
                    span = GallerySpan(2),
                    content = GalleryFooterContent(28, gallery, secondHandler as Function1<*, *>),
                )
                return Unit
            }
        }
    }
}
