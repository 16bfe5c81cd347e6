/*
 * Builds the map's bottom sheet by emitting layout nodes directly through the Composer: an outer
 * column holds an animated empty-state block and a rounded sheet body, and the sheet body stacks a
 * header (drag handle plus search field) over a centered box of four animated panels. Every flag
 * and text shown is read from stateFlow on each pass, so panel visibility follows the
 * DiscoveryScreenState. Callbacks handed to children are remembered and rebuilt only when
 * presenter or scrollState changes. Each startReusableNode must be matched by an endNode in
 * nesting order, or later children attach to the wrong parent.
 */
package app.map

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.map2.MapComposables
import app.actions.DispatchAction
import app.ui3.StringResources
import app.ui3.UiHelpers
import com.composables.core.BottomSheetScope
import discovery.DiscoveryScreenState
import map.view.MainSkillInformationViewEntity
import D0.skipping
import D0.currentCompositionLocalMap

/**
 * Bottom sheet content for the map.
 */
class BottomSheetContent(
    private val stateFlow: MutableState<DiscoveryScreenState>,
    private val tabState: MutableIntState,
    private val owner: Any,
    private val onDismiss: (MainSkillInformationViewEntity?) -> Unit,
    private val scrollState: MutableIntState,
    private val presenter: MapViewModel,
    private val tabScroll: PagerState,
    private val onTabSelected: (Int) -> Unit,
) : Function3<BottomSheetScope, Composer, Int, Unit> {

    override fun invoke(scope: BottomSheetScope, composer: Composer, changed: Int) {
        // When the masked changed flags equal 16 and the composer allows skipping, the body is not
        // run and the nodes emitted on the last pass stay as they are.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Outer column
            val outerColumnModifier = Modifier.fillMaxWidth()
            val outerColumnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val outerKeyHash = composer.compoundKeyHash
            val outerLocals = composer.currentCompositionLocalMap
            val outerMaterialized = composer.materializeModifier(outerColumnModifier)
            // On first composition (inserting) a new ComposeUiNode is created, otherwise the node
            // from the previous pass is reused; the four Updater calls then push measure policy,
            // composition locals, key hash and modifier onto it. Every node below opens with the
            // same sequence.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(outerColumnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(outerLocals, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(outerKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).set(outerMaterialized, ComposeUiNode.SetModifier)

            // This is a write during composition: whenever the not-found flag is false, tabState
            // is reset to 0 on every pass, so a nonzero tab survives only while that flag is true.
            if (!stateFlow.value.shouldShowWeDidNotFindAnyEvent) {
                tabState.intValue = 0
            }
            // True only when nothing was found and search mode is off; with the flag true and
            // search mode on it is false and the block stays hidden.
            val showEmptyState =
                stateFlow.value.shouldShowWeDidNotFindAnyEvent && !stateFlow.value.searchModeIsEnabled
            // Fades in and out over 500 ms and sits in the outer column above the sheet body, so
            // it pushes the sheet body down while visible.
            AnimatedVisibility(
                showEmptyState,
                Modifier,
                fadeIn(tween(500)),
                fadeOut(tween(500)),
                null,
                composableLambda(composer, -1878582997, true, EmptyStateContent(tabState, owner, onDismiss, 0)),
                composer,
                200112,
                16
            )

            // Sheet body with rounded top corners
            val sheetShape = RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp)
            // Clip comes before background so the surface fill is cut to the 20 dp top corners
            // while the bottom stays square; reversed, the rectangle fill would be drawn without
            // the clip.
            val clippedModifier = Modifier.clip(sheetShape)
            val colors = UiHelpers.getColors()
            val sheetModifier = clippedModifier.background(colors.surface, RectangleShape).fillMaxHeight()
            val sheetColumnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val sheetKeyHash = composer.compoundKeyHash
            val sheetLocals = composer.currentCompositionLocalMap
            val sheetMaterialized = composer.materializeModifier(sheetModifier)
            // Sheet body column stays open until the second-to-last endNode at the end of invoke.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(sheetColumnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(sheetLocals, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(sheetKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).set(sheetMaterialized, ComposeUiNode.SetModifier)

            // Header column whose position is reported to scrollState
            val headerWidthModifier = Modifier.fillMaxWidth()
            // Each remembered callback gets its own replace group with a fixed key so its
            // rememberedValue slot lines up between passes.
            composer.startReplaceGroup(-2012910570)
            // A different scrollState, or an empty slot (Composer.Empty on first composition),
            // builds a new listener; otherwise the stored one is reused.
            val scrollStateChanged = composer.changed(scrollState)
            var positionListener = composer.rememberedValue()
            if (scrollStateChanged || positionListener === Composer.Empty) {
                positionListener = SheetPositionListener(scrollState, 0)
                composer.updateRememberedValue(positionListener)
            }
            @Suppress("UNCHECKED_CAST")
            val onPositioned = positionListener as (LayoutCoordinates) -> Unit
            composer.endReplaceGroup()
            // The listener gets the header column's LayoutCoordinates after layout; the header
            // holds only the handle row and search field, so the content box is not part of what
            // it measures.
            val headerModifier = headerWidthModifier.onGloballyPositioned(onPositioned)
            val headerColumnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val headerKeyHash = composer.compoundKeyHash
            val headerLocals = composer.currentCompositionLocalMap
            val headerMaterialized = composer.materializeModifier(headerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(headerColumnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(headerLocals, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(headerKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).set(headerMaterialized, ComposeUiNode.SetModifier)

            // Drag handle row
            val handleRowModifier = Modifier.padding(top = 10.dp).fillMaxWidth()
            val handleRowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val handleKeyHash = composer.compoundKeyHash
            val handleLocals = composer.currentCompositionLocalMap
            val handleMaterialized = composer.materializeModifier(handleRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(handleRowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(handleLocals, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(handleKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).set(handleMaterialized, ComposeUiNode.SetModifier)
            val rowScope = RowScopeInstance
            // Two weight-1 spacers split the leftover width equally, centering the 44 dp handle;
            // in a 360 dp row each spacer gets (360 - 44) / 2 = 158 dp.
            Spacer(composer, with(rowScope) { Modifier.weight(1f, true) })
            // The handle is a divider 44 dp wide and 4 dp thick in the theme's divider color.
            HorizontalDivider(Modifier.width(44.dp), 4.dp, UiHelpers.getColors().divider, composer, 54, 0)
            Spacer(composer, with(rowScope) { Modifier.weight(1f, true) })
            composer.endNode()

            // Search field
            val searchFieldModifier = Modifier.padding(16.dp, 8.dp, 16.dp, 8.dp).fillMaxWidth()
            // Text, hint and cancel label are read fresh each pass; reading stateFlow.value here
            // makes this composable recompose when the state value is replaced.
            val searchText = stateFlow.value.searchTextField
            val searchHint = StringResources.getString(composer, 2131952238)
            val cancelText = StringResources.getString(composer, 2131951724)
            // The three search callbacks sit in separate remember slots keyed on the presenter
            // instance; changedInstance compares by identity, so a new MapViewModel object
            // rebuilds all three.
            composer.startReplaceGroup(1453791423)
            val presenterChanged = composer.changedInstance(presenter)
            var clearAction = composer.rememberedValue()
            if (presenterChanged || clearAction === Composer.Empty) {
                clearAction = DispatchAction(4, presenter)
                composer.updateRememberedValue(clearAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onClear = clearAction as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(1453794335)
            val presenterChangedForText = composer.changedInstance(presenter)
            var textAction = composer.rememberedValue()
            if (presenterChangedForText || textAction === Composer.Empty) {
                // Both text callbacks are SheetLoadBlock on the same presenter, told apart by the
                // second argument: 0 goes in as the text-change callback, 1 as the search
                // callback.
                textAction = SheetLoadBlock(presenter, 0)
                composer.updateRememberedValue(textAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onSearchTextChanged = textAction as (String) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(1453797124)
            val presenterChangedForSearch = composer.changedInstance(presenter)
            var searchAction = composer.rememberedValue()
            if (presenterChangedForSearch || searchAction === Composer.Empty) {
                searchAction = SheetLoadBlock(presenter, 1)
                composer.updateRememberedValue(searchAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onSearch = searchAction as (String) -> Unit
            composer.endReplaceGroup()
            // Arguments are positional: modifier, current text, hint, cancel label, then the
            // clear, text-change and search callbacks, so reordering the lambdas swaps their
            // roles.
            MapComposables.field(
                searchFieldModifier,
                searchText,
                searchHint,
                cancelText,
                onClear,
                onSearchTextChanged,
                onSearch,
                composer,
                0,
                0
            )
            // Closes the header column; the content box that follows is its sibling inside the
            // sheet body.
            composer.endNode()

            // Content box
            val contentBoxModifier = Modifier.fillMaxWidth()
            // The box centers each child and does not pass its minimum size down, so all four
            // panels occupy the same centered spot and overlap instead of stacking.
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = composer.materializeModifier(contentBoxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).set(boxMaterialized, ComposeUiNode.SetModifier)

            val loadingModifier = Modifier.padding(16.dp, 26.dp, 16.dp, 32.dp)
            // Shows while either loading flag is set; nothing excludes the other panels, so with
            // loading on and events present both fade in together in the same spot.
            AnimatedVisibility(
                stateFlow.value.showEventsLoadingState || stateFlow.value.showSearchLoadingState,
                loadingModifier,
                fadeIn(tween(500)),
                fadeOut(tween(500)),
                null,
                ComposeState.loading,
                composer,
                200064,
                16
            )

            val emptyModifier = Modifier.padding(16.dp, 26.dp, 16.dp, 32.dp)
            // Same condition as showEmptyState, so this in-box panel and the outer empty-state
            // block appear and disappear together.
            AnimatedVisibility(
                stateFlow.value.shouldShowWeDidNotFindAnyEvent && !stateFlow.value.searchModeIsEnabled,
                emptyModifier,
                fadeIn(tween(500)),
                fadeOut(tween(500)),
                null,
                ComposeState.empty,
                composer,
                200064,
                16
            )

            val eventsModifier = Modifier.padding(top = 8.dp, bottom = 16.dp)
            val mapEvents = stateFlow.value.mapEventsViewEntity
            // events is null when mapEventsViewEntity is null; the panel below needs a non-null,
            // non-empty list with search mode off, so an empty list hides it just like a missing
            // one.
            val events = mapEvents?.eventInformationSolmeNia
            AnimatedVisibility(
                events != null && !events.isEmpty() && !stateFlow.value.searchModeIsEnabled,
                eventsModifier,
                fadeIn(tween(500)),
                fadeOut(tween(500)),
                null,
                composableLambda(composer, 1166933023, true, EventsListContent(0, stateFlow, onDismiss)),
                composer,
                200112,
                16
            )

            val searchModifier = Modifier.padding(top = 8.dp, bottom = 16.dp)
            // Depends only on searchModeIsEnabled; turning search on hides the events and empty
            // panels in the same pass, while the loading panel can still show over it.
            AnimatedVisibility(
                stateFlow.value.searchModeIsEnabled,
                searchModifier,
                fadeIn(tween(500)),
                fadeOut(tween(500)),
                null,
                composableLambda(
                    composer,
                    836485536,
                    true,
                    SearchResultsContent(presenter, tabScroll, stateFlow, onTabSelected, onDismiss, 0)
                ),
                composer,
                200112,
                16
            )

            // Close the content box, the sheet body and the outer column
            composer.endNode()
            composer.endNode()
            composer.endNode()
        }
    }
}
