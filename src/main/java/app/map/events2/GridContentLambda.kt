/*
 * Acts as one function object whose private slots mean different things per kind, depending on the
 * secondary constructor used. For kinds 0 and 1 host is the screen's view model and extra a
 * MutableState; for kind 2 host is a Context and extra the ExperienceViewModel; for kind 3 host is
 * a TextFieldController2. The grid kinds take a LazyGridScope and append items in call order,
 * which is the on-screen order, with list-driven items placed between fixed ones. The text kind
 * takes a TextFieldValue, stores selection and composition in thirdState and extra, and passes
 * parsed text to callback.
 */
package app.map.events2

import android.content.Context
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.input.TextFieldValue
import app.attachments.EventCreateViewModel
import app.ui.PaymentContent
import app.event.create.grid.CreateItemSpan
import app.events.steps.IconKeys
import app.event.create.grid.ListItemContent
import app.event.create.header.LeadingItemSpan
import app.event.create.EventStepsState
import app.event.edit.EventEditViewModel
import app.event.edit.content.EditItemContent
import app.event.edit.span.EditItemSpan
import app.experience.ExperienceComposables
import app.experience.ExperienceItemSpan
import app.experience.ExperienceListItems
import app.experience.ExperienceViewModel
import app.ui.state2.AddEditBrivoLorState
import app.ui.actions.ActionListLambda
import app.errors.BaseViewModel
import app.map.ComposeScreenLambda
import app.map.ProxyListConfigurer
import app.ui.screen.ScreenContentLambda
import app.ui.event.EditEventScreenState
import app.ui4.TextFieldController2
import app.ui4.ValidationState
import org.lannera.viwin.data.solmeNia.events.eventTypeInformation.EventType

