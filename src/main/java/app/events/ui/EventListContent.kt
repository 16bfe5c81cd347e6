/*
 * Draws the event list screen from stored arguments when invoked with a composer: a back button on
 * top, then either two centred empty-state texts or a lazy column of event rows. The isEmpty flag
 * alone picks the branch, and the events collection is read only when it is false.
 */
package app.events.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.events6.EventInformationViewEntity
import app.items.toListItemViewEntity
import app.ui3.AppFonts
import app.ui3.EventListScreens
import app.ui3.appColors
import app.ui3.screenBackground
import org.lannera.viwin.R

/**
 * The event list's content in the compiled form the screen builds (`EventListComposable(0, events,
 * eventClickListener, popBackStack, isEmpty)`): mode 0 of [EventListComposable] (whose file is not
 * in the build), a back button over either the empty text or one [EventListScreens.eventItem] row
 * per event.
 */
class EventListContent(
    private val mode: Int, private val events: Collection<*>?, private val eventClickListener: Function1<*, *>,
    private val popBackStack: Function0<*>, private val isEmpty: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * The cast below turns the composable lambda into the plain function type that invoke can
     * call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Content runs through a composable lambda invoked with the given composer and 1.
        val body: @Composable () -> Unit = { Content() }
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    @Composable
    private fun Content() {
        Column(Modifier.fillMaxSize().screenBackground(), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(Modifier.fillMaxWidth()) {
                // The back arrow sits at the start edge of a full-width box and calls
                // popBackStack.
                IconButton(onClick = { popBackStack.invoke() }, modifier = Modifier.align(Alignment.CenterStart)) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
            if (isEmpty) {
                // The two spacers of weight 1f share the leftover height equally, which centres
                // both texts vertically between the back button and the bottom.
                Spacer(Modifier.weight(1f))
                Text(
                    stringResource(R.string.signed_up_on_faviwe), Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                    color = appColors().text, fontSize = 17.sp, fontFamily = AppFonts.fontFamily, textAlign = TextAlign.Center,
                )
                Text(
                    stringResource(R.string.events_have_occured_in_the_past_24_hours), Modifier.padding(start = 24.dp, top = 4.dp, end = 24.dp),
                    color = appColors().textSecondary, fontSize = 14.sp, fontFamily = AppFonts.fontFamily, textAlign = TextAlign.Center,
                )
                Spacer(Modifier.weight(1f))
            } else {
                LazyColumn(Modifier.fillMaxSize()) {
                    // A null events collection gives an empty list. Each element is cast to
                    // EventInformationViewEntity, so an element of any other type throws
                    // ClassCastException. Every row gets the same eventClickListener.
                    items(events.orEmpty().map { (it as EventInformationViewEntity).toListItemViewEntity() }) { item ->
                        EventListScreens.eventItem(Modifier.fillMaxWidth(), item, eventClickListener, androidx.compose.runtime.currentComposer, 6)
                    }
                }
            }
        }
    }
}
