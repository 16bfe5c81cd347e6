/*
 * Adapts composables to calls that take the composer and a changed value as arguments, turns the
 * ticket jobs into the suspend blocks LaunchedEffect runs, and draws the ticket tab's pages. Each
 * adapter wraps its target in a composable lambda, casts it to (Composer, Int) -> Unit and invokes
 * it with the caller's composer and a changed value of 1. TicketPagesContent reads the screen
 * state on each composition. A tab tap goes through the view model's store, and the pager follows
 * through the tab observer effect.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ticket.ResumeFetchJob
import app.ticket.SelectTicketTabJob
import app.ticket.TabIndexObserverJob
import app.ticket.TicketViewModel
import app.tickets.ui.TicketsScreenState
import event.entity.TicketInformationViewEntity
import kotlinx.coroutines.CoroutineScope
import org.lannera.viwin.data.solmeNia.events.ticket.TicketTabType

/** [IconLabel] in the compiled form the ticket card calls: a set bit of mask keeps that argument's default. */
object IconLabels {
    /**
     * A null text is shown as an empty string. Only the modifier, text, icon, tint and the four
     * layout flags reach IconLabel; the other arguments do not change what is drawn.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun iconLabel(
        modifier: Modifier, text: String?, icon: Painter, tint: Color, style: Any?, fontSize: Any?,
        iconAtStart: Boolean, fillWidth: Boolean, singleLine: Boolean, underlined: Boolean, unused: Boolean,
        onClick: Any?, textModifier: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int
    ) {
        // The composable lambda is built here so that it can be invoked below with the composer
        // this function received.
        val body: @Composable () -> Unit = {
            IconLabel(modifier, text ?: "", icon, tint, iconAtStart, fillWidth, singleLine, underlined)
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

/** [LoadingIndicator] in its compiled form. */
object LoadingIndicators {
    /**
     * Only the modifier and isDialog reach LoadingIndicator.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun loadingIndicator(modifier: Modifier, size: Float, isDialog: Boolean, composer: Composer, changed: Int, mask: Int) {
        // Invoked like the other adapters, with the given composer and a changed value of 1.
        val body: @Composable () -> Unit = { LoadingIndicator(modifier, isDialog) }
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

/** A suspend job as the block LaunchedEffect runs, in its compiled form. */
@Suppress("UNCHECKED_CAST")
private fun effectBlock(job: suspend () -> Unit): (Any?, Any?) -> Any? {
    // A suspend lambda with a receiver can be called as a two-argument function taking the scope
    // and a continuation, which is the shape these effect builders return.
    val block: suspend CoroutineScope.() -> Unit = { job() }
    // The cast itself never fails. A block is only usable by callers that pass a scope and a
    // continuation in that order.
    return block as (Any?, Any?) -> Any?
}

/** Scrolls the pager to the state's selected tab (TabIndexObserverJob); the state is read when the effect runs. */
@Suppress("UNUSED_PARAMETER")
internal fun tabIndexObserverEffect(pager: PagerState, state: State<*>, continuation: Any?): (Any?, Any?) -> Any? =
    effectBlock { TabIndexObserverJob(pager, mutableStateOf(state.value as TicketsScreenState)).invoke() }

/** Hands the pager's page back to the view model as the selected tab (SelectTicketTabJob). */
@Suppress("UNUSED_PARAMETER")
internal fun selectTicketTabEffect(viewModel: TicketViewModel, pager: PagerState, continuation: Any?): (Any?, Any?) -> Any? =
    effectBlock { SelectTicketTabJob(viewModel, pager).invoke() }

/** Loads the tickets and routes the view model's error events to the screen's callbacks (ResumeFetchJob). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun resumeFetchEffect(
    viewModel: TicketViewModel, openDialogScreen: Function1<*, *>, context: Context, dialogConfirmButtonAction: Function1<*, *>,
    dialogDismissButtonAction: Function1<*, *>, popBackStack: () -> Unit, showSnackBar: Function1<*, *>, continuation: Any?
): (Any?, Any?) -> Any? = effectBlock {
    // The casts are unchecked and erased at runtime. A callback of the wrong type fails only when
    // ResumeFetchJob invokes it, not here.
    ResumeFetchJob(
        viewModel, openDialogScreen as (app.navigation5.Dialog) -> Unit, context,
        dialogConfirmButtonAction as (app.events.ui.InvokeAdapter) -> Unit,
        dialogDismissButtonAction as (app.certificate.editor.CertificateEditorAction) -> Unit,
        popBackStack, showSnackBar as (app.avatar.AvatarState) -> Unit
    ).invoke()
}

/**
 * The ticket tab's content under pull-to-refresh: the title, the upcoming / past tabs and a pager
 * with one ticket list per tab. A tapped tab becomes the state's selected tab, which scrolls the pager.
 */
internal class TicketPagesContent(
    private val viewModel: TicketViewModel,
    private val pager: PagerState,
    private val state: State<*>,
    private val openEventManagement: Function1<*, *>,
) : (Composer, Int) -> Unit {
    /**
     * Lets the pull-to-refresh wrapper call this object directly as its content lambda.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Content is recomposed inside the composer that the caller passes in.
        val body: @Composable () -> Unit = { Content() }
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * Draws the title above the tab row, and the pager below it.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        // Cast on every composition. The state must hold a TicketsScreenState, or this throws
        // ClassCastException.
        val screen = state.value as TicketsScreenState
        // Opens the event management for the ticket's event, identified by its slug.
        val onTicketClick = { ticket: TicketInformationViewEntity ->
            (openEventManagement as (Any?) -> Unit).invoke(ticket.eventInformationViewEntity.slug)
        }
        // The pager gets whatever height the title and the tabs leave, through weight(1f).
        Column(Modifier.fillMaxSize()) {
            // The title's string id is used as it stands.
            Text(
                text = stringResource(2131952775),
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                color = UiHelpers.colors().textPrimary,
                fontSize = 28.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.family
            )
            // The label order must match TicketTabType indices. Label 0 is shown as selected when
            // ticketTabType.index is 0. A tapped index with no matching entry makes first() throw
            // NoSuchElementException.
            EventTabs(
                Modifier.fillMaxWidth().padding(16.dp),
                listOf(stringResource(2131952793), stringResource(2131952178)),
                screen.ticketTabType.index
            ) { index ->
                val type = TicketTabType.entries.first { it.index == index }
                // Copies the store's current value rather than the screen snapshot, so other
                // fields keep their latest values. The pager then scrolls through
                // TabIndexObserverJob.
                viewModel.emit(viewModel.store.value.copy(ticketTabType = type))
            }
            // Page 0 shows the upcoming tickets, and any other page shows the past ones. The page
            // count comes from the pager state.
            HorizontalPager(pager, Modifier.fillMaxWidth().weight(1f)) { page ->
                if (page == 0) {
                    // Called with the current composer and a changed value of 0.
                    ticketEventList(Modifier, screen.upcomingTickets, onTicketClick, currentComposer, 0)
                } else {
                    // The past tickets use the preview list, with the same click handler.
                    ticketEventListPreview(Modifier, screen.pastTickets, onTicketClick, currentComposer, 0)
                }
            }
        }
    }
}
