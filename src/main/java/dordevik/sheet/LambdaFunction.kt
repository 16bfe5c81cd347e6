/*
 * Packs many unrelated two-argument callbacks into one class. index selects the body, and captured
 * holds the single value that body closes over. The bodies fall into groups: Compose calls that
 * render captured state with the Composer passed as first; reducers that return a copied state;
 * dispatchers that send events to a view model; Koin provider calls; coroutine launchers for card
 * widgets and drag gestures; and one fold step used during flow collection. Each body casts its
 * arguments to fixed types, so a caller must pair each index with matching captured and argument
 * types or a ClassCastException follows.
 */
package dordevik.sheet

import accounts.AccountPickerState
import accounts.model.AccountItem
import accounts.model.AccountsState
import android.app.Application
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.parcelable.PaymentMethod
import banner.BannerState
import billing.BillingInfo
import cards.CardState
import cardwidget.CardWidgetViewModel
import cardwidget.MultilineWidgetStateJob
import cardwidget.NumberEditTextStateJob
import cardwidget.OnBehalfOfChangeJob
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import components.AccountsContent
import components.BannerContent
import components.DialogContent
import components.ErrorContent
import components.FooterContent
import components.HeaderContent
import components.ItemContent
import skill.remote.provideApplication
import skill.remote.provideContext
import dialogs.DialogState
import eventinfo.EventInfoErrorEvent
import eventinfo.ui.EventInfoViewModel
import footer.FooterState
import gestures.DragEventsListener
import gestures.DragNode
import gestures.DragStarted
import header.HeaderState
import images.ImageContent
import images.ImageSource
import items.ItemState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import labels.NumberLabel
import lists.ListSectionState
import messages.MessageEvent
import messages.ui.MessagesViewModel
import notices.NoticeEvent
import notices.ui.NoticesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import panels.PanelContent
import panels.PanelState
import paymentsheet.labels.LabelNode
import paymentsheet.state.ScreenArgs
import paymentsheet.state.ScreenState
import paymentsheet.state.SelectionArgs
import presentation.Async
import presentation.Loading
import results.ResultSelectionFactory
import results.ResultState
import rows.RowState
import rows.SectionState
import selection.SelectionState
import skills.SkillsErrorEvent
import skills.ui.SkillsViewModel
import widgets.CardContent
import widgets.ListSectionContent
import widgets.RowContent
import widgets.SectionContent
import widgets.SelectionContent
import widgets.toSelection

class LambdaFunction(private val index: Int, private val captured: Any?) : (Any?, Any?) -> Any? {

    /**
     * The arity argument is accepted and dropped; only captured and index are kept.
     */
    constructor(captured: Any?, arity: Int, index: Int) : this(index, captured)

