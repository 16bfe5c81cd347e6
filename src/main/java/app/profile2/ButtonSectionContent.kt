/*
 * Renders one section of a profile list for a given section index, inside a column. It chooses
 * between two layouts by `mode`, which each constructor fixes for the object's lifetime. It reads
 * `listOne` for index 0 and `listTwo` for any other index. An empty list gets an icon and a
 * message; a non-empty list gets at most three item rows, plus a "show more" button when it holds
 * more than three. The two constructors store different kinds of values in the same fields, and
 * `invoke` casts them back according to `mode`, so a field must never be read with the other
 * mode's meaning.
 */
package app.profile2

import D0.e_2
import D0.j0_2
import D0.n_2
import D0.r_2
import P0.o_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.lifecycle.m0_2
import app.compose.AlignmentCompanion
import app.compose.Arrangements
import app.compose.BoxLayoutKt
import app.payment.ColorProvider
import app.compose.ColumnLayoutKt
import app.compose.ComposeNodeCompanion
import app.compose.FontFamilyCompanion
import app.compose.FontStyleValue
import app.compose.IconBasic
import app.compose.ListScope
import app.compose.TextAlignValue
import app.compose.TextBasic
import app.continuation.OnItemClickLambda
import app.core2.ProfileSections
import app.core2.SpacingResolver
import app.payment.ComposerKeys
import app.profile.ProfileEventInformationViewEntity
import app.ui2.OthersProfileHomeState
import app.ui3.AccountItems
import app.ui3.CompiledButtons as ButtonComposables
import app.ui3.FontSizes
import app.ui3.IconResources
import app.ui3.StringResources
import app.ui3.UiHelpers
import kotlin.jvm.internal.Lambda
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import unnamed.StringGroups
import P0.b
import D0.B
import D0.O
import D0.P
import D0.V
import D0.p
import D0.K
import D0.f0
import D0.h
import D0.f
import D0.d
import D0.e
import D0.Z
import D0.l
import D0.i0
import D0.m
import D0.H

/**
 * Passing 4 to the `Lambda` constructor matches the four parameters of `Function4`. Callers pass
 * the list scope, the section index, the composer and an int flag word; `invoke` returns `Unit`.
 */
class ButtonSectionContent : Lambda<Unit>, Function4<ListScope, Int, n_2, Int, Unit> {
    // 0: account item list with an action button when empty; 1: section item list
    val mode: Int
    /**
     * `invoke` reads the entry at the index it is given, so this list must hold at least index + 1
     * labels or the lookup throws before anything is drawn.
     */
    val primaryLabels: ArrayList<String>
    /**
     * Displayed only for section index 0. Its elements may be null, and in mode 0 they are passed
     * to an item callback that accepts null.
     */
    val listOne: ArrayList<ProfileEventInformationViewEntity?>
    /**
     * Displayed for every section index other than 0, including indexes above 1.
     */
    val listTwo: ArrayList<ProfileEventInformationViewEntity>
    // mode 0: click action of the empty-list button; mode 1: action handed to the "show more" click
    val onRemoveItem: Function<Unit>
    // mode 0: handed to the "show more" click; mode 1: item click callback
    val createProfileCallBack: (ProfileEventInformationViewEntity) -> Unit
    /**
     * `layout.H()` is resolved through `SpacingResolver` each time a row, button or mode-1 empty
     * message is built. The result is combined with that element's modifier through `c_2.s`.
     */
    val layout: j0_2
    // mode 0: item click callback; mode 1: state handed to the "show more" click
    val itemCallback: Any

    /**
     * Builds a mode-0 instance. The casts in the mode-0 branch of `invoke` hold because
     * `onRemoveItem` here is a `() -> Unit` and `itemCallback` here accepts a nullable entity.
     */
    constructor(
        primaryLabels: ArrayList<String>,
        listOne: ArrayList<ProfileEventInformationViewEntity?>,
        listTwo: ArrayList<ProfileEventInformationViewEntity>,
        onRemoveItem: () -> Unit,
        createProfileCallBack: (ProfileEventInformationViewEntity) -> Unit,
        layout: j0_2,
        itemCallback: (ProfileEventInformationViewEntity?) -> Unit,
    ) : super(4) {
        this.mode = 0
        this.primaryLabels = primaryLabels
        this.listOne = listOne
        this.listTwo = listTwo
        this.onRemoveItem = onRemoveItem
        this.createProfileCallBack = createProfileCallBack
        this.layout = layout
        this.itemCallback = itemCallback
    }

