/*
 * Wraps two captured values into a composable function of a composer and a changed mask. The
 * constructor fixes which branch invoke takes. invoke casts arg1 and arg2 to the types that branch
 * expects and forwards them, with the composer and a recomputed mask, to a single render or
 * provide call. Most branches pass md or 1 through ComposeUpdater.updateChangedFlags. The list,
 * grid, pager and layout item branches instead pass md as the item index. All fields are set once
 * in a constructor and never change, so the instance makes the same call on every recomposition.
 */
package app.compose

import app.controls.Controller
import app.hosts.ContentHost
import app.lambdas.ComposableLambda
import app.lazygrid.GridItemProvider
import app.lazylayout.LayoutItemProvider
import app.lazylist.ListItemProvider
import app.material.TextStyleProvider
import app.pager.PagerItemProvider
import app.payment.ComposeUpdater
import app.payment.Composer
import app.payment.ComposerImpl
import app.runtime.ProvidedValue
import app.saveable.StateRegistry
import app.screens.ScreenFrame
import app.selection.SelectionState
import app.text.StyledText
import app.text.TextAppearance
import app.textui.SelectionContainer
import app.textui.TextLinks
import app.ui.Modifier
import app.ui3.RegistryProvider
import kotlin.jvm.internal.Lambda
import D0.isSkipping

/** Composable lambda whose body is chosen by [invokeId]; [md] carries an index or changed flags. */
class DispatchLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Values 0 to 13 each have their own branch in invoke; any other value falls through to the
     * text-style provider branch.
     */
    val invokeId: Int
    /**
     * arg1 and arg2 are cast only inside invoke, so a value of the wrong type throws
     * ClassCastException when the lambda runs, not when it is built.
     */
    val arg1: Any?
    val md: Int
    val arg2: Any?

    constructor(md: Int, unused: Int, invokeId: Int, arg1: Any?, arg2: Any?) : super(2) {
        this.invokeId = invokeId
        this.arg1 = arg1
        this.md = md
        this.arg2 = arg2
    }

    constructor(md: Int, invokeId: Int, arg1: Any?, arg2: Any?) : super(2) {
        this.invokeId = invokeId
        this.arg1 = arg1
        this.arg2 = arg2
        this.md = md
    }

    /**
     * Fixes branch 10: md and arg2 are passed unchanged to PagerItemProvider.item.
     */
    constructor(md: Int, arg2: Any?, provider: PagerItemProvider) : super(2) {
        this.invokeId = 10
        this.arg1 = provider
        this.md = md
        this.arg2 = arg2
    }

    /**
     * Fixes branch 5. The modifier goes into arg2 and the content into arg1, the reverse of their
     * parameter order.
     */
    constructor(modifier: Modifier, content: ComposableLambda, md: Int) : super(2) {
        this.invokeId = 5
        this.arg2 = modifier
        this.arg1 = content
        this.md = md
    }

    /**
     * Only branch 10 reads changed; every other branch derives its mask from md or a constant.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (this.invokeId) {
            0 -> {
                // Branch 0 does not use md for the mask; md is passed as render's first argument
                // instead.
                val flags = ComposeUpdater.updateChangedFlags(433)
                (arg1 as IndexedContent).render(
                    md, flags, composer, (arg2 as Modifier)
                )
            }

            1 -> {
                val flags = ComposeUpdater.updateChangedFlags(md or 1)
                StateContent.show(
                    arg1 as ContentState,
                    (arg2 as Controller),
                    composer,
                    flags
                )
            }

            2 -> {
                val values = arg1 as Array<ProvidedValue>
                // provideAll gets a copy of the captured array, so writes to either array do not
                // show in the other.
                val copied = values.copyOf()
                val flags = ComposeUpdater.updateChangedFlags(md or 1)
                ComposeUpdater.provideAll(
                    copied,
                    (arg2 as Function2<Composer, Int, Unit>),
                    composer,
                    flags
                )
            }

            3 -> {
                ComposeUpdater.provide(
                    (arg1 as ProvidedValue),
                    (arg2 as Function2<Composer, Int, Unit>),
                    composer,
                    ComposeUpdater.updateChangedFlags(md or 1)
                )
            }

            4 -> {
                // Here the low bit is set after updateChangedFlags rather than before, so the
                // result always has bit 0 set, whatever updateChangedFlags returns.
                val flags = ComposeUpdater.updateChangedFlags(md) or 1
                (arg1 as ComposableLambda).invoke(
                    (arg2), composer,
                    flags
                )
            }

            5 -> {
                val flags = ComposeUpdater.updateChangedFlags(md or 1)
                ScreenFrame.show(
                    (arg2 as Modifier),
                    (arg1 as ComposableLambda),
                    composer,
                    flags
                )
            }

            6 -> {
                val flags = ComposeUpdater.updateChangedFlags(md or 1)
                RegistryProvider.provide(
                    (arg1 as StateRegistry),
                    (arg2 as ComposableLambda),
                    composer,
                    flags
                )
            }

            7 -> {
                (arg1 as ContentHost).render(
                    (arg2), composer,
                    ComposeUpdater.updateChangedFlags(md or 1)
                )
            }

            8 -> {
                // The list, grid and layout branches treat md as the item index and build their
                // mask from the constant 1, ignoring md for it.
                val flags = ComposeUpdater.updateChangedFlags(1)
                (arg1 as ListItemProvider).item(md, arg2, composer, flags)
            }

            9 -> {
                val flags = ComposeUpdater.updateChangedFlags(1)
                (arg1 as GridItemProvider).item(md, arg2, composer, flags)
            }

            10 -> {
                // When the low two bits of changed equal 2 and the composer may skip, the group is
                // skipped and the pager item is not recomposed. For example, changed = 6 gives 6
                // and 3 = 2, while changed = 5 gives 1 and always recomposes.
                if ((changed and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    (arg1 as PagerItemProvider).item(md, arg2, composer, 0)
                }
            }

            11 -> {
                val flags = ComposeUpdater.updateChangedFlags(1)
                (arg1 as LayoutItemProvider).item(md, arg2, composer, flags)
            }

            12 -> {
                TextLinks.show(
                    (arg1 as StyledText),
                    (arg2 as List<*>),
                    composer,
                    ComposeUpdater.updateChangedFlags(md or 1)
                )
            }

            13 -> {
                SelectionContainer.show(
                    (arg1 as SelectionState),
                    (arg2 as ComposableLambda),
                    composer,
                    ComposeUpdater.updateChangedFlags(md or 1)
                )
            }

            else -> {
                // Reached by any invokeId outside 0..13.
                TextStyleProvider.provide(
                    (arg1 as TextAppearance),
                    arg2 as ComposableLambda,
                    composer, ComposeUpdater.updateChangedFlags(md or 1)
                )
            }
        }
    }
}
