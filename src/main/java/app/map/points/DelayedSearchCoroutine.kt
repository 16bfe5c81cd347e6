/*
 * Debounced search: waits 700 ms, then reads the current search text. Blank text clears the
 * geocoding result. Any other text sets the searching flag, queries the repository and stores
 * either the result or the error flag.
 */
package app.map.points

import kotlinx.coroutines.delay

suspend fun MapSearchViewModel.DelayedSearch() {
    // If onQueryChanged cancels this job during the wait, no query is sent. So only text left
    // unchanged for 700 ms is searched.
    delay(700L)
    val searchText: String = store.value.searchTextField
    if (searchText.isBlank()) {
        emit(store.value.copy(geocodingViewEntity = null))
    } else {
        emit(store.value.copy(searching = true, showSearchErrorState = false))
        val result = mapRepository.getProfile(searchText)
        if (result.exceptionOrNull() == null) {
            emit(store.value.copy(searching = false, showSearchErrorState = false, geocodingViewEntity = result.getOrThrow()))
        } else {
            emit(store.value.copy(searching = false, showSearchErrorState = true, geocodingViewEntity = null))
        }
    }
}
