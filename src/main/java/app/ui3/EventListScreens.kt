/*
 * Builds the event list screen and its list rows with a Compose composer, and parses HTTP status
 * lines. eventListScreen collects the view model's state, runs a remembered loading effect, and
 * inside a box shows either a loading animation or a swipe-to-refresh list. That list's content
 * lambda receives the events, the click listener, popBackStack and an empty flag. eventItem draws
 * one row: an image with a skill badge, then a column with title, type and place labels and a date
 * line. Both composables fold per-parameter change bits into a dirty mask, skip when nothing
 * changed, and hand the scope a restart lambda carrying the same arguments. parseStatusLine does
 * not depend on the UI code.
 */
package app.ui3

import android.content.Context
import app.modifier.FillElement
import app.locals.AndroidCompositionLocals_androidKt
import app.items.ListItemClick as BranchLambda
import app.arrange.Arrangements
import app.arrange.BoxPolicies
import app.arrange.ColumnPolicies
import app.arrange.RowPolicies
import app.payment.ComposeUpdater
import app.payment.Composer
import app.payment.ComposerEmpty
import app.compose.ComposerRuntime
import app.compose.lambda.ComposableLambda
import app.compose.lambda.ComposableLambdas
import app.events.actions.ViewModelActions
import app.events.restart.RestartLambda
import app.events.ui.EventListContent as EventListComposable
import app.events.ui.EventListRestart
import app.events.ui.EventListSwitchMaps
import app.events.ui.EventListViewModel
import app.events.ui.loadEventListEffect as LoadEventListSideEffect
import app.items.ListItemViewEntity as EventInformationViewEntity
import app.ui3.ChipButtonCompiled as CardFormScreens
import app.ui3.AppFonts
import app.graphics.ColorValue
import app.graphics.GraphicsHelpers
import app.http.HttpVersion
import app.http.status.StatusLineResult
import app.image.AsyncImages
import app.interaction.InteractionState
import app.material.Ripples
import app.material.Texts
import app.modifier.Alignments
import app.modifier.ComposedModifiers
import app.modifier.Modifier
import app.modifier.ModifierCompanion
import app.node.ComposeErrors
import app.node.NodeFactories
import app.styling.CornerShapes
import app.styling.Clipping
import app.styling.TextSizes
import app.text.TextSlant
import app.text.TextWeight
import app.ui.state.EventsScreenState
import java.net.ProtocolException
import java.util.Arrays
import java.util.Locale
import org.lannera.viwin.data.solmeNia.events.all.EventType
import org.lannera.viwin.data.viewModelEntries.normal.events.list.EventListType
import unnamed.HashAppendHelper
import D0.p
import D0.e
import D0.c
import D0.l
import D0.m
import D0.end
import D0.currentLocalMap
import D0.updateScope
import D0.getSkipping
import D0.getValue
import androidx.compose.foundation.layout.a

