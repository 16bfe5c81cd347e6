/*
 * Holds the location-selection screen state behind a state flow and drives the search from text
 * input. Each text change stores the text, cancels the previous search job and launches a new
 * delayed one. clearSearch resets the search fields and cancels the pending job.
 */
package app.map.points

import app.errors.BaseViewModel
import app.eventlocation.EventLocationSelectionScreenState
import app.geo.MapRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MapSearchViewModel(val mapRepository: MapRepository) : BaseViewModel<EventLocationSelectionScreenState, Any>(
    MutableStateFlow(EventLocationSelectionScreenState(false, false, false, null, null, false, false, false, "", null))
) {
    /**
     * Latest launched search. It is cancelled before being replaced so a superseded query does not
     * emit results.
     */
    var searchJob: Job? = null

    fun clearSearch() {
        // The text becomes empty and the searching and error flags are cleared together with
        // hiding the sheet.
        emit(store.value.copy(searchBottomSheetIsShowing = false, searching = false, showSearchErrorState = false, searchTextField = ""))
        val job: Job? = this.searchJob
        if (job != null) {
            job.cancel()
        }
    }

    fun onQueryChanged(currentText: String) {
        emit(store.value.copy(searchTextField = currentText))
        val job: Job? = this.searchJob
        if (job != null) {
            job.cancel()
        }

        this.searchJob = viewModelScope.launch(exceptionHandler()) { DelayedSearch() }
    }
}