    /**
     * Render, dispatch and launch cases return Unit. The fold, reducer, provider and selection
     * cases return a computed value.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (index) {
            // Renders the captured activity's own Content with the Composer passed as first;
            // second is ignored.
            0 -> {
                (captured as FinancialConnectionsSheetActivity).Content(first as Composer, updateChangedFlags(1))
                Unit
            }
            1 -> {
                // Fold step that checks that an emission comes from the collector's own coroutine.
                var count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                // Looks up the collector's element under the same key; this is null when the
                // collecting context has no such element.
                val collectElement = (captured as SafeCollector<*>).collectContext[key]
                // For the Job key, the emitting job is walked upward, skipping ScopeCoroutine
                // wrappers, until it reaches the collector's job or a non-scope job. Stopping
                // anywhere but the collector's job throws.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob: Job? = null
                    var job: Job? = element as Job
                    while (job != null) {
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            emissionParentJob = job
                            break
                        }
                        // A null parent handle ends the walk with emissionParentJob null, which
                        // passes only when collectJob is also null.
                        job = job.parentHandle?.parent
                    }
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'",
                        )
                    }
                    // The Job key adds to the count only when the collecting context has a job as
                    // well.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // A differing element sets Int.MIN_VALUE, and later increments of one per
                    // element keep the total far below zero. Folding two matching elements from 0
                    // returns 2.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
            // Copies the widget's onBehalfOf into the view model, then launches
            // OnBehalfOfChangeJob on the work context, but only when the value is set and differs.
            // The state-collecting job is launched on every call.
            2 -> {
                val owner = first as LifecycleOwner
                val viewModel = second as CardWidgetViewModel
                val widget = captured as CardMultilineWidget
                val onBehalfOf = widget.onBehalfOf
                if (onBehalfOf != null && viewModel.onBehalfOf != onBehalfOf) {
                    viewModel.onBehalfOf = widget.onBehalfOf
                    viewModel.viewModelScope.launch(viewModel.workContext, block = OnBehalfOfChangeJob(viewModel))
                }
                // The job runs in the owner's lifecycleScope, so it is cancelled when that
                // lifecycle is destroyed.
                owner.lifecycleScope.launch(block = MultilineWidgetStateJob(owner, viewModel.stateFlow, widget))
                Unit
            }
            // Same collection as index 2, but for a card number field and without the onBehalfOf
            // sync.
            3 -> {
                val owner = first as LifecycleOwner
                val viewModel = second as CardWidgetViewModel
                val text = captured as CardNumberEditText
                owner.lifecycleScope.launch(block = NumberEditTextStateJob(owner, viewModel.stateFlow, text))
                Unit
            }
            4 -> {
                // Dispatches the string as a MessageEvent whose first field is null; second is
                // ignored.
                val message = first as String
                (captured as MessagesViewModel).dispatch(MessageEvent(null, message))
                Unit
            }
            5 -> {
                // Renders a number label for the captured Int.
                NumberLabel(captured as Int, first as Composer, updateChangedFlags(1))
                Unit
            }
            6 -> {
                // When the state has details, the factory builds a selection from the details'
                // enabled flag and the checked value, and the selection is stored in a copy. With
                // null details or a null selection, the same state is returned unchanged.
                var state = first as ResultState
                val checked = second as Boolean
                val details = state.details
                var selection: SelectionState? = null
                if (details != null) {
                    selection = (captured as ResultSelectionFactory).createSelection(details.isEnabled, checked)
                }
                if (details != null && selection != null) {
                    state = state.copy(details = details.copy(selection = selection))
                }
                state
            }
            // Indexes 7 to 15, 17, 19 and 20 each render the captured value with its matching
            // composable. The Composer arrives as first and second is ignored.
            7 -> {
                HeaderContent(captured as HeaderState, first as Composer, updateChangedFlags(1))
                Unit
            }
            8 -> {
                FooterContent(captured as FooterState, first as Composer, updateChangedFlags(1))
                Unit
            }
            9 -> {
                BannerContent(captured as BannerState, first as Composer, updateChangedFlags(1))
                Unit
            }
            10 -> {
                ItemContent(captured as ItemState, first as Composer, updateChangedFlags(1))
                Unit
            }
            11 -> {
                AccountsContent(captured as AccountsState, first as Composer, updateChangedFlags(1))
                Unit
            }
            12 -> {
                PanelContent(captured as PanelState, first as Composer, updateChangedFlags(1))
                Unit
            }
            13 -> {
                DialogContent(captured as DialogState, first as Composer, updateChangedFlags(1))
                Unit
            }
            14 -> {
                CardContent(captured as CardState, first as Composer, updateChangedFlags(1))
                Unit
            }
            15 -> {
                SelectionContent(captured as SelectionState, first as Composer, updateChangedFlags(1))
                Unit
            }
            16 -> {
                // Works as index 4, but builds a NoticeEvent for the notices view model.
                val message = first as String
                (captured as NoticesViewModel).dispatch(NoticeEvent(null, message))
                Unit
            }
            17 -> {
                ImageContent(captured as ImageSource, first as Composer, updateChangedFlags(1))
                Unit
            }
            18 -> {
                val message = first as String
                val code = second as Int
                val viewModel = captured as SkillsViewModel
                // The event carries the message, the code and a bound reference to
                // fetchSkillsInformation on the same view model.
                viewModel.dispatch(SkillsErrorEvent(message, code, viewModel::fetchSkillsInformation))
                Unit
            }
            19 -> {
                RowContent(captured as RowState, first as Composer, updateChangedFlags(1))
                Unit
            }
            20 -> {
                SectionContent(captured as SectionState, first as Composer, updateChangedFlags(1))
                Unit
            }
            21 -> {
                // Unlike the other render cases, this one passes 7 to updateChangedFlags.
                ListSectionContent(captured as ListSectionState, first as Composer, updateChangedFlags(7))
                Unit
            }
            // Indexes 22 and 23 hand the captured application or context, together with the Koin
            // scope and parameters, to the provide functions and return their result.
            22 -> provideApplication(captured as Application, first as Scope, second as ParametersHolder)
            23 -> provideContext(captured as Context, first as Scope, second as ParametersHolder)
            24 -> {
                // While async is Loading, the captured account's id is marked as selected; any
                // other async state clears the selection. async is stored in every case.
                val state = first as AccountPickerState
                val async = second as Async
                val accountId = (captured as AccountItem).id
                state.copy(
                    selectedAccountId = if (async is Loading) accountId else null,
                    selectAccountAsync = async,
                )
            }
            25 -> {
                // Uses the given payment method, or the first in the list when none is given, and
                // converts it to a selection. An empty list with no method returns null.
                val paymentMethods = first as List<*>
                var paymentMethod = second as PaymentMethod?
                val args = captured as SelectionArgs
                val configuration = args.configuration
                if (paymentMethod == null) {
                    paymentMethod = paymentMethods.firstOrNull() as PaymentMethod?
                }
                if (paymentMethod != null) toSelection(paymentMethod, args.settings, configuration, null) else null
            }
            26 -> {
                val isProcessing = first as Boolean
                val labels = second as LabelNode?
                val args = captured as ScreenArgs
                val id = args.id
                val billing = args.billing
                var updatedBilling: BillingInfo? = null
                // Billing is copied with the label found under the screen id. A null label tree or
                // no match sets the label to null, and null billing stays null.
                if (billing != null) {
                    updatedBilling = billing.copy(label = labels?.find(id)?.label)
                }
                ScreenState(id, isProcessing, args.mode, args.config, args.items, updatedBilling)
            }
            27 -> {
                // Handles a drag only when the node accepts the pointer event. It sends
                // DragStarted with the start point adjusted by the travelled delta.
                val startEvent = first as PointerInputChange
                val initialDelta = second as Offset
                val node = captured as DragNode
                if (node.canDrag(startEvent)) {
                    // isListeningForEvents keeps a second DragEventsListener from being launched
                    // for the same node.
                    if (!node.isListeningForEvents) {
                        if (node.channel == null) {
                            // With an unlimited buffer, trySend does not fail for lack of capacity
                            // while the channel is open.
                            node.channel = Channel(Channel.UNLIMITED)
                        }
                        node.isListeningForEvents = true
                        node.coroutineScope.launch(block = DragEventsListener(node))
                    }
                    // Moves the start point back by the slop already travelled.
                    val xSign = Math.signum(startEvent.position.x)
                    val ySign = Math.signum(startEvent.position.y)
                    // The signs come from the position, not the delta. For example, position (10,
                    // -20) with delta (3, 4) gives signs (1, -1) and a start of (7, -16).
                    val adjustedStart =
                        startEvent.position - Offset(initialDelta.x * xSign, initialDelta.y * ySign)
                    node.channel?.trySend(DragStarted(adjustedStart))
                }
                Unit
            }
            28 -> {
                val message = first as String
                val code = second as Int
                val viewModel = captured as EventInfoViewModel
                // Works as index 18, but the event holds a reference to fetchEventInformation.
                viewModel.dispatch(EventInfoErrorEvent(message, code, viewModel::fetchEventInformation))
                Unit
            }
            else -> {
                // Any index not listed above, including negatives, renders captured as a Throwable
                // through ErrorContent.
                ErrorContent(captured as Throwable, first as Composer, updateChangedFlags(1))
                Unit
            }
        }
    }
}
