package app.events.details

import app.errors.showError
import app.gallery.GalleryRepository

private suspend fun SyncEventNoteCoroutine(vm:EventDetailScreenViewModel){
    val eventInformation = vm.uiState.value.information ?: return
    // avatarUrl is what followUser receives; without it, or without information, nothing changes.
    val userId = eventInformation.userInformationResponseModel.avatarUrl ?: return
    run{
        // The follow button is disabled and loading only while followUser runs; both outcomes
        // restore it.
        val c = vm.uiState.value
        val data = c.copy(
            followButtonIsEnabled = false
            ,followButtonIsLoading = true
        )
        vm.emit(data)
    }
    val r = (vm.eventReporter.value as GalleryRepository).followUser(stringId = userId)
    val exception = r.exceptionOrNull()
    exception?.let { exception ->


        val c = vm.uiState.value
        val data = c.copy(
            followButtonIsEnabled = true
            ,followButtonIsLoading = false
        )
        vm.emit(data)
        showError(
            exception,
            true,
            { title, message -> vm.showErrorDialog(title, message) },
            { error -> vm.showErrorDialog(error) }
        )
        return

    }

    run{
        val c = vm.uiState.value
        val data = c.copy(
            followButtonIsEnabled = true
            ,followButtonIsLoading = false
        )
        vm.emit(data)
    }
    // Only success reloads, and without forcing.
    vm.submitAsync(forceRefresh = false,)
}