object EventListScreens {
    @JvmStatic
    fun eventListScreen(
        viewModel: EventListViewModel,
        listId: String?,
        eventListType: EventListType,
        header: ComposableLambda?,
        openDialogScreen: Function1<*, *>,
        popBackStack: Function0<*>,
        dialogConfirmButtonAction: Function1<*, *>,
        dialogDismissButtonAction: Function1<*, *>,
        showSnackBar: Function1<*, *>,
        eventClickListener: Function1<*, *>,
        composer: Composer?,
        changed: Int
    ) {
        // The caller's composer is cast to ComposerRuntime; a null composer or one of another type
        // fails this cast before any group is opened.
        val composerImpl = composer as ComposerRuntime
        composerImpl.startRestartGroup(-490362874)
        // Each parameter owns a 3-bit slot, spaced three bits apart from bit 1 upward. The higher
        // value (4, 32, 256, …) means the composer saw a new value or instance, the lower one (2,
        // 16, 128, …) means it did not. These bits are ORed onto the caller's changed flags, so a
        // slot the caller already set stays set.
        val dirty: Int = changed or
            (if (composerImpl.changedInstance(viewModel)) 4 else 2) or
            (if (composerImpl.changed(listId)) 32 else 16) or
            (if (composerImpl.changed(eventListType)) 256 else 128) or
            (if (composerImpl.changedInstance(header)) 2048 else 1024) or
            (if (composerImpl.changedInstance(openDialogScreen)) 16384 else 8192) or
            (if (composerImpl.changedInstance(popBackStack)) 131072 else 65536) or
            (if (composerImpl.changedInstance(dialogConfirmButtonAction)) 1048576 else 524288) or
            (if (composerImpl.changedInstance(dialogDismissButtonAction)) 8388608 else 4194304) or
            (if (composerImpl.changedInstance(showSnackBar)) 67108864 else 33554432) or
            (if (composerImpl.changedInstance(eventClickListener)) 536870912 else 268435456)
        // 0x12492493 keeps bit 0 plus the lower bit of every slot, and 306783378 is 0x12492492,
        // with every lower bit set and bit 0 clear. The body is skipped only when all ten
        // parameters report unchanged and the composer allows skipping. If listId changed, its
        // slot contributes 32 instead of 16 and the comparison fails.
        if ((dirty and 0x12492493) == 306783378 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            // The consumed value is both an input of the loading effect and one of the keys
            // checked when deciding whether to rebuild that effect.
            val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b)
            // Every later read of stateCollectAsState.getValue() reads the collected view model
            // state, so the loading, data and refreshing checks below all see the same state
            // object.
            val stateCollectAsState = ComposeUpdater.collectAsState(viewModel.state, composerImpl)
            // A null header throws NullPointerException here. Shifting dirty right by 6 moves
            // header's slot value (1024 or 2048) to 16 or 32, which the 0x70 mask keeps as the
            // lambda's second slot. The constant 6 fills the first slot, the one for the literal
            // true.
            header!!.invoke(true, composerImpl, ((dirty shr 6) and 0x70) or 6)
            val unit = Unit
            composerImpl.startReplaceGroup(-373630864)
            // The remembered effect block is rebuilt when eventListType, viewModel, listId,
            // openDialogScreen, the consumed context, either dialog action, popBackStack or
            // showSnackBar changed; header and eventClickListener are not part of this check. For
            // example, a new listId sets slot value 32, so (dirty and 0x70) == 32 makes invalid
            // true.
            val invalid: Boolean = ((dirty and 0x380) == 256) or
                (composerImpl.changedInstance(viewModel) or ((dirty and 0x70) == 32)) or
                ((dirty and 0xe000) == 16384) or
                composerImpl.changedInstance(context) or
                ((dirty and 0x380000) == 1048576) or
                ((dirty and 0x1c00000) == 8388608) or
                ((dirty and 0x70000) == 131072) or
                ((dirty and 0xe000000) == 67108864)
            var objI: Any? = composerImpl.rememberedValue()
            val empty = ComposerEmpty.marker
            // On the first composition the slot holds the empty marker, so the block is created
            // and stored even when no key changed.
            if (invalid || objI === empty) {
                val sideEffect = LoadEventListSideEffect(
                    viewModel, listId, eventListType, openDialogScreen, context,
                    dialogConfirmButtonAction, dialogDismissButtonAction, popBackStack, showSnackBar, null
                )
                composerImpl.updateRememberedValue(sideEffect)
                objI = sideEffect
            }
            val effectBlock = objI as Function2<*, *, *>
            // Closes the replace group opened for the remember, so the slot table stays aligned
            // before the effect is launched.
            composerImpl.end(false)
            // The effect key is the constant Unit, and the block passed is whichever one the
            // remember above produced in this composition.
            ComposeUpdater.LaunchedEffect(composerImpl, unit, effectBlock)
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
            val colorScheme = UiHelpers.createColorScheme()
            val rectangle = GraphicsHelpers.rectangleShape
            val modifierA = androidx.compose.foundation.a_2.b(fillMaxSize, colorScheme.background, rectangle)
            val measurePolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
            val keyHash: Int = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentLocalMap()
            val modifierC = ComposedModifiers.materialize(composerImpl, modifierA)
            val constructor = NodeFactories.constructor
            // Starts the box node, created when the composer is inserting and reused otherwise.
            // Its measure policy, local map, key hash and modifier are then written in that order,
            // before any child is emitted.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            ComposeUpdater.updateNode(composerImpl, measurePolicy, NodeFactories.setMeasurePolicy)
            ComposeUpdater.updateNode(composerImpl, localMap, NodeFactories.setLocalMap)
            val setKeyHash = NodeFactories.setCompositeKeyHash
            // The compound key hash is written only on insertion or when the value remembered in
            // this slot differs, so unchanged recompositions skip the write.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                androidx.lifecycle.m0_2.v(keyHash, composerImpl, keyHash, setKeyHash)
            }
            ComposeUpdater.updateNode(composerImpl, modifierC, NodeFactories.setModifier)
            // While the information fetcher is loading, only the animation is emitted. The two
            // branches use different replace-group keys, so switching between them replaces the
            // children instead of reusing mismatched slots.
            if ((stateCollectAsState.getValue() as EventsScreenState).isInformationFetcherLoading) {
                composerImpl.startReplaceGroup(546521592)
                SearchMappers.showLottieAnimation(
                    androidx.compose.foundation.a_2.b(fillMaxSize, UiHelpers.createColorScheme().background, rectangle),
                    0.0f,
                    false,
                    composerImpl,
                    384,
                    2
                )
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(546920624)
                val existingOrNullAllValue = (stateCollectAsState.getValue() as EventsScreenState).data
                val mutableListExisting: Collection<*>? = existingOrNullAllValue?.eventInformationSolmeNia
                // A null data object, a null list and a list with no elements all count as empty.
                // The flag and the possibly null list both go to the list content lambda.
                val flagIsEmpty: Boolean = mutableListExisting == null || mutableListExisting.isEmpty()
                val refreshState = AuthScreenKt.rememberSwipeRefreshState(
                    (stateCollectAsState.getValue() as EventsScreenState).isRefreshing,
                    composerImpl
                )
                composerImpl.startReplaceGroup(1403125692)
                val viewModelChanged: Boolean = composerImpl.changedInstance(viewModel)
                var objI2: Any? = composerImpl.rememberedValue()
                // The refresh action is rebuilt only for a new viewModel instance, so the swipe
                // component keeps the same action object across ordinary recompositions.
                if (viewModelChanged || objI2 === empty) {
                    objI2 = ViewModelActions(7, viewModel)
                    composerImpl.updateRememberedValue(objI2)
                }
                val refreshAction = objI2 as Function0<*>
                composerImpl.end(false)
                // The list content is wrapped as a composable lambda under a fixed key. The fourth
                // argument is false while a refresh is already running and true otherwise.
                AuthScreenKt.swipeRefresh(
                    refreshState,
                    refreshAction,
                    null,
                    !(stateCollectAsState.getValue() as EventsScreenState).isRefreshing,
                    0.0f,
                    null,
                    null,
                    null,
                    false,
                    ComposableLambdas.composableLambda(
                        -1480221113,
                        composerImpl,
                        EventListComposable(0, mutableListExisting, eventClickListener, popBackStack, flagIsEmpty)
                    ),
                    composerImpl,
                    805306368,
                    500
                )
                composerImpl.end(false)
            }
            // end(true) closes the box node started above, after whichever branch ran has closed
            // its own group.
            composerImpl.end(true)
        }
        // When a scope is returned, it gets a restart lambda holding all arguments and the
        // original changed flags, so this scope can be rerun on its own.
        val scopeUpdateScope = composerImpl.endRestartGroup()
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope =
                EventListRestart(viewModel, listId, eventListType, header, openDialogScreen, popBackStack, dialogConfirmButtonAction, dialogDismissButtonAction, showSnackBar, eventClickListener, changed)
        }
    }

    /**
     * Draws one clickable event row: a rounded image with a skill badge on the left, and on the
     * right a column with the title, a row of type and place labels, and a date line. The item
     * must not be null. The dirty mask gets slots only for item (16 or 32) and onClick (128 or
     * 256); the modifier slot's bits come only from the caller's changed flags.
     */
    @JvmStatic
    fun eventItem(modifier: Modifier?, item: EventInformationViewEntity?, onClick: Function1<*, *>?, composer: Composer?, changed: Int) {
        val composerImpl = composer as ComposerRuntime
        composerImpl.startRestartGroup(-996265545)
        val dirty: Int = changed or
            (if (composerImpl.changedInstance(item)) 32 else 16) or
            (if (composerImpl.changedInstance(onClick)) 256 else 128)
        // 0x93 keeps bit 0 and the lower bit of the modifier, item and onClick slots, and 146 is
        // 0x92. Skipping therefore needs all three reported unchanged; a new item gives 32 instead
        // of 16, and the row is redrawn.
        if ((dirty and 0x93) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val modifierCompanion = ModifierCompanion.instance
            val cornerRadius = 10f
            // The caller's modifier is clipped to a rounded shape of radius 10 before the click
            // handling is added. The same radius is reused for the image below.
            val modifierA = Clipping.clip(modifier, CornerShapes.rounded(cornerRadius))
            composerImpl.startReplaceGroup(-1009219052)
            val objI: Any? = composerImpl.rememberedValue()
            val empty = ComposerEmpty.marker
            // The interaction source is created and remembered on the first composition only
            val interactionSource = (if (objI === empty) androidx.lifecycle.m0_2.l(composerImpl) else objI) as InteractionState
            composerImpl.end(false)
            val ripple = Ripples.ripple(UiHelpers.createColorScheme().primary)
            composerImpl.startReplaceGroup(-1009221392)
            // The click action captures onClick and item. It is rebuilt when onClick's slot reads
            // 256 or the item instance changed; otherwise the remembered action is reused.
            val invalid: Boolean = ((dirty and 0x380) == 256) or composerImpl.changedInstance(item)
            var obj2: Any? = composerImpl.rememberedValue()
            if (invalid || obj2 === empty) {
                obj2 = BranchLambda(4, onClick, item)
                composerImpl.updateRememberedValue(obj2)
            }
            val clickAction = obj2 as Function0<*>
            composerImpl.end(false)
            val modifierClickable = androidx.compose.foundation.a_2.e(modifierA, interactionSource, ripple, false, null, clickAction, 28)
            val padding = 16f
            val modifierPadded = androidx.compose.foundation.layout.a_2.m(modifierClickable, padding, padding)
            val centerVertically = Alignments.centerVertically
            val start = Arrangements.start
            val rowPolicy = RowPolicies.rowPolicy(start, centerVertically, composerImpl, 54)
            val rowKeyHash: Int = composerImpl.compoundKeyHash
            val rowLocalMap = composerImpl.currentLocalMap()
            val rowModifier = ComposedModifiers.materialize(composerImpl, modifierPadded)
            val constructor = NodeFactories.constructor
            // Nodes nest as follows: the row, then an image box with a badge box inside it, then a
            // column holding the title, an info row and the date. Each end(true) below closes the
            // most recently started node.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            // The node setters are fetched once and reused for every node this method emits.
            val setMeasurePolicy = NodeFactories.setMeasurePolicy
            ComposeUpdater.updateNode(composerImpl, rowPolicy, setMeasurePolicy)
            val setLocalMap = NodeFactories.setLocalMap
            ComposeUpdater.updateNode(composerImpl, rowLocalMap, setLocalMap)
            val setKeyHash = NodeFactories.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                androidx.lifecycle.m0_2.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            val setModifier = NodeFactories.setModifier
            ComposeUpdater.updateNode(composerImpl, rowModifier, setModifier)
            val imageSize = 96f
            val imageModifier = Clipping.clip(
                androidx.compose.foundation.layout.c_2.o(modifierCompanion, imageSize),
                CornerShapes.rounded(cornerRadius)
            )
            val topStart = Alignments.topStart
            val imageBoxPolicy = BoxPolicies.boxPolicy(topStart, false)
            val imageKeyHash: Int = composerImpl.compoundKeyHash
            val imageLocalMap = composerImpl.currentLocalMap()
            val imageBoxModifier = ComposedModifiers.materialize(composerImpl, imageModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            ComposeUpdater.updateNode(composerImpl, imageBoxPolicy, setMeasurePolicy)
            ComposeUpdater.updateNode(composerImpl, imageLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != imageKeyHash) {
                androidx.lifecycle.m0_2.v(imageKeyHash, composerImpl, imageKeyHash, setKeyHash)
            }
            ComposeUpdater.updateNode(composerImpl, imageBoxModifier, setModifier)
            // A null item throws NullPointerException here. An empty imageUrls list passes null as
            // the URL; otherwise only the first URL is shown.
            val imageUrl: String? = if (!item!!.imageUrls.isEmpty()) item.imageUrls[0] else null
            val placeholder = IconResources.painter(2131231109, 0, composerImpl)
            AsyncImages.image(
                imageUrl,
                Clipping.clip(
                    androidx.compose.foundation.layout.c_2.o(modifierCompanion, imageSize),
                    CornerShapes.rounded(cornerRadius)
                ),
                null,
                placeholder,
                composerImpl,
                48,
                64488
            )
            val badgePadding = 6f
            // The badge is emitted inside the image box, clipped to a circle and filled with the
            // theme background. It shows the skill name at scaled size 13.
            val badgeModifier = Clipping.clip(
                UiHelpers.shrinkWrap(androidx.compose.foundation.layout.a_2.l(modifierCompanion, badgePadding)),
                CornerShapes.circle
            )
            val badgeColors = UiHelpers.createColorScheme()
            val rectangle = GraphicsHelpers.rectangleShape
            val badgeBackground = androidx.compose.foundation.a_2.b(badgeModifier, badgeColors.background, rectangle)
            val badgeBoxPolicy = BoxPolicies.boxPolicy(topStart, false)
            val badgeKeyHash: Int = composerImpl.compoundKeyHash
            val badgeLocalMap = composerImpl.currentLocalMap()
            val badgeBoxModifier = ComposedModifiers.materialize(composerImpl, badgeBackground)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            ComposeUpdater.updateNode(composerImpl, badgeBoxPolicy, setMeasurePolicy)
            ComposeUpdater.updateNode(composerImpl, badgeLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != badgeKeyHash) {
                androidx.lifecycle.m0_2.v(badgeKeyHash, composerImpl, badgeKeyHash, setKeyHash)
            }
            ComposeUpdater.updateNode(composerImpl, badgeBoxModifier, setModifier)
            val badgeTextModifier = androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, Alignments.center)
            val skill = item.skill
            val fontFamily = AppFonts.family
            val labelWeight = TextWeight.labelWeight
            val labelSize: Long = TextSizes.scaledSp(13, composerImpl)
            val labelSlant = TextSlant(0)
            Texts.text(
                skill.name, badgeTextModifier, 0L, labelSize, labelSlant, labelWeight, fontFamily,
                0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196608, 0, 130948
            )
            // These two calls close the badge box and then the image box, returning to the row.
            composerImpl.end(true)
            composerImpl.end(true)
            val columnModifier = androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.layout.a_2.p(modifierCompanion, padding, 0.0f, 0.0f, 0.0f, 14),
                1.0f
            )
            // The column started here holds the title text, the info row and the date text, in
            // that order.
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composerImpl, 0)
            val columnKeyHash: Int = composerImpl.compoundKeyHash
            val columnLocalMap = composerImpl.currentLocalMap()
            val columnNodeModifier = ComposedModifiers.materialize(composerImpl, columnModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            ComposeUpdater.updateNode(composerImpl, columnPolicy, setMeasurePolicy)
            ComposeUpdater.updateNode(composerImpl, columnLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                androidx.lifecycle.m0_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            ComposeUpdater.updateNode(composerImpl, columnNodeModifier, setModifier)
            val titleWeight = TextWeight.titleWeight
            val titleColors = UiHelpers.createColorScheme()
            val titleSize: Long = TextSizes.sp(16)
            val titleSlant = TextSlant(0)
            Texts.text(
                item.title, null, titleColors.primary, titleSize, titleSlant, titleWeight, fontFamily,
                0L, null, 0L, 2, false, 2, 0, null, null, composerImpl, 199680, 3120, 120706
            )
            val infoRowModifier = androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, badgePadding, 0.0f, 0.0f, 13)
            val infoRowPolicy = RowPolicies.rowPolicy(start, centerVertically, composerImpl, 0)
            val infoKeyHash: Int = composerImpl.compoundKeyHash
            val infoLocalMap = composerImpl.currentLocalMap()
            val infoNodeModifier = ComposedModifiers.materialize(composerImpl, infoRowModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            ComposeUpdater.updateNode(composerImpl, infoRowPolicy, setMeasurePolicy)
            ComposeUpdater.updateNode(composerImpl, infoLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != infoKeyHash) {
                androidx.lifecycle.m0_2.v(infoKeyHash, composerImpl, infoKeyHash, setKeyHash)
            }
            ComposeUpdater.updateNode(composerImpl, infoNodeModifier, setModifier)
            val typeLabelModifier = androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 0.0f, badgePadding, 0.0f, 11)
            composerImpl.startReplaceGroup(2126564547)
            // EventListSwitchMaps maps each EventType ordinal to a branch number from 1 to 3. An
            // ordinal mapped to anything else ends in the exception from
            // ComposeErrors.unmatchedBranch, so a new enum constant needs an entry in the map and
            // in both when blocks below.
            val switchMapEventType: IntArray =
                EventListSwitchMaps.`$SwitchMap$org$fitness$viwin$data$solmeNia$events$all$EventType`
            val type: EventType = item.type
            val labelGroupKey: Int
            val labelRes: Int
            // Each type pairs its own group key with its own string resource, so the string
            // lookups for different types do not share slots.
            when (switchMapEventType[type.ordinal]) {
                1 -> {
                    labelGroupKey = -1481762990
                    labelRes = 2131951618
                }
                2 -> {
                    labelGroupKey = -1481761233
                    labelRes = 2131952167
                }
                3 -> {
                    labelGroupKey = -1481759533
                    labelRes = 2131951617
                }
                else -> throw ComposeErrors.unmatchedBranch(-1481764057, composerImpl, false)
            }
            val typeLabel = HashAppendHelper.groupedString(composerImpl, labelGroupKey, labelRes, composerImpl, false)
            composerImpl.end(false)
            composerImpl.startReplaceGroup(-755175422)
            // The same ordinal is looked up again to pick the icon. Each branch runs inside its
            // own replace group, so a row whose type changes swaps groups instead of reusing the
            // previous icon's slots.
            val typeIcon = when (switchMapEventType[type.ordinal]) {
                1 -> {
                    composerImpl.startReplaceGroup(-432274533)
                    val icon = IconResources.painter(2131230978, 0, composerImpl)
                    composerImpl.end(false)
                    icon
                }
                2 -> {
                    composerImpl.startReplaceGroup(-432272396)
                    val icon = IconResources.painter(2131230933, 0, composerImpl)
                    composerImpl.end(false)
                    icon
                }
                3 -> {
                    composerImpl.startReplaceGroup(-432270434)
                    val icon = IconResources.painter(2131230929, 0, composerImpl)
                    composerImpl.end(false)
                    icon
                }
                else -> throw ComposeErrors.unmatchedBranch(-432275578, composerImpl, false)
            }
            composerImpl.end(false)
            val typeColors = UiHelpers.createColorScheme()
            CardFormScreens.iconLabel(
                typeLabelModifier, typeLabel, typeIcon, ColorValue(typeColors.primary), null, null,
                true, false, true, false, false, null, null, composerImpl, 920125446, 0, 7216
            )
            val placeIcon = IconResources.painter(2131230913, 0, composerImpl)
            val placeColors = UiHelpers.createColorScheme()
            val placeTint = ColorValue(placeColors.primary)
            CardFormScreens.iconLabel(
                modifierCompanion, item.place, placeIcon, placeTint, null, null,
                true, false, true, false, false, null, null, composerImpl, 920125446, 0, 7216
            )
            // Closes the info row, so the date text that follows belongs to the column.
            composerImpl.end(true)
            val dateText: String
            // When usesDefaultDateText is set, a fixed string resource is shown. Otherwise the
            // resource pattern is formatted with the default locale and one argument: the
            // schedule's date and time joined by a single space, so date "D" and time "T" give "D
            // T".
            if (item.usesDefaultDateText) {
                dateText = HashAppendHelper.groupedString(composerImpl, -775297775, 2131951912, composerImpl, false)
            } else {
                composerImpl.startReplaceGroup(-775295566)
                val locale = Locale.getDefault()
                val pattern = StringResources.string(composerImpl, 2131951911)
                val schedule = item.schedule
                // Arrays.copyOf of a one-element array passes exactly one vararg, so a pattern
                // referencing more than one argument throws MissingFormatArgumentException.
                dateText = String.format(
                    locale,
                    pattern,
                    *Arrays.copyOf(arrayOf<Any?>("${schedule.date} ${schedule.time}"), 1)
                )
                composerImpl.end(false)
            }
            val dateModifier = androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 8f, 0.0f, 0.0f, 13)
            val captionWeight = TextWeight.captionWeight
            val dateColors = UiHelpers.createColorScheme()
            val dateSize: Long = TextSizes.sp(13)
            val dateSlant = TextSlant(0)
            Texts.text(
                dateText, dateModifier, dateColors.secondaryText, dateSize, dateSlant, captionWeight, fontFamily,
                0L, null, 0L, 2, false, 2, 0, null, null, composerImpl, 199728, 3120, 120704
            )
            // Closes the column and then the row, the two outermost nodes.
            composerImpl.end(true)
            composerImpl.end(true)
        }
        // When a scope is returned, it reruns eventItem with the same modifier, item, onClick and
        // changed flags.
        val scopeUpdateScope = composerImpl.endRestartGroup()
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope = RestartLambda(modifier, item, onClick, changed, 4)
        }
    }

    // Parses an "HTTP/1.x" or "ICY" status line into protocol, status code and message.
    @JvmStatic
    @Throws(ProtocolException::class)
    fun parseStatusLine(statusLine: String): StatusLineResult {
        // The prefix test is case-sensitive. HTTP/1.x lines start the code at index 9, "ICY "
        // lines start it at index 4, and any other line is rejected.
        val isHttp1: Boolean = statusLine.startsWith("HTTP/1.", false)
        var protocol = HttpVersion.HTTP_1_0
        val codeStart: Int
        if (isHttp1) {
            val length = statusLine.length
            // "HTTP/1.x" fills indices 0 to 7, so index 8 must be the space before the code; a
            // line shorter than 9 characters is rejected.
            codeStart = 9
            if (length < 9 || statusLine[8] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // The minor version is the character at index 7. '0' keeps HTTP_1_0, '1' selects
            // HTTP_1_1, and any other character gives a value outside 0..1 and is rejected.
            val minorVersion: Int = statusLine[7] - '0'
            if (minorVersion != 0) {
                if (minorVersion != 1) {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                protocol = HttpVersion.HTTP_1_1
            }
        } else {
            if (!statusLine.startsWith("ICY ", false)) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            codeStart = 4
        }
        val length = statusLine.length
        // The code is always exactly three characters. For "HTTP/1.1 200 OK", codeStart is 9 and
        // codeEnd is 12, so a line such as "HTTP/1.1 20" of length 11 is rejected.
        val codeEnd = codeStart + 3
        if (length < codeEnd) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // Non-numeric code text becomes the same ProtocolException as the other format errors.
        val code: Int = try {
            Integer.parseInt(statusLine.substring(codeStart, codeEnd))
        } catch (e: NumberFormatException) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        val message: String
        // Text after the code must follow a space, and the message starts one past codeEnd. So
        // "HTTP/1.1 200 OK" yields "OK", and "ICY 200", with nothing after the code, yields an
        // empty message.
        if (statusLine.length > codeEnd) {
            if (statusLine[codeEnd] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            message = statusLine.substring(codeStart + 4)
        } else {
            message = ""
        }
        return StatusLineResult(protocol, code, message)
    }
}
