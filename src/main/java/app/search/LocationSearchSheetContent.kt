/*
 * Draws the event location picker's place search: a single-line query field whose edits go to the
 * view model's onQueryChanged, a progress bar while a search runs, and the found features as list
 * rows. The field's text comes from the screen state rather than being held here, so each
 * keystroke must come back through the view model before it shows.
 */
package app.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core2.renderListItem
import app.eventlocation.EventLocationSelectionScreenState
import app.map.points.MapSearchViewModel
import app.map.points.onPlaceSelected

/** The event location picker's place search: the query field, then the places found; choosing one selects it. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LocationSearchSheetContent(viewModel: MapSearchViewModel, fullScreen: Boolean, state: EventLocationSelectionScreenState) {
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
        OutlinedTextField(
            value = state.searchTextField, onValueChange = viewModel::onQueryChanged, singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        )
        // The bar appears only while state.searching is true and takes no space otherwise.
        if (state.searching) LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(16.dp))
        LazyColumn {
            // A null geocoding result or null features list shows no rows instead of failing; each
            // row passes its feature to onPlaceSelected.
            items(state.geocodingViewEntity?.features.orEmpty()) { item ->
                renderListItem(item, false) { viewModel.onPlaceSelected(it) }
            }
        }
    }
}
