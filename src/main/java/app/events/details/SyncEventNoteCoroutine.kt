/*
 * Follows the loaded event's owner through galleryService.followUser, with the follow button
 * disabled and loading while the request runs. Either outcome re-enables the button. A failure
 * also shows an error dialog and stops. A success reloads the details with forceRefresh false. The
 * class wraps the step for launching and ignores scope and completion.
 */
package app.events.details

import app.errors.showError
import app.gallery.GalleryService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun SyncEventNoteCoroutine(vm:EventDetailScreenViewModel){
    val eventInformation = vm.uiState.value.information ?: return
    // The owner's username is what followUser receives; without information nothing changes.
    val userId = eventInformation.userInformationResponseModel.username
    run{
        val c = vm.uiState.value
        val data = c.copy(
            followButtonIsEnabled = false
            ,followButtonIsLoading = true
        )
        vm.emit(data)
    }
    // Only the failure of the returned Result is inspected; its value is not used.
    val r = vm.galleryService.value.followUser(stringId = userId)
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
    // The reload happens only after a successful follow, and after the button flags have been
    // reset.
    vm.loadEventDetails(false)
}

/** This step as the screen's actions launch it (EventViewModelAction id 9). */
class SyncEventNoteCoroutine(
    private val vm: EventDetailScreenViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SyncEventNoteCoroutine(vm)
    }
}
