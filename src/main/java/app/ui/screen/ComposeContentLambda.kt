/*
 * Renders one of several screens or widgets from a single two-argument function object, choosing
 * the branch by switchId: cases 0 to 14, plus a fallback for any other id. The four untyped slots
 * first to fourth are cast inside each branch to the types that branch needs. The secondary
 * constructors place their arguments into the slots a given branch reads, and some also fix the
 * id. Each invocation receives a composer as p1 and a changed-flags number as p2. A branch first
 * decides whether it may skip, then emits UI, keeping click and change callbacks stable by storing
 * them in remembered-value groups.
 */
package app.ui.screen

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.lifecycle.m0_2
import app.actions.ItemAction
import app.async.AsyncResult
import app.async.LoadingResult
import app.attachments.EventCreateViewModel
import app.callbacks.TabSelectCallback
import app.currency.CurrencyInformationViewEntity
import app.event.edit.EventEditViewModel
import app.events.attendees.SheetContentLambda
import app.events.attendees.TabPageContent
import app.experience.ExperienceViewModel
import app.ui3.AppFonts
import app.handlers.ValueChangeHandler
import app.header.HeaderModel
import app.lambdas.SheetBodyLambda
import app.nav.Navigator
import app.options.Option
import app.options.OptionList
import app.pages.PageContentLambda
import app.payments.StateAction
import app.search.SearchClickHandler
import app.search.SearchComposables
import profile2.SearchViewModel
import app.searchstate.SearchUiState
import app.sections.SectionState
import app.sections.Sections
import app.select.SelectOptionAction
import app.selection.SelectionComposables
import app.selection.SelectionViewModel
import app.selectionstate.SelectionUiState
import app.sheet.SheetViewModel
import app.sheets.SheetActionViewModel
import app.tabs.TabsViewModel
import app.tabsstate.TabsUiState
import app.theme.TextStyles
import app.theme.ThemeColors
import app.theme.ThemeShapes
import app.theme.ThemeTypography
import app.wrappers.ContentLambda
import base.Themes
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import components.AppButtons
import app.ui3.AppTheme
import components.Fonts
import components.InputFields
import components.Resources
import components.ScrollModifiers
import components.SegmentedTabs
import components.SelectableRows
import components.SelectionLists
import components.SheetLayouts
import components.Sp
import components.TabPages
import composable.ComposableLambda
import composable.ComposableLambdas
import composeutil.LayoutHelpers
import font.FontFamily
import font.FontListFontFamily
import font.FontStyle
import font.FontWeight
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnScopeInstance
import layout.HorizontalOrVerticalArrangement
import layout.PaddingValues
import layout.PaddingValuesImpl
import layout.Spacers
import layout.VerticalArrangement
import lazy.ListState
import material.Shapes
import material.ShapesLocal
import material.Typography
import material.TypographyLocal
import material3.IconButtonDefaults
import material3.IconButtons
import material3.ModalSheetState
import material3.SheetState
import material3.Texts
import measure.Materializers
import node.ComposeUiNodes
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import pager.PagerState
import app.payment.Composer
import runtime.ComposerConstants
import app.payment.ComposerImpl
import app.payment.MutableState
import runtime.SkippableUpdater
import runtime.Updater
import screens.CurrencyScreens
import screens.DetailScreens
import screens.Headers
import screens.LazyLists
import screens.Pagers
import screens.Spacing
import scroll.ScrollState
import shape.RoundedCorners
import text.TextStyle
import textstyle.TextAlign
import app.events6.Alignments
import app.events6.ComposedModifiers
import app.events6.EmptyModifier
import unit.TextUnitValues
import unnamed.DetailModel
import D0.p
import D0.e
import D0.c
import D0.m
import D0.k
import D0.end
import D0.skipping
import D0.currentCompositionLocalMap
import androidx.compose.foundation.layout.a

/**
 * Composable content lambdas that share one class; [switchId] selects which content is rendered.
 */
class ComposeContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val switchId: Int,
) : (Any, Any) -> Any {

    /**
     * Builds the case 4 instance. detail goes to first, onEvent to second, onThird to third and
     * onFourth to fourth. Case 4 then passes first as the DetailModel, fourth and third as
     * no-argument callbacks and second as the one-argument callback, so this swap keeps each
     * callback in the parameter position detailContent receives it in.
     */
    constructor(
        detail: DetailModel,
        onFourth: () -> Unit,
        onThird: () -> Unit,
        onEvent: (Any?) -> Unit,
    ) : this(detail, onEvent, onThird, onFourth, 4)

    /**
     * Handles switchId 13 by drawing a lazy list. first supplies the ListState, third the
     * PaddingValues, fourth the VerticalArrangement and second the one-argument content callback.
     * The other arguments are fixed: null, false, and the flag values 0 and 233. It returns Unit
     * whether it drew or skipped.
     */
    private fun renderContent(p1: Any, p2: Any): Any {
        val composer = p1 as Composer
        // Skip test shared by every branch. The body is bypassed only when the low two bits of p2
        // equal 2 and the composer also reports skipping. For example, p2 = 6 gives 6 and 3 = 2,
        // so it may skip; p2 = 7 gives 3, so the body always runs. A p2 that is not a Number fails
        // the cast.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
            // skipToGroupEnd moves the composer past this group's content rather than emitting it
            // again. The UI from the previous pass is therefore kept as it was.
            composer.skipToGroupEnd()
        } else {
            LazyLists.lazyList(
                null,
                first as ListState,
                third as PaddingValues,
                false,
                fourth as VerticalArrangement,
                null,
                null,
                false,
                second as (Any?) -> Unit,
                composer,
                0,
                233,
            )
        }
        return Unit
    }

    /**
     * Handles switchId 14 by drawing a medium, text-only, blue button with no background and no
     * stroke. Its label comes from a string resource. Clicking runs a StateAction built from the
     * modal sheet state in first, the SheetActionViewModel in second and the two MutableStates in
     * third and fourth, with kind 6. Cases 1, 5 and 6 of invoke have the same structure and differ
     * only in view model type, group key and kind number.
     */
    private fun renderButton(p1: Any, p2: Any): Any {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val size = ButtonSize.MEDIUM
            val style = ButtonStyle.JUST_TEXT
            val backgroundColor = ButtonBackgroundColor.NON
            val contentColor = ButtonContentColor.BLUE
            val strokeColor = ButtonStrokeColor.NON
            val text = Resources.stringResource(composer, 2131951781)
            val impl = composer as ComposerImpl
            // Opens a replace group with a fixed key, so the remembered action keeps a stable slot
            // across recompositions. The matching end(false) is called before the button is
            // emitted, which keeps the remember bookkeeping inside its own group.
            impl.startReplaceGroup(347919482)
            val sheetState = first as ModalSheetState
            // The modal sheet state is compared with changed, while the view model is compared
            // with changedInstance. Either one reporting a change forces a new action.
            val sheetStateChanged = impl.changed(sheetState)
            val viewModel = second as SheetActionViewModel
            // Uses the non-short-circuit or, so both comparisons run on every pass. The composer
            // therefore sees the same sequence of checks each time, even when the first one
            // already reports a change.
            val invalid = sheetStateChanged or impl.changedInstance(viewModel)
            var action = impl.rememberedValue()
            // A new StateAction is built when an input changed, or when the slot holds the empty
            // sentinel because nothing has been stored yet. Otherwise the stored instance is
            // reused, so onClick keeps the same identity between recompositions and the button is
            // not handed a fresh lambda each time.
            if (invalid || action === ComposerConstants.empty) {
                action = StateAction(sheetState, viewModel, third as MutableState<*>, fourth as MutableState<*>, 6)
                impl.updateRememberedValue(action)
            }
            val onClick = action as () -> Unit
            impl.end(false)
            AppButtons.button(
                null, null, false, size, true, style, contentColor, backgroundColor, strokeColor, null, null, null,
                text, 1, false, false, null, onClick, impl, 115043328, 3072, 118279,
            )
        }
        return Unit
    }

    /**
     * Entry point for every instance. p1 must be a Composer that is also a ComposerImpl, and p2 a
     * Number carrying the changed flags. Each branch casts the slots it reads, so a slot of the
     * wrong type fails at that cast. Any switchId outside 0 to 14 falls to the tabbed screen in
     * the else branch. Every path, including the early skip returns, yields Unit.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        // Starting modifier that every branch builds its modifier chains from.
        val modifier = EmptyModifier.INSTANCE
        // Sentinel that rememberedValue returns when the current slot has nothing stored yet. The
        // remember blocks below compare against it by identity, not by equality.
        val empty = ComposerConstants.empty
        return when (switchId) {
            // Case 0 renders the followings selection list. It draws nothing when first is null.
            0 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // first may be null. In that case no UI is emitted on this pass and the branch
                // still returns Unit, so the skip test is the only composer interaction that
                // happened.
                val entity = first as FollowingsViewEntity?
                if (entity != null) {
                    val state = third as FollowingsScreenState
                    // hasFollowings is true for any non-empty list. isLoading is true when either
                    // initialLoad or pageLoad is a LoadingResult, so a page fetch running after
                    // content is already shown still counts as loading.
                    val hasFollowings = !state.followings.isEmpty()
                    val isLoading = state.initialLoad is LoadingResult || state.pageLoad is LoadingResult
                    val followings = state.followings
                    // The entity's items feed the list. second is the one-argument item callback
                    // and fourth the no-argument callback. The followings list is passed again
                    // after the composer-bound flags, so the list receives both the emptiness flag
                    // and the raw list.
                    SelectionLists.selectionList(
                        entity.items,
                        second as (Any?) -> Unit,
                        hasFollowings,
                        isLoading,
                        fourth as () -> Unit,
                        followings,
                        composer,
                        0,
                    )
                }
                Unit
            }

            // Case 1 is the event-edit button. first is an EventEditViewModel and second a
            // SheetState, both compared with changedInstance. The action is a StateAction of kind
            // 3. Everything else matches renderButton.
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val size = ButtonSize.MEDIUM
                val style = ButtonStyle.JUST_TEXT
                val backgroundColor = ButtonBackgroundColor.NON
                val contentColor = ButtonContentColor.BLUE
                val strokeColor = ButtonStrokeColor.NON
                val text = Resources.stringResource(composer, 2131951781)
                val impl = composer as ComposerImpl
                // Each button branch uses its own replace-group key: 347919482, 1977714605,
                // 1109224993 and 237193987. Their remembered actions are therefore kept under
                // distinct group identities even though the code is the same.
                impl.startReplaceGroup(1977714605)
                val viewModel = first as EventEditViewModel
                val viewModelChanged = impl.changedInstance(viewModel)
                val sheetState = second as SheetState
                val invalid = viewModelChanged or impl.changedInstance(sheetState)
                var action = impl.rememberedValue()
                // Rebuilds the action when the view model or sheet state instance changed, or when
                // nothing is remembered yet. The new action is stored before being used, so the
                // next pass finds it in the slot.
                if (invalid || action === empty) {
                    val created = StateAction(viewModel, sheetState, third as MutableState<*>, fourth as MutableState<*>, 3)
                    impl.updateRememberedValue(created)
                    action = created
                }
                val onClick = action as () -> Unit
                impl.end(false)
                AppButtons.button(
                    null, null, false, size, true, style, contentColor, backgroundColor, strokeColor, null, null, null,
                    text, 1, false, false, null, onClick, impl, 115043328, 3072, 118279,
                )
                Unit
            }

            // Case 2 renders a tab page. The constructor that takes callback, page, action and
            // text puts the page in first, the callback in second, the text in third and the
            // action in fourth, which is the order read here.
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val page = first as TabPageContent
                val onBack = fourth as () -> Unit
                TabPages.tabPage(second as (Any?) -> Unit, page, onBack, third as String, composer, 0)
                Unit
            }

            // Case 3 renders currency information. Only the slug is read from the entity in first.
            // The AsyncResult in third decides which content state is shown, second is the
            // one-argument callback and fourth the no-argument callback.
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val slug = (first as CurrencyInformationViewEntity).slug
                val onBack = fourth as () -> Unit
                CurrencyScreens.currencyContent(third as AsyncResult, slug, second as (Any?) -> Unit, onBack, composer, 0)
                Unit
            }

            // Case 4 renders the detail screen set up by the DetailModel constructor. The second
            // parameter of detailContent is always passed as null from here.
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val onFourth = fourth as () -> Unit
                DetailScreens.detailContent(
                    first as DetailModel,
                    null,
                    onFourth,
                    third as () -> Unit,
                    second as (Any?) -> Unit,
                    composer,
                    0,
                )
                Unit
            }

            // Case 5 is the event-create button. first is an EventCreateViewModel and the
            // StateAction kind is 4. The remaining logic is identical to case 1.
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val size = ButtonSize.MEDIUM
                val style = ButtonStyle.JUST_TEXT
                val backgroundColor = ButtonBackgroundColor.NON
                val contentColor = ButtonContentColor.BLUE
                val strokeColor = ButtonStrokeColor.NON
                val text = Resources.stringResource(composer, 2131951781)
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(1109224993)
                val viewModel = first as EventCreateViewModel
                val viewModelChanged = impl.changedInstance(viewModel)
                val sheetState = second as SheetState
                val invalid = viewModelChanged or impl.changedInstance(sheetState)
                var action = impl.rememberedValue()
                if (invalid || action === empty) {
                    val created = StateAction(viewModel, sheetState, third as MutableState<*>, fourth as MutableState<*>, 4)
                    impl.updateRememberedValue(created)
                    action = created
                }
                val onClick = action as () -> Unit
                impl.end(false)
                AppButtons.button(
                    null, null, false, size, true, style, contentColor, backgroundColor, strokeColor, null, null, null,
                    text, 1, false, false, null, onClick, impl, 115043328, 3072, 118279,
                )
                Unit
            }

            // Case 6 is the experience button. Like renderButton, first is a ModalSheetState
            // compared with changed. second is an ExperienceViewModel compared with
            // changedInstance, and the StateAction kind is 5.
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val size = ButtonSize.MEDIUM
                val style = ButtonStyle.JUST_TEXT
                val backgroundColor = ButtonBackgroundColor.NON
                val contentColor = ButtonContentColor.BLUE
                val strokeColor = ButtonStrokeColor.NON
                val text = Resources.stringResource(composer, 2131951781)
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(237193987)
                val sheetState = first as ModalSheetState
                val sheetStateChanged = impl.changed(sheetState)
                val viewModel = second as ExperienceViewModel
                val invalid = sheetStateChanged or impl.changedInstance(viewModel)
                var action = impl.rememberedValue()
                if (invalid || action === empty) {
                    val created = StateAction(sheetState, viewModel, third as MutableState<*>, fourth as MutableState<*>, 5)
                    impl.updateRememberedValue(created)
                    action = created
                }
                val onClick = action as () -> Unit
                impl.end(false)
                AppButtons.button(
                    null, null, false, size, true, style, contentColor, backgroundColor, strokeColor, null, null, null,
                    text, 1, false, false, null, onClick, impl, 115043328, 3072, 118279,
                )
                Unit
            }

            // Case 7 renders the search screen: a full-height column with a top bar, followed by
            // either an empty-state message or a query field over a results list.
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // first is a MutableState holding a SearchUiState. Its value is read here for the
                // results and again later for the query, and both reads happen during composition.
                val state = first as MutableState<*>
                val results = (state.value as SearchUiState).results
                val items: Collection<*>? = if (results != null) results.items else null
                // showEmpty is true when results is null, when its items are null, or when the
                // items collection is empty. For example, items = [] shows the empty message,
                // while items = [x] shows the search field and the list.
                val showEmpty = !(items != null && !items.isEmpty())
                val fill: FillElement = c_2.c
                // The column's modifier is AppTheme.screenBackground applied to fill. Its measure
                // policy stacks children from the top and centres them horizontally.
                val columnModifier = AppTheme.screenBackground(composer, fill)
                val centerHorizontally = Alignments.centerHorizontally
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48)
                val impl = composer as ComposerImpl
                val columnHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap()
                val columnMaterialized = ComposedModifiers.materialize(composer, columnModifier)
                val factory = ComposeUiNodes.factory
                // Node emission pattern used by every column and box in this class. When
                // recomposing, the existing node is reused with useNode; a new node is created
                // from factory only while inserting. The Updater calls then push the measure
                // policy, the composition locals and the modifier into the node. This column stays
                // open until the final end(true) of the branch.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNodes.setMeasurePolicy
                Updater.set(composer, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNodes.setCompositionLocalMap
                Updater.set(composer, columnLocals, setLocals)
                val setKeyHash = ComposeUiNodes.setCompositeKeyHash
                // The compound key hash is handled only when the node is new or when the
                // remembered hash differs from the current one. A recomposition with an unchanged
                // hash therefore skips that call.
                if (impl.inserting || impl.rememberedValue() != columnHash) {
                    m0_2.v(columnHash, impl, columnHash, setKeyHash)
                }
                val setModifier = ComposeUiNodes.setModifier
                Updater.set(composer, columnMaterialized, setModifier)

                // Top bar: back button and title.
                val topBarModifier = c_2.e(modifier, 1.0f)
                // The top bar is a box aligned top-start. Its two children are positioned through
                // the box scope instead: the back icon at centerStart and the title at center, so
                // they overlap horizontally within the same row.
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val boxHash = impl.compoundKeyHash
                val boxLocals = impl.currentCompositionLocalMap()
                val boxMaterialized = ComposedModifiers.materialize(composer, topBarModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater.set(composer, boxPolicy, setMeasurePolicy)
                Updater.set(composer, boxLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != boxHash) {
                    m0_2.v(boxHash, impl, boxHash, setKeyHash)
                }
                Updater.set(composer, boxMaterialized, setModifier)
                val boxScope = b_2.a
                // The icon button's modifier is built from modifier with 48f and then aligned to
                // centerStart inside the box scope.
                val iconModifier = boxScope.a(c_2.o(modifier, 48f), Alignments.centerStart)
                // cornerSize (24f) serves three purposes: the icon button's rounded shape, the
                // body text's spacing in the empty state, and the bottom spacer in the list state.
                val cornerSize = 24f
                val shape = RoundedCorners.rounded(cornerSize)
                val zero = 0f
                // The icon button's content padding is set to zero on all four sides, which
                // replaces IconButtonDefaults.contentPadding for this button.
                val noPadding = PaddingValuesImpl(zero, zero, zero, zero)
                val defaultPadding = IconButtonDefaults.contentPadding
                val containerColors = AppTheme.colors()
                val contentColors = AppTheme.colors()
                val contentColor = contentColors.primaryText
                // The icon container uses the theme's iconBackground and the icon content uses its
                // primaryText. 0L and 12 are passed unchanged.
                val iconColors = IconButtonDefaults.colors(containerColors.iconBackground, contentColor, 0L, composer, 12)
                val icon = SearchComposables.backIcon
                val onBack = fourth as () -> Unit
                // Pressing the back icon invokes the no-argument callback in fourth.
                IconButtons.iconButton(
                    onBack, iconModifier, true, shape, iconColors, null, null, noPadding, icon, composer,
                    817889664, 352,
                )
                // The title is centred in the box and built from modifier with 8f and 1.0f. It
                // uses a medium weight, 17 sp, the app font family and the theme's primaryText
                // colour.
                val titleModifier = boxScope.a(c_2.e(a_2.n(modifier, 8f, 0.0f, 2), 1.0f), Alignments.center)
                val title = Resources.stringResource(composer, 2131951875)
                val fontFamily = AppFonts.family
                val titleWeight = FontWeight.medium
                val titleColors = AppTheme.colors()
                val titleSize = Sp.sp(17)
                val titleStyle = FontStyle(0)
                val titleAlign = TextAlign(3)
                Texts.text(
                    title, titleModifier, titleColors.primaryText, titleSize, titleStyle, titleWeight, fontFamily, 0L,
                    titleAlign, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130432,
                )
                // Closes the top-bar box node. The outer column opened earlier is still open.
                impl.end(true)
                // The empty state and the list state use different replace-group keys. Switching
                // between them replaces the whole subtree instead of reusing slots left over from
                // the other state.
                if (showEmpty) {
                    impl.startReplaceGroup(-1477353076)
                    // Two spacers built from the same insets-padding modifier enclose the centred
                    // message, one before it and one after it.
                    Spacers.spacer(composer, LayoutHelpers.insetsPadding(modifier))
                    val emptyModifier = c_2.v(modifier, null, 3)
                    // The inner column centres its children on both axes: Arrangements.center
                    // vertically and centerHorizontally across.
                    val emptyPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.center, centerHorizontally, composer, 54)
                    val emptyHash = impl.compoundKeyHash
                    val emptyLocals = impl.currentCompositionLocalMap()
                    val emptyMaterialized = ComposedModifiers.materialize(composer, emptyModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(composer, emptyPolicy, setMeasurePolicy)
                    Updater.set(composer, emptyLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != emptyHash) {
                        m0_2.v(emptyHash, impl, emptyHash, setKeyHash)
                    }
                    Updater.set(composer, emptyMaterialized, setModifier)
                    val emptyTitleModifier = c_2.e(a_2.n(modifier, 16f, 0.0f, 2), 1.0f)
                    // The empty title is semi-bold at 17 sp in primaryText. The explanatory text
                    // below it is normal weight at 14 sp in secondaryText. Both come from string
                    // resources.
                    val emptyTitle = Resources.stringResource(composer, 2131952144)
                    val emptyTitleWeight = FontWeight.semiBold
                    val emptyTitleColors = AppTheme.colors()
                    val emptyTitleSize = Sp.sp(17)
                    val emptyTitleStyle = FontStyle(0)
                    val emptyTitleAlign = TextAlign(3)
                    Texts.text(
                        emptyTitle, emptyTitleModifier, emptyTitleColors.primaryText, emptyTitleSize, emptyTitleStyle,
                        emptyTitleWeight, fontFamily, 0L, emptyTitleAlign, 0L, 0, false, 0, 0, null, null, composer,
                        199728, 0, 130432,
                    )
                    val emptyTextModifier = a_2.p(modifier, cornerSize, 4f, cornerSize, 0.0f, 8)
                    val emptyText = Resources.stringResource(composer, 2131952145)
                    val emptyTextWeight = FontWeight.normal
                    val emptyTextColors = AppTheme.colors()
                    val emptyTextSize = Sp.sp(14)
                    val emptyTextStyle = FontStyle(0)
                    val emptyTextAlign = TextAlign(3)
                    Texts.text(
                        emptyText, emptyTextModifier, emptyTextColors.secondaryText, emptyTextSize, emptyTextStyle,
                        emptyTextWeight, fontFamily, 0L, emptyTextAlign, 0L, 0, false, 0, 0, null, null, composer,
                        199680, 0, 130432,
                    )
                    // Closes the centred inner column. The following spacer is emitted into the
                    // outer column, and the end(false) after it closes the empty-state replace
                    // group.
                    impl.end(true)
                    Spacers.spacer(composer, LayoutHelpers.insetsPadding(modifier))
                    impl.end(false)
                } else {
                    // List state: a query field with 16f spacing, a results list and a bottom
                    // spacer.
                    impl.startReplaceGroup(-1475317430)
                    val padding = 16f
                    val inputModifier = c_2.e(a_2.p(modifier, padding, padding, padding, 0.0f, 8), 1.0f)
                    // The query is read from the same state holder as the results, so the field
                    // and the list reflect the same SearchUiState on this pass.
                    val query = (state.value as SearchUiState).query
                    val hint = Resources.stringResource(composer, 2131952238)
                    val label = Resources.stringResource(composer, 2131951724)
                    // Each callback gets its own nested replace group and is re-created only when
                    // the SearchViewModel instance in third changes. SearchClickHandler with kind
                    // 1 becomes the field's click handler.
                    impl.startReplaceGroup(922258035)
                    val viewModel = third as SearchViewModel
                    val viewModelChanged = impl.changedInstance(viewModel)
                    var clickHandler = impl.rememberedValue()
                    if (viewModelChanged || clickHandler === empty) {
                        clickHandler = SearchClickHandler(viewModel, 1)
                        impl.updateRememberedValue(clickHandler)
                    }
                    val onClick = clickHandler as () -> Unit
                    impl.end(false)
                    impl.startReplaceGroup(922260787)
                    // changedInstance is called again in this second group because each group
                    // keeps its own comparison slot. Reusing the result from the first group would
                    // leave this slot unchecked.
                    val viewModelChangedAgain = impl.changedInstance(viewModel)
                    var changeHandler = impl.rememberedValue()
                    if (viewModelChangedAgain || changeHandler === empty) {
                        // ValueChangeHandler with 11 becomes the field's change callback. Typing
                        // therefore reaches the view model through this remembered instance.
                        changeHandler = ValueChangeHandler(11, viewModel)
                        impl.updateRememberedValue(changeHandler)
                    }
                    val onValueChange = changeHandler as (Any?) -> Unit
                    impl.end(false)
                    InputFields.inputField(inputModifier, query, hint, label, onClick, onValueChange, null, composer, 0, 64)
                    impl.startReplaceGroup(922269459)
                    // The item action depends on three inputs: the state holder, the item callback
                    // in second and the view model. A change in any of them rebuilds the
                    // ItemAction, which is created with kind 18.
                    val stateChanged = impl.changed(state)
                    val onItem = second as (Any?) -> Unit
                    val invalid = stateChanged or impl.changed(onItem) or impl.changedInstance(viewModel)
                    var itemAction = impl.rememberedValue()
                    if (invalid || itemAction === empty) {
                        itemAction = ItemAction(state, onItem, viewModel, 18)
                        impl.updateRememberedValue(itemAction)
                    }
                    val listContent = itemAction as (Any?) -> Unit
                    impl.end(false)
                    // The results list gets fill as its modifier and listContent as its content.
                    // The other parameters are null or false, with the flag values 6 and 254.
                    LazyLists.lazyList(fill, null, null, false, null, null, null, false, listContent, composer, 6, 254)
                    Spacers.spacer(composer, a_2.p(modifier, 0.0f, cornerSize, 0.0f, 0.0f, 13))
                    impl.end(false)
                }
                // Closes the outer column opened at the start of case 7.
                impl.end(true)
                Unit
            }

            // Case 8 draws a header, then the section header, body and footer. A zero-value
            // spacing call follows the body and another follows the footer. The HeaderModel
            // constructor swaps its callbacks into fourth and third, so footer receives onFourth
            // before onThird.
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                Headers.header(first as HeaderModel, false, null, composer, 48, 4)
                val sectionState = second as SectionState
                Sections.header(sectionState, composer, 0)
                Sections.body(sectionState, composer, 0)
                Spacing.space(0.0f, composer, 0, 1)
                Sections.footer(sectionState, fourth as () -> Unit, third as () -> Unit, composer, 0)
                Spacing.space(0.0f, composer, 0, 1)
                Unit
            }

            // Case 9 renders an option-selection screen: a top bar and one selectable row per
            // option.
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Column modifier: AppTheme.background is applied to fill first, then
                // AppTheme.insetPadding is applied to that result.
                val columnModifier = AppTheme.insetPadding(composer, AppTheme.background(composer, c_2.c))
                val centerHorizontally = Alignments.centerHorizontally
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48)
                val impl = composer as ComposerImpl
                val columnHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap()
                val columnMaterialized = ComposedModifiers.materialize(composer, columnModifier)
                val factory = ComposeUiNodes.factory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNodes.setMeasurePolicy
                Updater.set(composer, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNodes.setCompositionLocalMap
                Updater.set(composer, columnLocals, setLocals)
                val setKeyHash = ComposeUiNodes.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != columnHash) {
                    m0_2.v(columnHash, impl, columnHash, setKeyHash)
                }
                val setModifier = ComposeUiNodes.setModifier
                Updater.set(composer, columnMaterialized, setModifier)

                // Top bar: back button and title.
                val topBarWidth = c_2.e(modifier, 1.0f)
                val cornerSize = 24f
                // The top bar's modifier is built from the full-width modifier with cornerSize.
                // The same 24f is used below for the icon's rounded shape.
                val topBarModifier = a_2.p(topBarWidth, 0.0f, 0.0f, 0.0f, cornerSize, 7)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val boxHash = impl.compoundKeyHash
                val boxLocals = impl.currentCompositionLocalMap()
                val boxMaterialized = ComposedModifiers.materialize(composer, topBarModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater.set(composer, boxPolicy, setMeasurePolicy)
                Updater.set(composer, boxLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != boxHash) {
                    m0_2.v(boxHash, impl, boxHash, setKeyHash)
                }
                Updater.set(composer, boxMaterialized, setModifier)
                val boxScope = b_2.a
                // Unlike case 7, the icon modifier starts from modifier with 4f before the 48f
                // step and the centerStart alignment.
                val iconPadding = a_2.p(modifier, 4f, 0.0f, 0.0f, 0.0f, 14)
                val iconModifier = boxScope.a(c_2.o(iconPadding, 48f), Alignments.centerStart)
                val shape = RoundedCorners.rounded(cornerSize)
                val zero = 0f
                val noPadding = PaddingValuesImpl(zero, zero, zero, zero)
                val defaultPadding = IconButtonDefaults.contentPadding
                val containerColors = AppTheme.colors()
                val contentColor = AppTheme.colors().primaryText
                val containerColor = containerColors.iconBackground
                val iconColors = IconButtonDefaults.colors(containerColor, contentColor, 0L, composer, 12)
                val icon = SelectionComposables.backIcon
                val onBack = fourth as () -> Unit
                IconButtons.iconButton(
                    onBack, iconModifier, true, shape, iconColors, null, null, noPadding, icon, composer,
                    817889664, 352,
                )
                val titleModifier = boxScope.a(c_2.e(a_2.n(modifier, 8f, 0.0f, 2), 1.0f), Alignments.center)
                val title = Resources.stringResource(composer, 2131951798)
                val fontFamily = AppFonts.family
                val titleWeight = FontWeight.medium
                val titleColors = AppTheme.colors()
                val titleSize = Sp.sp(17)
                val titleStyle = FontStyle(0)
                val titleAlign = TextAlign(3)
                val titleColor = titleColors.primaryText
                Texts.text(
                    title, titleModifier, titleColor, titleSize, titleStyle, titleWeight, fontFamily, 0L, titleAlign,
                    0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130432,
                )
                // Closes the top-bar box. The rows that follow go directly into the outer column.
                impl.end(true)

                // One selectable row per option.
                impl.startReplaceGroup(-1748908146)
                // Rows follow list order. options must be an ArrayList or the cast fails, and an
                // empty list leaves only the top bar. A row is selected when its code equals
                // selectedCode in the SelectionUiState held by third. With codes A and B and
                // selectedCode B, only the second row is selected; if two options share a code,
                // both are selected.
                for (option in (first as OptionList).options as ArrayList<Option>) {
                    val rowModifier = c_2.e(a_2.m(modifier, 16f, 6), 1.0f)
                    val code = option.code
                    val selected = ((third as MutableState<*>).value as SelectionUiState).selectedCode == option.code
                    // The remember group inside the loop uses the same key on every iteration. The
                    // action is invalidated per row through changedInstance(option) as well as
                    // through the view model.
                    impl.startReplaceGroup(2121136419)
                    val viewModel = second as SelectionViewModel
                    val invalid = impl.changedInstance(viewModel) or impl.changedInstance(option)
                    var selectAction = impl.rememberedValue()
                    if (invalid || selectAction === empty) {
                        // SelectOptionAction with kind 26 binds this option to the
                        // SelectionViewModel and becomes the row's onSelect.
                        selectAction = SelectOptionAction(26, viewModel, option)
                        impl.updateRememberedValue(selectAction)
                    }
                    val onSelect = selectAction as () -> Unit
                    impl.end(false)
                    SelectableRows.selectableRow(rowModifier, code, null, null, selected, true, onSelect, composer, 200070)
                }
                // Closes the loop's replace group. The end(true) on the next line closes the
                // column node.
                impl.end(false)
                impl.end(true)
                Unit
            }

            // Case 10 builds a sheet layout from two remembered lambdas with distinct keys. The
            // first wraps a SheetContentLambda made from the activity in first and the state in
            // second. The second wraps a SheetBodyLambda of kind 24 made from the Navigator in
            // third and the SheetViewModel in fourth.
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                SheetLayouts.sheetLayout(
                    ComposableLambdas.rememberLambda(
                        1045885766,
                        composer,
                        SheetContentLambda(first as FinancialConnectionsSheetNativeActivity, second as MutableState<*>, 0),
                    ),
                    ComposableLambdas.rememberLambda(
                        1178447874,
                        composer,
                        SheetBodyLambda(24, third as Navigator, fourth as SheetViewModel),
                    ),
                    composer,
                    54,
                )
                Unit
            }

            // Case 11 builds a Typography and Shapes from the theme objects in first, second and
            // third, then wraps the ComposableLambda in fourth in a material theme that uses them.
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val materialColors = (first as ThemeColors).materialColors
                val typography = second as ThemeTypography
                // fontResId is nullable and converted with toInt. When it is present, a
                // FontListFontFamily of exactly one font from that resource is built once and
                // shared by the six computed styles.
                val fontResId = typography.fontResId
                // A custom font resource replaces every per-style font family.
                val customFamily: FontFamily? = if (fontResId != null) {
                    val fonts = arrayOf(Fonts.font(fontResId.toInt(), null, 0, 14))
                    FontListFontFamily(fonts.asList())
                } else {
                    null
                }
                // Every computed style is a copy of the normalized default TextStyle. Anything not
                // overridden comes from that base.
                val baseStyle = TextStyles.normalize(TextStyle.DEFAULT)
                val defaultFamily = FontFamily.defaultFamily

                // Each style resolves its family in this order: customFamily first, then the
                // style's own family in typography, then FontFamily.defaultFamily.
                val h4Family = customFamily ?: (typography.h4Family ?: defaultFamily)
                val xLargeSize = typography.xLargeFontSize
                // Sp.checkArithmetic is called on each size before the size's value is read and
                // scaled. The same pattern repeats for every style below.
                Sp.checkArithmetic(xLargeSize)
                val xLargeValue = TextUnitValues.value(xLargeSize)
                val multiplier = typography.fontSizeMultiplier
                // The h4 size is the xLarge value multiplied by fontSizeMultiplier, packed with
                // the bits of xLargeSize selected by 0xff00000000L, so only the numeric part is
                // scaled. For example, a value of 20 with multiplier 1.5 gives 30 with the same
                // kept bits. h4 uses boldWeight and 0L in the sixth argument.
                val h4Style = TextStyle.copy(
                    baseStyle, 0L, Sp.pack(xLargeValue * multiplier, xLargeSize and 0xff00000000L),
                    FontWeight(typography.boldWeight), h4Family, 0L, 0, 0L, null, null, 16777177,
                )

                val h5Family = customFamily ?: (typography.h5Family ?: defaultFamily)
                val largeSize = typography.largeFontSize
                Sp.checkArithmetic(largeSize)
                val mediumWeight = typography.mediumWeight
                // h5 uses largeFontSize and mediumWeight, and its sixth argument is
                // Sp.spFromDouble(-0.32) instead of 0L. It is also copied with a different final
                // mask value than h4.
                val h5Style = TextStyle.copy(
                    baseStyle, 0L, Sp.pack(TextUnitValues.value(largeSize) * multiplier, largeSize and 0xff00000000L),
                    FontWeight(mediumWeight), h5Family, Sp.spFromDouble(-0.32), 0, 0L, null, null, 16777049,
                )

                val h6Family = customFamily ?: (typography.h6Family ?: defaultFamily)
                val mediumSize = typography.mediumFontSize
                Sp.checkArithmetic(mediumSize)
                // h6 uses mediumFontSize and mediumWeight, with Sp.spFromDouble(-0.15) in the
                // sixth argument.
                val h6Style = TextStyle.copy(
                    baseStyle, 0L, Sp.pack(TextUnitValues.value(mediumSize) * multiplier, mediumSize and 0xff00000000L),
                    FontWeight(mediumWeight), h6Family, Sp.spFromDouble(-0.15), 0, 0L, null, null, 16777049,
                )

                val body1Family = customFamily ?: (typography.body1Family ?: defaultFamily)
                val smallSize = typography.smallFontSize
                Sp.checkArithmetic(smallSize)
                // smallSizeType is computed once because body1 and subtitle1 both use
                // smallFontSize. They differ only in family and in subtitle1's -0.15 sixth
                // argument.
                val smallSizeType = smallSize and 0xff00000000L
                val normalWeight = typography.normalWeight
                val body1Style = TextStyle.copy(
                    baseStyle, 0L, Sp.pack(TextUnitValues.value(smallSize) * multiplier, smallSizeType),
                    FontWeight(normalWeight), body1Family, 0L, 0, 0L, null, null, 16777177,
                )

                val subtitle1Family = customFamily ?: (typography.subtitle1Family ?: defaultFamily)
                // The check runs again on the same smallSize value before subtitle1 reads it.
                Sp.checkArithmetic(smallSize)
                val subtitle1Style = TextStyle.copy(
                    baseStyle, 0L, Sp.pack(TextUnitValues.value(smallSize) * multiplier, smallSizeType),
                    FontWeight(normalWeight), subtitle1Family, Sp.spFromDouble(-0.15), 0, 0L, null, null, 16777049,
                )

                val captionFamily = customFamily ?: (typography.captionFamily ?: defaultFamily)
                val xSmallSize = typography.xSmallFontSize
                Sp.checkArithmetic(xSmallSize)
                // caption uses xSmallFontSize with mediumWeight and no sixth-argument value.
                val captionStyle = TextStyle.copy(
                    baseStyle, 0L, Sp.pack(TextUnitValues.value(xSmallSize) * multiplier, xSmallSize and 0xff00000000L),
                    FontWeight(mediumWeight), captionFamily, 0L, 0, 0L, null, null, 16777177,
                )

                val body2Family = customFamily ?: (typography.body2Family ?: defaultFamily)
                val xxSmallSize = typography.xxSmallFontSize
                Sp.checkArithmetic(xxSmallSize)
                // body2 uses the smallest size, xxSmallFontSize, with normalWeight and -0.15 in
                // the sixth argument.
                val body2Style = TextStyle.copy(
                    baseStyle, 0L, Sp.pack(TextUnitValues.value(xxSmallSize) * multiplier, xxSmallSize and 0xff00000000L),
                    FontWeight(normalWeight), body2Family, Sp.spFromDouble(-0.15), 0, 0L, null, null, 16777049,
                )

                val impl = composer as ComposerImpl
                // h1, h2, h3, subtitle2, button and overline are not driven by the theme object.
                // They are taken from the Typography currently provided through TypographyLocal,
                // normalized, and placed with the six computed styles in constructor order.
                val currentTypography = impl.consume(TypographyLocal.localTypography) as Typography
                val h1 = TextStyles.normalize(currentTypography.h1)
                val h2 = TextStyles.normalize(currentTypography.h2)
                val h3 = TextStyles.normalize(currentTypography.h3)
                val subtitle2 = TextStyles.normalize(currentTypography.subtitle2)
                val button = TextStyles.normalize(currentTypography.button)
                val overline = TextStyles.normalize(currentTypography.overline)
                val themedTypography = Typography(
                    h1, h2, h3, h4Style, h5Style, h6Style, subtitle1Style, subtitle2, body1Style, body2Style, button,
                    captionStyle, overline,
                )
                val shapes = third as ThemeShapes
                val currentShapes = impl.consume(ShapesLocal.localShapes) as Shapes
                val cornerRadius = shapes.cornerRadius
                // small and medium both get corners of shapes.cornerRadius. large is kept from the
                // Shapes currently provided through ShapesLocal.
                val smallShape = RoundedCorners.rounded(cornerRadius)
                val mediumShape = RoundedCorners.rounded(cornerRadius)
                val largeShape = currentShapes.large
                // materialTheme receives the colors from first, the combined typography and
                // shapes, and fourth wrapped in a ContentLambda of kind 6, remembered under a
                // fixed key.
                Themes.materialTheme(
                    materialColors,
                    themedTypography,
                    Shapes(smallShape, mediumShape, largeShape),
                    ComposableLambdas.rememberLambda(663726465, composer, ContentLambda(fourth as ComposableLambda, 6)),
                    composer,
                    3072,
                    0,
                )
                Unit
            }

            // Case 12 emits a scrolling column containing a padded inner column, and invokes the
            // ComposableLambda in fourth inside the inner one.
            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The outer modifier applies a scroll bound to the ScrollState in first. It is
                // then passed to a further call together with null and 3.
                val outerModifier = androidx.compose.animation.b_2.a(
                    ScrollModifiers.scroll(modifier, first as ScrollState),
                    null,
                    3,
                )
                val impl = composer as ComposerImpl
                // This branch uses startReplaceableGroup with materializerOf instead of the
                // materialize and setModifier path of the other branches. Each column opens two
                // replaceable groups and a node, and the two endGroups calls at the end are made
                // once for each column.
                impl.startReplaceableGroup(-483455358)
                val start = Alignments.start
                // The outer column takes its arrangement from second, which must be a
                // HorizontalOrVerticalArrangement. The inner column uses Arrangements.top. Both
                // align children to start.
                val outerPolicy = ColumnPolicies.columnMeasurePolicy(second as HorizontalOrVerticalArrangement, start, impl, 0)
                impl.startReplaceableGroup(-1323940314)
                val outerHash = impl.compoundKeyHash
                val outerLocals = impl.currentCompositionLocalMap()
                val factory = ComposeUiNodes.factory
                val outerContent = Materializers.materializerOf(outerModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNodes.setMeasurePolicy
                Updater.set(impl, outerPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNodes.setCompositionLocalMap
                Updater.set(impl, outerLocals, setLocals)
                val setKeyHash = ComposeUiNodes.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != outerHash) {
                    m0_2.v(outerHash, impl, outerHash, setKeyHash)
                }
                // The inner column is emitted after this call, so it is composed inside the outer
                // column.
                LayoutHelpers.startMaterialized(0, outerContent, SkippableUpdater(impl), impl, 2058660585)

                // The inner modifier applies the padding in third, which must be a
                // PaddingValuesImpl.
                val innerModifier = a_2.k(modifier, third as PaddingValuesImpl)
                impl.startReplaceableGroup(-483455358)
                val innerPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, start, impl, 0)
                impl.startReplaceableGroup(-1323940314)
                val innerHash = impl.compoundKeyHash
                val innerLocals = impl.currentCompositionLocalMap()
                val innerContent = Materializers.materializerOf(innerModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater.set(impl, innerPolicy, setMeasurePolicy)
                Updater.set(impl, innerLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != innerHash) {
                    m0_2.v(innerHash, impl, innerHash, setKeyHash)
                }
                LayoutHelpers.startMaterialized(0, innerContent, SkippableUpdater(impl), impl, 2058660585)
                // fourth is invoked with the column scope, the composer and flags 6. The caller's
                // content is therefore laid out inside the padded inner column and can use
                // column-scope modifiers.
                val columnScope = ColumnScopeInstance.INSTANCE
                (fourth as ComposableLambda).invoke(columnScope, impl, 6)
                // The first call pairs with the inner column and the second with the outer column.
                // Both use the same flags.
                LayoutHelpers.endGroups(impl, false, true, false, false)
                LayoutHelpers.endGroups(impl, false, true, false, false)
                Unit
            }

            // Ids 13 and 14 delegate to the private methods above, which apply the same skip test
            // themselves.
            13 -> renderContent(p1, p2)
            14 -> renderButton(p1, p2)

            else -> {
                // Fallback for every other id, including negative ids and ids above 14. It renders
                // a tabbed screen with a start-aligned title, two segmented tabs and a pager.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val columnModifier = AppTheme.screenBackground(composer, c_2.c)
                val centerHorizontally = Alignments.centerHorizontally
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48)
                val impl = composer as ComposerImpl
                val columnHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap()
                val columnMaterialized = ComposedModifiers.materialize(composer, columnModifier)
                val factory = ComposeUiNodes.factory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater.set(composer, columnPolicy, ComposeUiNodes.setMeasurePolicy)
                Updater.set(composer, columnLocals, ComposeUiNodes.setCompositionLocalMap)
                val setKeyHash = ComposeUiNodes.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != columnHash) {
                    m0_2.v(columnHash, impl, columnHash, setKeyHash)
                }
                Updater.set(composer, columnMaterialized, ComposeUiNodes.setModifier)
                val start = Alignments.start
                val alignElement = HorizontalAlignElement(start)
                val padding = 16f
                // The title is aligned to start through HorizontalAlignElement and built with 16f
                // and 8f. It is semi-bold at 28 sp in primaryText, with no explicit text alignment
                // passed.
                val titleModifier = a_2.p(alignElement, padding, 8f, padding, 0.0f, 8)
                val title = Resources.stringResource(composer, 2131952775)
                val fontFamily = AppFonts.family
                val titleWeight = FontWeight.semiBold
                val titleColors = AppTheme.colors()
                val titleSize = Sp.sp(28)
                val titleStyle = FontStyle(0)
                val titleColor = titleColors.primaryText
                Texts.text(
                    title, titleModifier, titleColor, titleSize, titleStyle, titleWeight, fontFamily, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199680, 0, 130944,
                )
                val tabsModifier = a_2.p(c_2.e(modifier, 1.0f), padding, padding, padding, 0.0f, 8)
                // There are exactly two labels, in this order. selectedIndex comes from the
                // TabsUiState in fourth and indexes into them, so an index of 1 highlights the
                // second label.
                val tabLabels = arrayListOf(
                    Resources.stringResource(composer, 2131952793),
                    Resources.stringResource(composer, 2131952178),
                )
                val state = fourth as MutableState<*>
                val selectedIndex = (state.value as TabsUiState).selectedTab.index
                impl.startReplaceGroup(-1919453859)
                val viewModel = first as TabsViewModel
                val viewModelChanged = impl.changedInstance(viewModel)
                var selectCallback = impl.rememberedValue()
                if (viewModelChanged || selectCallback === empty) {
                    // TabSelectCallback with kind 7 is rebuilt only when the TabsViewModel
                    // instance in first changes. Tab taps are sent to it.
                    selectCallback = TabSelectCallback(7, viewModel)
                    impl.updateRememberedValue(selectCallback)
                }
                val onTabSelected = selectCallback as (Any?) -> Unit
                impl.end(false)
                SegmentedTabs.segmentedTabs(tabsModifier, tabLabels, selectedIndex, onTabSelected, composer, 0)
                val pagerModifier = c_2.e(LayoutHelpers.insetsPadding(modifier), 1.0f)
                // The page content is a tracked remembered lambda. It holds a PageContentLambda of
                // kind 4 with the callback in second and the same state holder whose selected tab
                // drives the tabs.
                val pageContent = ComposableLambdas.rememberTrackedLambda(
                    -129764562,
                    composer,
                    PageContentLambda(4, second as (Any?) -> Unit, state),
                )
                // The PagerState in third drives the pager. pagerModifier chains insetsPadding
                // with a further 1.0f call. Besides pageContent and the flag 1572864, the
                // remaining arguments are null, 0.0f or false.
                Pagers.pager(
                    third as PagerState, pagerModifier, null, null, 0.0f, null, false, null, null, pageContent,
                    composer, 1572864,
                )
                // Closes the outer column. This is the only node this branch opens.
                impl.end(true)
                Unit
            }
        }
    }

    /**
     * Builds the case 9 instance: options in first, view model in second, selection state in third
     * and onBack in fourth, matching how case 9 reads them.
     */
    constructor(
        options: OptionList,
        onBack: () -> Unit,
        viewModel: SelectionViewModel,
        selectionState: MutableState<*>,
    ) : this(options, viewModel, selectionState, onBack, 9)

    /**
     * Builds the case 8 instance. onThird goes to third and onFourth to fourth, although they are
     * given in the reverse order here.
     */
    constructor(
        header: HeaderModel,
        sectionState: SectionState,
        onFourth: () -> Unit,
        onThird: () -> Unit,
    ) : this(header, sectionState, onThird, onFourth, 8)

    /**
     * General form for callers whose one-argument callback belongs in second. first, third and
     * fourth keep their slots, and the caller chooses switchId, so the chosen id must name a
     * branch that expects this layout.
     */
    constructor(
        first: Any?,
        third: Any?,
        fourth: Any?,
        callback: (Any?) -> Unit,
        switchId: Int,
    ) : this(first, callback, third, fourth, switchId)

    /**
     * Like the previous constructor, but the last slot must be a no-argument action. With id 3,
     * first is the currency entity, third the AsyncResult, callback the one-argument handler and
     * action the no-argument callback.
     */
    constructor(
        first: Any?,
        third: Any?,
        callback: (Any?) -> Unit,
        action: () -> Unit,
        switchId: Int,
    ) : this(first, callback, third, action, switchId)

    /**
     * Builds the case 2 instance: page in first, callback in second, text in third and action in
     * fourth.
     */
    constructor(
        callback: (Any?) -> Unit,
        page: TabPageContent,
        action: () -> Unit,
        text: String,
    ) : this(page, callback, text, action, 2)
}