    /**
     * Builds a mode-1 instance and stores its arguments crosswise. `onShowMore` goes into
     * `onRemoveItem`, `state` goes into `itemCallback`, and the item callback goes into
     * `createProfileCallBack`. The mode-1 branch of `invoke` casts these fields back to exactly
     * these types, so the assignments and the casts must change together.
     */
    constructor(
        primaryLabels: ArrayList<String>,
        listOne: ArrayList<ProfileEventInformationViewEntity?>,
        listTwo: ArrayList<ProfileEventInformationViewEntity>,
        onShowMore: Function2<*, *, Unit>,
        state: OthersProfileHomeState,
        layout: j0_2,
        itemCallback: (ProfileEventInformationViewEntity) -> Unit,
    ) : super(4) {
        this.mode = 1
        this.primaryLabels = primaryLabels
        this.listOne = listOne
        this.listTwo = listTwo
        this.onRemoveItem = onShowMore
        this.itemCallback = state
        this.layout = layout
        this.createProfileCallBack = itemCallback
    }

    /**
     * Both branches first fill two bit groups of the flag word. Bits 2 and 4 come from
     * `composer.f` on the scope, and bits 16 and 32 come from `composer.d` on the index, each only
     * when the caller left that group at zero. The merged word then decides whether the body is
     * skipped and whether the cached click action is rebuilt.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(
        colActionHolder: ListScope,
        index: Int,
        rawComposer: n_2,
        value: Int
    ): Unit {
        // Only a mode of 0 takes the first branch. Every other value, which in practice is 1,
        // falls into the `else` branch.
        when (mode) {
            0 -> {
                val composer = rawComposer
                var argumentChanged = value
                // Example: `value` 0 has no bits of 6 set, so a false result from `composer.f` ORs
                // in 2 and a true result ORs in 4.
                if (value and 6 == 0) {
                    argumentChanged =
                        argumentChanged or if (composer.f(colActionHolder)) 4 else 2
                }
                if (value and 48 == 0) {
                    argumentChanged =
                        argumentChanged or if (composer.d(index)) 32 else 16
                }
                // Mask 147 covers bits 1, 2, 16 and 128. Example: `value` 144 with `composer.f`
                // false becomes 146, and `146 and 48` is 16, so the index check is skipped. `146
                // and 147` is 146, so `composer.O()` runs in place of the body whenever
                // `composer.B()` returns true. A word of 18 never matches and always draws.
                if (argumentChanged and 147 == 146 && composer.B()) {
                    composer.O()
                } else {
                    val headingLabel: String = this.primaryLabels[index]
                    composer.V(226586928)
                    // Index 0 picks `listOne`; indexes 1, 2 and higher all pick `listTwo`.
                    val eventList = if (index == 0) listOne else listTwo
                    val modifier = c_2.e(
                        o_2.b,
                        1f
                    )
                    val arrangement2 = Arrangements.vertical
                    val horizontalAlignment2 = AlignmentCompanion.start
                    // Builds the column policy from a vertical arrangement and start alignment.
                    // The 48 passed with it is a fixed flag argument.
                    val rememberedColumnMeasurePolicy2 = ColumnLayoutKt.columnMeasurePolicy(
                        arrangement2,
                        horizontalAlignment2,
                        composer,
                        48
                    )
                    val rv = composer.P
                    val remembersCompositionLocalMap2 = composer.m()
                    val modifierMaterialized2 = BoxLayoutKt.materialize(
                        composer,
                        modifier
                    )
                    // The node factory reaches `composer.l` only when `composer.O` is true;
                    // otherwise `composer.i0()` runs and the factory is not used.
                    val emitProvider = ComposeNodeCompanion.nodeFactory
                    composer.Z()
                    if (composer.O) {
                        composer.l(emitProvider)
                    } else {
                        composer.i0()
                    }

                    // The column node is configured in a fixed order: measure policy, then local
                    // map, then compound hash, then the materialized modifier.
                    e_2.Y(
                        composer,
                        rememberedColumnMeasurePolicy2,
                        ComposeNodeCompanion.setMeasurePolicy
                    )
                    e_2.Y(
                        composer,
                        remembersCompositionLocalMap2,
                        ComposeNodeCompanion.setLocalMap
                    )
                    val instanceSettings2 = ComposeNodeCompanion.setCompoundHash
                    // `m0_2.v` runs with `rv` only when `composer.O` is true or `composer.K()`
                    // differs from `rv`. An unchanged `rv` is therefore not passed again.
                    if (composer.O
                        || composer.K() != rv
                    ) {
                        m0_2.v(
                            rv, composer,
                            rv, instanceSettings2
                        )
                    }
                    e_2.Y(
                        composer, modifierMaterialized2,
                        ComposeNodeCompanion.setModifier
                    )
                    // An empty list never shows the "show more" button. Only this branch shows the
                    // action button built from `onRemoveItem`.
                    if (eventList.isEmpty()) {
                        composer.V(273014617)
                        // Both the group key and the string id depend only on whether the index is
                        // 0. Every index above 0 shares the second pair.
                        val groupKey = if (index == 0) 2087018546 else 2087022542
                        val labelRes = if (index == 0) 2131952836 else 2131952835
                        val emptyMessage: String = StringGroups.stringInGroup(
                            composer, groupKey, labelRes,
                            composer, false
                        )
                        // The empty-state icon gets 32 of top padding from the `a_2.p` call. The
                        // trailing 13 is passed unchanged alongside the four padding values.
                        val imageModifier = UiHelpers.decorate(
                            a_2.p(
                                o_2.b, 0.0f,
                                32f, 0.0f, 0.0f, 13
                            )
                        )
                        IconBasic.icon(
                            IconResources.loadPainter(2131230989, 0, composer),
                            null, imageModifier,
                            UiHelpers.colors().emptyStateTint, composer, 48, 0
                        )
                        // The message sits 4 below the icon at text size 14. Unlike mode 1, this
                        // branch passes no spacing from `layout` and no alignment value.
                        TextBasic.text(
                            emptyMessage,
                            a_2.p(
                                o_2.b,
                                0f, 4f, 0.0f, 0.0f, 13
                            ), 0L,
                            FontSizes.textSize(14), FontStyleValue(0), FontFamilyCompanion.textWeight,
                            ColorProvider.fontFamily, 0L,
                            null, 0L, 0, false, 0, 0, null, null, composer,
                            199728, 0, 130948
                        )

                        // The action button is padded 32 from the top and given the spacing
                        // resolved from `layout.H()`.
                        val buttonModifier = c_2.s(
                            a_2.p(
                                o_2.b, 0f,
                                32f, 0f, 0f, 13
                            ),
                            SpacingResolver.resolve(composer, layout.H())
                        )
                        val buttonText = StringResources.getString(composer, 2131951794)
                        // Small blue button with a left icon. Its click is `onRemoveItem`, a cast
                        // that is valid only for instances built by the mode-0 constructor.
                        ButtonComposables.button(
                            buttonModifier,
                            null,
                            false,
                            ButtonSize.SMALL,
                            true,
                            ButtonStyle.INCLUDE_LEFT_ICON,
                            ButtonContentColor.BLUE,
                            ButtonBackgroundColor.BLUE10,
                            ButtonStrokeColor.NON,
                            IconResources.loadPainter(2131230900, 0, composer),
                            null,
                            null,
                            buttonText,
                            0,
                            false,
                            true,
                            null,
                            onRemoveItem as () -> Unit,
                            composer,
                            115043712,
                            196608,
                            93186
                        )
                        composer.p(false)
                    } else {
                        composer.V(275250492)
                        composer.V(2087090906)
                        // Only the first three entries become rows. Example: a list of 5 draws
                        // entries 0 to 2, and a list of 2 draws both. Each row gets the same
                        // spacing modifier and the nullable item callback.
                        eventList.take(3).forEachIndexed { index, entity ->
                            AccountItems.eventItem(
                                c_2.s(
                                    o_2.b,
                                    SpacingResolver.resolve(
                                        composer,
                                        layout.H()
                                    )
                                ), entity,
                                itemCallback as (ProfileEventInformationViewEntity?) -> Unit,
                                composer, 0
                            )

                        }
                        composer.p(false)
                        // A list of exactly 3 shows no button. A list of 4 or more adds the "show
                        // more" button below the three rows.
                        if (eventList.size > 3) {
                            val ldcModifier = c_2.s(
                                o_2.b,
                                SpacingResolver.resolve(composer, layout.H())
                            )
                            val buttonText = StringResources.getString(composer, 2131952803)
                            val rightIcon = IconResources.loadPainter(2131230907, 0, composer)
                            composer.V(2087137237)
                            // In mode 0 this field holds the callback that the "show more" action
                            // is built from.
                            val callback = createProfileCallBack
                            val callbackChanged = composer.f(callback)
                            // Example: a word of 18 gives `(16 xor 48)`, which is 32, not above
                            // 32; `18 and 48` is 16, not 32. So `invalid` equals
                            // `callbackChanged`. A word with bit 32 set makes it true. A word with
                            // bit 64 in that group leaves the answer to `composer.d(index)`.
                            val invalid = ((argumentChanged and 0x70 xor 0x30) > 32 && composer.d(index)
                                    || argumentChanged and 0x30 == 32) or callbackChanged
                            var onClick = composer.K()
                            // The value from `composer.K()` is reused as the click action unless
                            // `invalid` is true or the value is `ComposerKeys.empty`. In either of
                            // those cases a new action is built and passed to `composer.f0`.
                            if (invalid || onClick === ComposerKeys.empty) {
                                // The new action captures the current index and callback. A stale
                                // action would report the wrong section or call an old callback,
                                // which is why either change forces a rebuild.
                                onClick = ButtonSectionItemAction(
                                    index,
                                    callback
                                )
                                composer.f0(onClick)
                            }
                            composer.p(false)
                            // Small outlined button with blue content, gray stroke, no background
                            // and a right icon. Its click is the cached or rebuilt action.
                            ButtonComposables.button(
                                ldcModifier,
                                null,
                                true,
                                ButtonSize.SMALL,
                                true,
                                ButtonStyle.INCLUDE_RIGHT_ICON,
                                ButtonContentColor.BLUE,
                                ButtonBackgroundColor.NON,
                                ButtonStrokeColor.GRAY,
                                null,
                                rightIcon,
                                null,
                                buttonText,
                                0,
                                false,
                                true,
                                null,
                                onClick as () -> Unit,
                                composer,
                                115043712,
                                196608,
                                92674
                            )
                        }
                        composer.p(false)
                    }
                    composer.p(true)
                    composer.p(false)
                }
            }
            else -> {
                // Follows the same flag, column and three-row flow as mode 0. It differs in its
                // keys, in the empty state, which has no button, and in the "show more" action,
                // which also depends on `state`.
                val composer = rawComposer
                var argumentChanged = value
                if (value and 6 == 0) {
                    argumentChanged =
                        argumentChanged or if (composer.f(colActionHolder)) 4 else 2
                }
                if (value and 48 == 0) {
                    argumentChanged =
                        argumentChanged or if (composer.d(index)) 32 else 16
                }
                if (argumentChanged and 147 == 146 && composer.B()) {
                    composer.O()
                } else {
                    val headingLabel: String = this.primaryLabels[index]
                    composer.V(320092492)
                    val eventList = if (index == 0) listOne else listTwo
                    val modifier = c_2.e(
                        o_2.b,
                        1f
                    )
                    val arrangement2 = Arrangements.vertical
                    val horizontalAlignment2 = AlignmentCompanion.start
                    val rememberedColumnMeasurePolicy2 = ColumnLayoutKt.columnMeasurePolicy(
                        arrangement2,
                        horizontalAlignment2,
                        composer,
                        48
                    )
                    val rv = composer.P
                    val remembersCompositionLocalMap2 = composer.m()
                    val modifierMaterialized2 = BoxLayoutKt.materialize(
                        composer,
                        modifier
                    )
                    val emitProvider = ComposeNodeCompanion.nodeFactory
                    composer.Z()
                    if (composer.O) {
                        composer.l(emitProvider)
                    } else {
                        composer.i0()
                    }

                    e_2.Y(
                        composer,
                        rememberedColumnMeasurePolicy2,
                        ComposeNodeCompanion.setMeasurePolicy
                    )
                    e_2.Y(
                        composer,
                        remembersCompositionLocalMap2,
                        ComposeNodeCompanion.setLocalMap
                    )
                    val instanceSettings2 = ComposeNodeCompanion.setCompoundHash
                    if (composer.O
                        || composer.K() != rv
                    ) {
                        m0_2.v(
                            rv, composer,
                            rv, instanceSettings2
                        )
                    }
                    e_2.Y(
                        composer, modifierMaterialized2,
                        ComposeNodeCompanion.setModifier
                    )
                    if (eventList.isEmpty()) {
                        composer.V(-1550378630)
                        // The group key and string id again split only between index 0 and all
                        // other indexes, using values separate from mode 0.
                        val groupKey = if (index == 0) 2028200144 else 2028203916
                        val labelRes = if (index == 0) 2131952770 else 2131952769
                        val emptyMessage: String = StringGroups.stringInGroup(
                            composer, groupKey, labelRes,
                            composer, false
                        )
                        val imageModifier = UiHelpers.decorate(
                            a_2.p(
                                o_2.b, 0.0f,
                                32f, 0.0f, 0.0f, 13
                            )
                        )
                        IconBasic.icon(
                            IconResources.loadPainter(2131230989, 0, composer),
                            null, imageModifier,
                            UiHelpers.colors().emptyStateTint, composer, 48, 0
                        )
                        // Unlike mode 0, the empty message here also carries the `layout` spacing.
                        val textModifier = c_2.s(
                            a_2.p(
                                o_2.b,
                                0f, 4f, 0.0f, 0.0f, 13
                            ),
                            SpacingResolver.resolve(composer, layout.H())
                        )
                        // The message is drawn at size 14 and also receives `TextAlignValue(3)`,
                        // which mode 0 does not pass.
                        TextBasic.text(
                            emptyMessage,
                            textModifier, 0L,
                            FontSizes.textSize(14), FontStyleValue(0), FontFamilyCompanion.textWeight,
                            ColorProvider.fontFamily, 0L,
                            TextAlignValue(3), 0L, 0, false, 0, 0, null, null, composer,
                            199680, 0, 130436
                        )
                        composer.p(false)
                    } else {
                        composer.V(-1549095974)
                        composer.V(2028240795)
                        // Rows are drawn with `ProfileSections.showProfileEventItem` and receive
                        // `createProfileCallBack`, which holds the item callback in mode 1.
                        eventList.take(3).forEachIndexed { index, entity ->
                            ProfileSections.showProfileEventItem(
                                c_2.s(
                                    o_2.b,
                                    SpacingResolver.resolve(
                                        composer,
                                        layout.H()
                                    )
                                ), entity, createProfileCallBack, composer, 0
                            )

                        }
                        composer.p(false)
                        if (eventList.size > 3) {
                            val ldcModifier = c_2.s(
                                o_2.b,
                                SpacingResolver.resolve(composer, layout.H())
                            )
                            val buttonText = StringResources.getString(composer, 2131952803)
                            val rightIcon = IconResources.loadPainter(2131230907, 0, composer)
                            composer.V(2028284387)
                            // Valid only for mode-1 instances, whose constructor stored the
                            // `Function2` here.
                            val onShowMore = onRemoveItem as Function2<*, *, Unit>
                            val actionChanged = composer.f(onShowMore)
                            val invalid = ((argumentChanged and 0x70 xor 0x30) > 32 && composer.d(index)
                                    || argumentChanged and 0x30 == 32) or actionChanged
                            // The cast holds because the mode-1 constructor put the
                            // `OthersProfileHomeState` into `itemCallback`.
                            val state = itemCallback as OthersProfileHomeState
                            // Adds the state check to the index and action checks, so a new
                            // `state` also forces a new click action. The mode-0 path has no such
                            // term.
                            val stateInvalid = invalid or composer.h(state)
                            var onClick = composer.K()
                            if (stateInvalid || onClick === ComposerKeys.empty) {
                                // The rebuilt action captures the index, the state and the
                                // show-more function together, so all three stay in step for the
                                // click.
                                onClick = OnItemClickLambda(index, state, onShowMore)
                                composer.f0(onClick)
                            }
                            composer.p(false)
                            ButtonComposables.button(
                                ldcModifier,
                                null,
                                true,
                                ButtonSize.SMALL,
                                true,
                                ButtonStyle.INCLUDE_RIGHT_ICON,
                                ButtonContentColor.BLUE,
                                ButtonBackgroundColor.NON,
                                ButtonStrokeColor.GRAY,
                                null,
                                rightIcon,
                                null,
                                buttonText,
                                0,
                                false,
                                true,
                                null,
                                onClick as () -> Unit,
                                composer,
                                115043712,
                                196608,
                                92674
                            )
                        }
                        composer.p(false)
                    }
                    composer.p(true)
                    composer.p(false)
                }
            }
        }
        // Both branches draw only through the composer and return `Unit`, as `Function4` requires.
        return Unit
    }
}