// Builds the grid items of the edit event, create event and experience screens,
// or handles a text field change, depending on kind.
internal class GridContentLambda private constructor(
    val kind: Int,
    val state: MutableState<*>,
    val host: Any?,
    val secondState: MutableState<*>,
    val thirdState: MutableState<*>,
    val extra: Any?,
    val callback: (Any?) -> Unit,
) : (Any?) -> Unit {

    /**
     * The kind chosen here must match the view model: kind 0 casts host to EventEditViewModel and
     * kind 1 to EventCreateViewModel, so a mismatch throws ClassCastException when the grid is
     * built.
     */
    constructor(
        state: MutableState<*>,
        viewModel: BaseViewModel<*, *>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        extra: MutableState<*>,
        callback: (Any?) -> Unit,
        kind: Int,
    ) : this(kind, state, viewModel, secondState, thirdState, extra, callback)

    /**
     * Fixes kind at 2 and stores the arguments crosswise: context goes into host and viewModel
     * into extra, which is where experienceItems reads them back.
     */
    constructor(
        viewModel: ExperienceViewModel,
        state: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        context: Context,
        callback: (Any?) -> Unit,
    ) : this(2, state, context, secondState, thirdState, viewModel, callback)

    /**
     * Fixes kind at 3; state must hold a ValidationState and secondState the current text as a
     * String, while thirdState and extra receive the selection and the composition.
     */
    constructor(
        controller: TextFieldController2,
        callback: (Any?) -> Unit,
        state: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        extra: MutableState<*>,
    ) : this(3, state, controller, secondState, thirdState, extra, callback)

    /**
     * Each branch casts arg to what it needs, so a grid kind given a TextFieldValue, or the
     * reverse, throws ClassCastException; any kind outside 0 to 2, not only 3, reaches the text
     * field branch.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> editEventItems(arg as LazyGridScope)
            1 -> createEventItems(arg as LazyGridScope)
            2 -> experienceItems(arg as LazyGridScope)
            else -> handleTextFieldChange(arg as TextFieldValue)
        }
    }

    /**
     * Adapts the untyped span and content objects to LazyGridScope.item; a null span keeps the
     * grid's default single-cell span, and key and contentType stay unset.
     */
    @Suppress("UNCHECKED_CAST")
    private fun addItem(lazyGrid: LazyGridScope, span: Any?, content: Any) {
        // Parameter and result types are erased in these casts, so a span object returning
        // something other than a GridItemSpan fails only when the grid calls it, not here.
        lazyGrid.item(
            span = span as (LazyGridItemSpanScope.() -> GridItemSpan)?,
            content = content as @Composable LazyGridItemScope.() -> Unit,
        )
    }

    /**
     * Appends the edit screen items; a PAID event gets two extra items first, and topics and
     * attachments each add one grid item per element.
     */
    @Suppress("UNCHECKED_CAST")
    private fun editEventItems(lazyGrid: LazyGridScope) {
        // The generic cast is unchecked; a state holding another type fails at the first .value
        // read on the next line.
        val editState = state as MutableState<EditEventScreenState>
        // A missing eventTypeInformation gives a null type, which skips the paid items.
        val type = editState.value.eventTypeInformation?.type
        val viewModel = host as EventEditViewModel

        if (type == EventType.PAID) {
            addItem(
                lazyGrid,
                span = EditItemSpan(21),
                content = composableLambdaInstance(106625225, true, EditItemContent(viewModel, state, 9)),
            )
            addItem(
                lazyGrid,
                span = EditItemSpan(27),
                content = composableLambdaInstance(1607550066, true, EditItemContent(viewModel, state, 11)),
            )
        }
        addItem(
            lazyGrid,
            span = EditItemSpan(28),
            content = composableLambdaInstance(2085767812, true, StatePairContent(state, secondState, 0)),
        )
        // extra must be a MutableState here, which the first constructor guarantees by its
        // parameter type; thirdState and extra are used only by this item.
        addItem(
            lazyGrid,
            span = EditItemSpan(29),
            content = composableLambdaInstance(
                1769629037,
                true,
                ThreeStateContent(state, thirdState, extra as MutableState<*>, 0),
            ),
        )
        // MiscLambda kinds 0 to 5 each return GridItemSpan(2), so these items always take two
        // cells.
        addItem(
            lazyGrid,
            span = MiscLambda(0),
            content = composableLambdaInstance(368737548, true, EditItemContent(viewModel, state, 1)),
        )
        addItem(
            lazyGrid,
            span = MiscLambda(1),
            content = composableLambdaInstance(-1032153941, true, EditItemContent(viewModel, state, 2)),
        )
        addItem(
            lazyGrid,
            span = MiscLambda(2),
            content = composableLambdaInstance(1861921866, true, StateContent(state, 0)),
        )
        addItem(
            lazyGrid,
            span = MiscLambda(3),
            content = composableLambdaInstance(461030377, true, StateContent(state, 2)),
        )
        // A null span leaves these two items at the default single cell.
        addItem(
            lazyGrid,
            span = null,
            content = composableLambdaInstance(-939861112, true, EditItemContent(state, viewModel, 3)),
        )
        addItem(
            lazyGrid,
            span = null,
            content = composableLambdaInstance(1954214695, true, EditItemContent(state, viewModel, 4)),
        )
        addItem(
            lazyGrid,
            span = MiscLambda(4),
            content = composableLambdaInstance(553323206, true, EditItemContent(state, viewModel, 6)),
        )
        addItem(
            lazyGrid,
            span = MiscLambda(5),
            content = StaticContent.leading,
        )
        addItem(
            lazyGrid,
            span = EditItemSpan(22),
            content = StaticContent.middle,
        )
        addItem(
            lazyGrid,
            span = EditItemSpan(23),
            content = composableLambdaInstance(328859552, true, EditItemContent(viewModel, state, 7)),
        )
        // The check only avoids building the lambdas: items with a count of 0 would add nothing
        // either.
        if (editState.value.topics.isNotEmpty()) {
            // The list is read once so that the count and the item content see the same list
            // instance.
            val topics = editState.value.topics
            // itemContent is called with each index from 0 to topics.size - 1, and
            // EditListItemContent gets the whole list plus callback.
            lazyGrid.items(
                count = topics.size,
                contentType = ProxyListConfigurer(topics, 4),
                itemContent = composableLambdaInstance(
                    1229287273,
                    true,
                    EditListItemContent(topics, callback, viewModel, 0),
                ) as @Composable LazyGridItemScope.(Int) -> Unit,
            )
        }
        addItem(
            lazyGrid,
            span = EditItemSpan(24),
            content = composableLambdaInstance(-1072031937, true, EditItemContent(viewModel, state, 8)),
        )
        addItem(
            lazyGrid,
            span = EditItemSpan(25),
            content = StaticContent.trailing,
        )
        // Attachments repeat the topics pattern, with 1 instead of 0 as the last
        // EditListItemContent argument; only one fixed item follows them.
        if (editState.value.attachments.isNotEmpty()) {
            val attachments = editState.value.attachments
            lazyGrid.items(
                count = attachments.size,
                contentType = ProxyListConfigurer(attachments, 5),
                itemContent = composableLambdaInstance(
                    1229287273,
                    true,
                    EditListItemContent(attachments, callback, viewModel, 1),
                ) as @Composable LazyGridItemScope.(Int) -> Unit,
            )
        }
        // Always the last item, whatever the event type or list sizes.
        addItem(
            lazyGrid,
            span = EditItemSpan(26),
            content = composableLambdaInstance(421152381, true, EditItemContent(viewModel, state, 10)),
        )
    }

    /**
     * Mirrors editEventItems for the create screen, with PaymentContent and ListItemContent in
     * place of the edit content classes and several IconKeys items between them.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createEventItems(lazyGrid: LazyGridScope) {
        // Needs neither state nor host, so it is added before the casts and ahead of the paid
        // items.
        addItem(
            lazyGrid,
            span = LeadingItemSpan(29),
            content = IconKeys.backIcon,
        )
        // Unchecked like the cast in editEventItems; the value type is only checked at the read on
        // the next line.
        val createState = state as MutableState<EventStepsState>
        val type = createState.value.eventTypeInformation?.type
        // Holds only if the caller passed kind 1 together with an EventCreateViewModel.
        val viewModel = host as EventCreateViewModel

        if (type == EventType.PAID) {
            addItem(
                lazyGrid,
                span = CreateItemSpan(6),
                content = composableLambdaInstance(-1154654214, true, PaymentContent(viewModel, state, 11)),
            )
            addItem(
                lazyGrid,
                span = CreateItemSpan(7),
                content = composableLambdaInstance(-1874893469, true, PaymentContent(viewModel, state, 12)),
            )
        }
        addItem(
            lazyGrid,
            span = CreateItemSpan(8),
            content = composableLambdaInstance(-735824994, true, StatePairContent(state, secondState, 2)),
        )
        addItem(
            lazyGrid,
            span = CreateItemSpan(9),
            content = composableLambdaInstance(
                1627185021,
                true,
                ThreeStateContent(state, thirdState, extra as MutableState<*>, 1),
            ),
        )
        addItem(
            lazyGrid,
            span = CreateItemSpan(10),
            content = composableLambdaInstance(-304772260, true, PaymentContent(viewModel, state, 2)),
        )
        addItem(
            lazyGrid,
            span = CreateItemSpan(11),
            content = composableLambdaInstance(2058237755, true, PaymentContent(viewModel, state, 3)),
        )
        addItem(
            lazyGrid,
            span = CreateItemSpan(13),
            content = composableLambdaInstance(126280474, true, StateContent(state, 5)),
        )
        addItem(
            lazyGrid,
            span = CreateItemSpan(14),
            content = composableLambdaInstance(-1805676807, true, StateContent(state, 7)),
        )
        // These two items keep the default single-cell span.
        addItem(
            lazyGrid,
            span = null,
            content = composableLambdaInstance(557333208, true, PaymentContent(state, viewModel, 4)),
        )
        addItem(
            lazyGrid,
            span = null,
            content = composableLambdaInstance(-1374624073, true, PaymentContent(state, viewModel, 5)),
        )
        addItem(
            lazyGrid,
            span = CreateItemSpan(15),
            content = composableLambdaInstance(988385942, true, PaymentContent(state, viewModel, 7)),
        )
        addItem(
            lazyGrid,
            span = CreateItemSpan(0),
            content = IconKeys.closeIcon,
        )
        addItem(
            lazyGrid,
            span = CreateItemSpan(1),
            content = IconKeys.searchIcon,
        )
        addItem(
            lazyGrid,
            span = CreateItemSpan(2),
            content = composableLambdaInstance(27179248, true, PaymentContent(viewModel, state, 8)),
        )
        // Topics use 0 and attachments 1 as the last ListItemContent argument; empty lists are
        // skipped as on the edit screen.
        if (createState.value.topics.isNotEmpty()) {
            val topics = createState.value.topics
            lazyGrid.items(
                count = topics.size,
                contentType = ProxyListConfigurer(topics, 15),
                itemContent = composableLambdaInstance(
                    1229287273,
                    true,
                    ListItemContent(topics, callback, viewModel, 0),
                ) as @Composable LazyGridItemScope.(Int) -> Unit,
            )
        }
        addItem(
            lazyGrid,
            span = CreateItemSpan(3),
            content = composableLambdaInstance(-1904778033, true, PaymentContent(viewModel, state, 9)),
        )
        addItem(
            lazyGrid,
            span = CreateItemSpan(4),
            content = IconKeys.menuIcon,
        )
        if (createState.value.attachments.isNotEmpty()) {
            val attachments = createState.value.attachments
            lazyGrid.items(
                count = attachments.size,
                contentType = ProxyListConfigurer(attachments, 16),
                itemContent = composableLambdaInstance(
                    1229287273,
                    true,
                    ListItemContent(attachments, callback, viewModel, 1),
                ) as @Composable LazyGridItemScope.(Int) -> Unit,
            )
        }
        addItem(
            lazyGrid,
            span = CreateItemSpan(5),
            content = composableLambdaInstance(-1473725299, true, PaymentContent(viewModel, state, 10)),
        )
    }

    /**
     * Has no paid check; all items are fixed except the warnings list, which sits between the
     * separator and the last two items.
     */
    @Suppress("UNCHECKED_CAST")
    private fun experienceItems(lazyGrid: LazyGridScope) {
        // Here extra holds the view model, not a MutableState as in the other kinds.
        val viewModel = extra as ExperienceViewModel
        addItem(
            lazyGrid,
            span = ExperienceItemSpan(6),
            content = composableLambdaInstance(-1112501656, true, ScreenContentLambda(16, viewModel)),
        )
        addItem(
            lazyGrid,
            span = ExperienceItemSpan(8),
            content = composableLambdaInstance(785982737, true, ExperienceListItems(viewModel, state, 5)),
        )
        addItem(
            lazyGrid,
            span = ExperienceItemSpan(9),
            content = composableLambdaInstance(-957074704, true, ExperienceListItems(viewModel, state, 6)),
        )
        // Unlike the edit and create screens, this item gets state, secondState and thirdState,
        // since extra is taken by the view model.
        addItem(
            lazyGrid,
            span = ExperienceItemSpan(10),
            content = composableLambdaInstance(
                1594835151,
                true,
                ThreeStateContent(state, secondState, thirdState, 2),
            ),
        )
        // The only item that uses the Context stored in host.
        addItem(
            lazyGrid,
            span = ExperienceItemSpan(0),
            content = composableLambdaInstance(
                -148222290,
                true,
                ComposeScreenLambda(viewModel, host as Context, state, 5),
            ),
        )
        addItem(
            lazyGrid,
            span = ExperienceItemSpan(1),
            content = composableLambdaInstance(-1891279731, true, ExperienceListItems(viewModel, state, 0)),
        )
        addItem(
            lazyGrid,
            span = ExperienceItemSpan(2),
            content = composableLambdaInstance(660630124, true, ExperienceListItems(viewModel, state, 1)),
        )
        addItem(
            lazyGrid,
            span = ExperienceItemSpan(3),
            content = composableLambdaInstance(-1082427317, true, ExperienceListItems(viewModel, state, 2)),
        )
        addItem(
            lazyGrid,
            span = ExperienceItemSpan(4),
            content = ExperienceComposables.separator,
        )
        // state must hold an AddEditBrivoLorState; a null data or a null warnings list skips the
        // block, and an empty list passes the check but adds no items.
        val warnings = (state.value as AddEditBrivoLorState).data?.warnings
        if (warnings != null) {
            lazyGrid.items(
                count = warnings.size,
                contentType = ProxyListConfigurer(warnings, 17),
                itemContent = composableLambdaInstance(
                    699646206,
                    true,
                    ActionListLambda(warnings, callback, viewModel, 3),
                ) as @Composable LazyGridItemScope.(Int) -> Unit,
            )
        }
        addItem(
            lazyGrid,
            span = ExperienceItemSpan(5),
            content = composableLambdaInstance(-273574903, true, ExperienceListItems(viewModel, state, 3)),
        )
        addItem(
            lazyGrid,
            span = ExperienceItemSpan(7),
            content = composableLambdaInstance(249342629, true, ExperienceListItems(viewModel, state, 4)),
        )
    }

    /**
     * Decides whether one text edit is taken. Example: while isLoading() is true and the old text
     * is "ab", the edit "abc" is refused and nothing is stored or parsed, but "a" is accepted, its
     * selection and composition are stored and parse("a") runs.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleTextFieldChange(newValue: TextFieldValue) {
        val newText = newValue.text
        // These casts throw unless state holds a ValidationState and secondState a String.
        val validationState = state.value as ValidationState
        val oldText = secondState.value as String
        // A longer text is refused while the current state reports isLoading()
        val accepted = !(validationState.isLoading() && newText.length > oldText.length)
        // A refused edit stores no selection, so the cursor stays where thirdState last put it.
        if (newText == secondState.value as String || accepted) {
            (thirdState as MutableState<Any?>).value = newValue.selection
            (extra as MutableState<Any?>).value = newValue.composition
        }
        // The text is not written to secondState here; callback runs only when parse returns a
        // non-null value, so an unparsable text produces no callback.
        if (accepted) {
            (host as TextFieldController2).parse(newText)?.let { callback(it) }
        }
    }
}
