/*
 * Acts as a Compose lambda that takes a Composer and a changed-bits integer, picks one of eighteen
 * bodies by kind, casts target to the type that body needs and draws it, so a target of the wrong
 * type throws ClassCastException. Most bodies skip themselves when the changed bits and the
 * composer allow it, while kinds 14 and 15 never skip and return a resolved String. Remembered
 * values live in the composition slot table between start and end group calls, and these pairs
 * must stay balanced. Every other kind returns Unit.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.m0_2
import androidx.navigation.Navigator
import app.actions.ScreenLambda
import app.address.ActivityCallback
import app.address.AddressViewModel
import app.box.BoxPolicies
import app.compose.ContentGroups
import app.connections.NativeSheetViewModel
import app.continuation.CounterKey
import app.core2.ClipModifiers
import app.core2.ColoredContent
import app.core2.PaymentSheetComposables
import app.core2.SectionLabels
import app.errors.ErrorBannerState
import app.errors.ErrorDialogState
import app.errors.ErrorPaneState
import app.errors.ErrorScreenState
import app.errors.ErrorSheetState
import app.events3.MultiLambda
import app.financial.MethodReference
import app.financial.SheetContentLambda
import app.header.TopBarContent
import app.lambdas.ComposableLambdas
import app.layout.LayoutMaterializers
import app.material.IconViews
import app.parcelable.NetworkType
import app.payment.ComposeUpdater
import app.payment.CoroutineScopeHolder
import app.section.SectionModel
import app.selection.PhoneSectionModel
import app.shape.corner.CornerShapes
import app.style.StyleProvider
import app.text.TextSource
import app.theme.ThemeColors
import app.theme.ThemeLocals
import app.theming.AppThemes
import app.ui3.BackHandling
import app.ui3.DimensionResources
import app.ui3.ErrorLabels
import app.ui3.ImageComposables
import app.ui3.NavigationHelpers
import app.ui3.PainterResources
import app.ui3.PhoneUtilsKt
import app.ui3.SheetLayouts
import app.ui3.SheetStates
import app.ui3.StateCollectors
import app.ui3.StringResources
import app.ui3.TextResolvers
import app.ui4.ArgsLabel
import app.ui4.PhoneInputController
import app.ui4.SelectorFields
import app.ui4.TextFieldController2
import app.ui4.TextFields
import app.ui4.TextResource
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import java.util.Arrays
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.StateFlow
import D0.t
import D0.p
import D0.m
import D0.k
import D0.skipping
import D0.currentCompositionLocalMap

/**
 * Composable content lambdas, selected by [kind] and operating on [target].
 */
