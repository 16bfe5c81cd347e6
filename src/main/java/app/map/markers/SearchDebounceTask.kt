/*
 * Waits 700 ms, then searches for whatever text the store holds at that moment. Because
 * MapViewModel cancels the job on each keystroke, only text left unchanged for the whole delay
 * reaches mapRepository.getProfile. The result becomes either geocodingViewEntity or the search
 * error state.
 */
package app.map.markers

import kotlinx.coroutines.delay

class SearchDebounceTask(private val viewModel: MapViewModel) {
    suspend fun run() {
        // The delay is where a cancel from updateSearchText or clearSearch takes effect, and the
        // task then ends without emitting anything.
        delay(700)

        val currentText = viewModel.store.value.searchTextField

        // Whitespace-only text such as "  " clears the results without calling the repository. The
        // searching flag is left as it is.
        if (currentText.isBlank()) {
            viewModel.emit((viewModel.store.value).copy(
                isInformationFetcherLoading = false,
                geocodingViewEntity = null,
            ))
        } else {
            viewModel.emit((viewModel.store.value).copy(
                isInformationFetcherLoading = false,
                searching = true,
                showSearchErrorState = false,
            ))

            viewModel.mapRepository.getProfile(currentText)
                .onSuccess { data ->
                    viewModel.emit((viewModel.store.value).copy(
                        isInformationFetcherLoading = false,
                        searching = false,
                        showSearchErrorState = false,
                        geocodingViewEntity = data,
                    ))
                }
                .onFailure {
                    // A failure hides the results and shows the inline error state, and raises no
                    // showError call.
                    viewModel.emit((viewModel.store.value).copy(
                        isInformationFetcherLoading = false,
                        searching = false,
                        showSearchErrorState = true,
                        geocodingViewEntity = null,
                    ))
                }
        }
    }
}
