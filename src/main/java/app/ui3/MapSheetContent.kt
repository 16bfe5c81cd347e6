/*
 * Draws the discover map's bottom sheet from a DiscoveryScreenState and reports its measured
 * layout back to the caller. The header and the body each write their pixel height into a
 * MutableIntState that the caller owns, so the caller can size or offset the sheet from those
 * values. Focus changes on the field and tab taps go to the view model through MapCallbacks, and
 * text edits go through search. Which body shows follows searchModeIsEnabled, while the page the
 * pager is on comes from the caller's PagerState.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.components.AppTextField
import app.map.MapCallbacks
import app.map.MapViewModel
import app.users.UserInformationViewEntity
import discovery.DiscoveryScreenState
import org.lannera.viwin.data.solmeNia.map.events.MapTabType

/**
 * The discover map's sheet: a header (drag handle and search field) whose height goes to
 * [headerHeight], then either the events found around the map (outside search mode) or one pager
 * page per [MapTabType], under a tab each, with the searched athletes or events. The body's height
 * goes to [contentHeight]. A tapped event opens its management by id; a tapped athlete opens the
 * profile.
 */
@Composable
fun MapSheetContent(
    state: State<DiscoveryScreenState>,
    contentHeight: MutableIntState,
    density: Density,
    openEventManagement: (String) -> Unit,
    headerHeight: MutableIntState,
    viewModel: MapViewModel,
    pagerState: PagerState,
    openOthersProfileHomeScreen: (UserInformationViewEntity) -> Unit
) {
    // Only the top corners are rounded, so the sheet's bottom meets the screen edge. The
    // background comes after the clip in the chain, so it is cut to the rounded shape.
    Column(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(appColors().background)
    ) {
        // onSizeChanged reports the measured height in pixels, not dp. It fires on the first
        // layout and again on each later change of size.
        Column(modifier = Modifier.fillMaxWidth().onSizeChanged { headerHeight.intValue = it.height }) {
            Box(
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(vertical = 8.dp)
                    .width(40.dp).height(4.dp).clip(RoundedCornerShape(2.dp)).background(appColors().divider)
            )
            AppTextField(
                // Focusing the field enters search mode.
                modifier = Modifier.padding(horizontal = 16.dp).onFocusChanged { MapCallbacks(viewModel, 1)(it.isFocused) },
                label = "",
                value = state.value.searchTextField,
                maxLines = 1,
                isError = false,
                enabled = true,
                keyboardOptions = KeyboardOptions.Default,
                errorMessage = null,
                trailingIcon = null,
                onValueChange = { viewModel.search(it) }
            )
        }
        // contentHeight measures this box, so it changes when the body switches between the event
        // list and the search pager, and when the list's height changes.
        Box(modifier = Modifier.fillMaxWidth().onSizeChanged { contentHeight.intValue = it.height }) {
            if (state.value.searchModeIsEnabled) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // A tapped tab selects its type; the screen then scrolls the pager to it.
                    EventTabs(
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        listOf(stringResource(id = 2131951696), stringResource(id = 2131951847)),
                        state.value.searchTabType.index
                    ) { MapCallbacks(viewModel, 2)(it) }
                    // Pages come from pagerState's page count. Every page whose index is not
                    // MapTabType.ATHLETES.index shows the searched events, so with the two tab
                    // labels above, the other page is the events page.
                    HorizontalPager(state = pagerState) { page ->
                        val bodyModifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
                        if (page == MapTabType.ATHLETES.index) {
                            EventListContent(bodyModifier, state.value.searchedUsers, openOthersProfileHomeScreen)
                        } else {
                            // Both the search results and the map list pass an event on by its id
                            // turned into a string.
                            SearchResultsContent(bodyModifier, state.value.searchedEvents) { openEventManagement(it.id.toString()) }
                        }
                    }
                }
            } else {
                // When there is no map events entity, the list is empty, so the body is an empty
                // LazyColumn rather than an error.
                val events = state.value.mapEventsViewEntity?.eventInformationSolmeNia.orEmpty()
                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    // The last card is found by comparing with events.lastIndex: for three events
                    // the third gets true, and a single event's only card is also the last.
                    itemsIndexed(events) { index, event ->
                        EventDetailsCard(Modifier.fillMaxWidth(), event, index == events.lastIndex) {
                            openEventManagement(it.id.toString())
                        }
                    }
                }
            }
        }
    }
}