class ComposableContent(
   val kind: Int,
   val target: Any?
) : Function2<Any?, Any?, Any?> {

   /**
    * Compose passes the current Composer first and the changed bitmask second; calling this any
    * other way fails at the two casts below.
    */
   @OptIn(InternalComposeApi::class)
   override fun invoke(param1: Any?, param2: Any?): Any? {
      val composer = param1 as Composer
      val changed = (param2 as Number).toInt()

      when (kind) {
         0 -> {
            // A branch is skipped only when the low two bits of changed are exactly 2 and the
            // composer allows skipping; for example changed = 6 gives 6 and 3 = 2, so the group is
            // skipped, while changed = 7 gives 3 and the body runs. Every skipping branch below
            // uses this same test.
            if ((changed and 3) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               // The painter comes from the app bar state's navigation icon, and the tint is read
               // from the current StyleProvider colors, so a theme change recolors the icon on
               // recomposition.
               val params = target as AppBarState
               IconViews.icon(
                  PainterResources.painter(params.navigationIcon, 0, composer),
                  StringResources.string(composer, 2131952390),
                  null,
                  StyleProvider.colors(composer).iconTint,
                  composer, 0, 4
               )
            }
         }
         1 -> {
            if ((changed and 3) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               // Only the controller comes from target; all other arguments are fixed, so every
               // kind 1 instance renders the same text field setup.
               TextFields.textField(
                  target as TextFieldController2,
                  true, 7, null, null, 0, 0, null, false, false,
                  composer, 432, 1016
               )
            }
         }
         2 -> {
            if ((changed and 3) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               val errorState = target as ErrorScreenState
               // A missing error and an error with a null message both become an empty string, so
               // the label is always emitted, even when it is empty.
               val errorText = errorState.failure.error?.message ?: ""
               ErrorLabels.label(
                  errorText,
                  null, false, composer, 0, 6
               )
            }
         }
         3 -> {
            if ((changed and 3) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               // Kinds 3 through 6 repeat kind 2 and differ only in the error state class cast
               // here, so a target of another error class fails at this cast.
               val errorState = target as ErrorBannerState
               val errorText = errorState.failure.error?.message ?: ""
               ErrorLabels.label(
                  errorText,
                  null, false, composer, 0, 6
               )
            }
         }
         4 -> {
            if ((changed and 3) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               val errorState = target as ErrorPaneState
               val errorText = errorState.failure.error?.message ?: ""
               ErrorLabels.label(
                  errorText,
                  null, false, composer, 0, 6
               )
            }
         }
         5 -> {
            if ((changed and 3) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               val errorState = target as ErrorDialogState
               val errorText = errorState.failure.error?.message ?: ""
               ErrorLabels.label(
                  errorText,
                  null, false, composer, 0, 6
               )
            }
         }
         6 -> {
            if ((changed and 3) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               val errorState = target as ErrorSheetState
               val errorText = errorState.failure.error?.message ?: ""
               ErrorLabels.label(
                  errorText,
                  null, false, composer, 0, 6
               )
            }
         }
         7 -> {
            if ((changed and 3) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               val topBar = target as TopBarContent
               topBar.Content(
                  composer,
                  androidx.compose.foundation.layout.a_2.p(Modifier, 0f, 0f, 0f, 8f, 7)
               )
            }
         }
         8 -> {
            if ((changed and 3) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               val state = target as CounterKey
               // The loading overlay is emitted only while the CounterKey reports visible;
               // otherwise this branch composes nothing.
               if (state.isVisible) {
                  PaymentSheetComposables.LoadingOverlay(composer, 0)
               }
            }
         }
         9 -> {
            if ((changed and 3) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               val networkType = target as NetworkType
               ImageComposables.image(
                  PainterResources.painter(networkType.icon, 0, composer),
                  null, null, null, null, 0f, null, composer, 48, 124
               )
            }
         }
         10 -> {
            if ((changed and 3) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               // The theme colors are read inside their own replaceable group, and the end call
               // must follow directly so the groups stay balanced.
               composer.startReplaceableGroup(-2124194779)
               val colors = composer.consume(ThemeLocals.LocalThemeColors) as ThemeColors
               composer.endReplaceableGroup()
               // target must be a Function1; it is handed to ColoredContent together with the
               // resolved colors.
               ColoredContent.render(target as Function1<*, *>, colors, composer, 0)
            }
         }
         11 -> {
            if ((changed and 3) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               val section = target as PhoneSectionModel
               val controller = section.controller
               val paddingMod = androidx.compose.foundation.layout.a_2.n(Modifier, 6f, 0f, 2)
               // One corner size drives both the rounded clip and the inner padding below, so the
               // content inset always equals the corner radius; changing this value moves both.
               val cornerSize = 8f
               val shape = ClipModifiers.clip(paddingMod, CornerShapes.allCorners(cornerSize))
               composer.startReplaceableGroup(-2124194779)
               val colors = composer.consume(ThemeLocals.LocalThemeColors) as ThemeColors
               composer.endReplaceableGroup()
               // The theme background is drawn on the clipped modifier, so it follows the rounded
               // corners before the inner padding is added.
               val innerPadding = androidx.compose.foundation.layout.a_2.m(
                  androidx.compose.foundation.a_2.b(shape, colors.background, RectangleShape),
                  cornerSize, 12
               )
               SelectorFields.selectorField(
                  controller.selector, true, innerPadding,
                  false, composer, 3128, 0
               )
            }
         }
         12 -> {
            if ((changed and 3) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               // This dimension is read outside the remember group and is used later to pad the
               // section label.
               val paddingDp = DimensionResources.dimension(composer, 2131166077)

               // The StateFlow is recreated only on first composition, when the slot holds
               // Composer.Empty, or when the section model compares unequal to the last one seen;
               // without this, stateFlow() would run on every recomposition.
               composer.startReplaceGroup(-2084001021)
               val sectionModel = target as SectionModel
               val changedState = composer.changed(sectionModel)
               var rememberedValue = composer.rememberedValue()
               if (changedState || rememberedValue == Composer.Empty) {
                  rememberedValue = sectionModel.stateFlow()
                  composer.updateRememberedValue(rememberedValue)
               }
               val flowState = rememberedValue as StateFlow<*>
               composer.endReplaceGroup()

               // Collecting turns the flow into Compose state, so each new emission recomposes
               // this branch; a null value means no label is drawn.
               val uiState = StateCollectors.collect(flowState, composer, 0).value as TextSource?

               composer.startReplaceGroup(-2083997053)
               // The surrounding group opens and closes whether or not the label is emitted, so
               // the slot layout of what follows stays the same.
               if (uiState != null) {
                  val label = TextResolvers.resolve(uiState, composer)
                  SectionLabels.label(
                     0, 0, composer,
                     androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.a_2.p(Modifier, 0f, 0f, 0f, 16f, 7),
                        paddingDp, 0f, 2
                     ),
                     label
                  )
               }
               composer.endReplaceGroup()

               // Box layout around the section content
               val animMod = androidx.compose.animation.b_2.a(Modifier, null, 3)
               // From here the code builds a Box layout node by hand: a TopStart measure policy, a
               // node that is created on insertion or reused otherwise, then the section content
               // as its child.
               composer.startReplaceableGroup(733328855)
               val boxMeasurePolicy = BoxPolicies.rememberMeasurePolicy(Alignment.TopStart, false, composer, 0)
               composer.startReplaceableGroup(-1323940314)
               val compositeKeyHash = composer.compoundKeyHash
               val localMap = composer.currentCompositionLocalMap
               val factory = ComposeUiNode.Constructor
               val materializer = LayoutMaterializers.materializerOf(animMod)
               composer.startReusableNode()
               // createNode runs only while new content is being inserted; on recomposition
               // useNode re-enters the existing node instead of making another one.
               if (composer.inserting) {
                  composer.createNode(factory)
               } else {
                  composer.useNode()
               }
               ComposeUpdater.set(composer, boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
               ComposeUpdater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
               val setKeyHash = ComposeUiNode.SetCompositeKeyHash
               // The composite key hash is written only for a new node or when it differs from the
               // remembered value, so an unchanged hash costs no update.
               if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                  m0_2.v(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
               }
               ContentGroups.startContent(0, materializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
               sectionModel.Content(composer)
               // These closing calls mirror the opening calls above in reverse order, and endNode
               // closes the node begun by startReusableNode; dropping or reordering any of them
               // leaves the composer unbalanced.
               composer.endReplaceableGroup()
               composer.endNode()
               composer.endReplaceableGroup()
               composer.endReplaceableGroup()
            }
         }
         13 -> {
            if ((changed and 3) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               val activity = target as FinancialConnectionsSheetNativeActivity
               // The collected state is captured by the sheet content lambda below, so new
               // emissions reach the sheet body.
               val initialState = StateCollectors.collect(
                  activity.t().stateFlow, composer, 0
               )
               val dismissCallback = SheetStates.rememberSheetState(null, composer, 6, 2)
               val vm = activity.t()

               composer.startReplaceableGroup(44086609)
               // The onBackPressed reference is rebuilt only when the view model instance changes,
               // since changedInstance compares by identity, so the bottom sheet keeps a stable
               // back callback across recompositions.
               val flag = composer.changedInstance(vm)
               var next = composer.rememberedValue()
               if (flag || next == Composer.Empty) {
                  val fn = MethodReference(0, vm, NativeSheetViewModel::class.java, "onBackPressed", "onBackPressed()V", 0, 1)
                  composer.updateRememberedValue(fn)
                  next = fn
               }
               val onBack = next as KFunction<*>
               composer.endReplaceableGroup()

               // The sheet gets the remembered sheet state, the back callback and a content lambda
               // that closes over the activity and the collected state.
               SheetLayouts.bottomSheet(
                  dismissCallback,
                  null,
                  onBack as Function0<*>,
                  ComposableLambdas.lambdaOf(1681319268, composer, SheetContentLambda(activity, initialState, 1)),
                  composer,
                  3080
               )
            }
         }
         14 -> {
            // Kinds 14 and 15 skip no work and return a String instead of Unit, so their callers
            // must use the returned value.
            composer.startReplaceableGroup(-67320510)
            val label = target as ArgsLabel
            val text = StringResources.formattedString(
               2131952394,
               Arrays.copyOf(label.args.values as Array<Any?>, 1),
               composer
            )
            val result = text ?: ""
            composer.endReplaceableGroup()
            return result
         }
         15 -> {
            composer.startReplaceableGroup(-1785165957)
            val textResource = target as TextResource
            composer.startReplaceableGroup(-956550707)
            val params = textResource.formatArgs
            val id = textResource.resId
            // With no format arguments the formatted lookup is skipped; with arguments, a null
            // result also falls through to the plain lookup, so both paths resolve the same
            // resource id.
            val string = if (params == null) null else StringResources.formattedString(
               id,
               Arrays.copyOf(params, params.size),
               composer
            )
            composer.endReplaceableGroup()
            val result = string ?: StringResources.string(composer, id)
            composer.endReplaceableGroup()
            return result
         }
         16 -> {
            if ((changed and 3) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               val controller = target as PhoneInputController
               PhoneUtilsKt.PhoneNumberLabel(controller, true, composer, 0)
            }
         }
         else -> {
            if ((changed and 3) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               val rememberedScope = composer.rememberedValue()
               val empty = Composer.Empty
               // The scope holder is only created on first composition
               val scopeHolder =
                  if (rememberedScope == empty) m0_2.k(ComposeUpdater.createScope(composer), composer) else rememberedScope
               // This coroutine scope is captured by the dismiss lambda built further down.
               val coroutineScope = (scopeHolder as CoroutineScopeHolder).coroutineScope

               val navController = NavigationHelpers.rememberController(arrayOf<Navigator<*>>(), composer)
               val activity = target as AddressElementActivity
               val viewModelLazy = activity.w0
               (viewModelLazy.value as AddressViewModel).navigator.controller = navController
               val dismissCallback = SheetStates.rememberSheetState(null, composer, 0, 3)

               composer.startReplaceGroup(-897740247)
               // The back callback is rebuilt only when the activity instance changes, so the
               // handler below keeps the same callback across recompositions.
               val flag = composer.changedInstance(activity)
               var next = composer.rememberedValue()
               if (flag || next == empty) {
                  next = ActivityCallback(activity, 4)
                  composer.updateRememberedValue(next)
               }
               val onBack = next as Function0<*>
               composer.endReplaceGroup()

               BackHandling.handler(
                  false, onBack, composer, 0, 1
               )

               val viewModel = viewModelLazy.value as AddressViewModel
               composer.startReplaceGroup(-897736721)
               // Using or instead of || makes all three changedInstance calls run, and each call
               // records its argument in the composition; short-circuiting would leave later slots
               // unrecorded and out of step.
               val anyChanged = composer.changedInstance(coroutineScope) or
                  composer.changedInstance(dismissCallback) or
                  composer.changedInstance(activity)
               var next2 = composer.rememberedValue()
               if (anyChanged || next2 == empty) {
                  next2 = MultiLambda(
                     coroutineScope,
                     dismissCallback,
                     activity,
                     25
                  )
                  composer.updateRememberedValue(next2)
               }
               val onDismiss = next2 as Function1<*, *>
               composer.endReplaceGroup()

               // The dismiss handler is reassigned on each recomposition, so it always holds the
               // lambda built from the current scope, sheet state and activity.
               viewModel.navigator.dismissHandler = onDismiss

               // The themed content gets a remembered screen lambda that closes over the sheet
               // state, the activity and the nav controller.
               AppThemes.themed(
                  null, null, null,
                  ComposableLambdas.rememberedLambdaOf(
                     1044576262,
                     composer,
                     ScreenLambda(dismissCallback, activity, navController, 15)
                  ),
                  composer, 3072, 7
               )
            }
         }
      }
      // Every branch except kinds 14 and 15 ends here, whether it drew content or skipped.
      return Unit
   }
}
