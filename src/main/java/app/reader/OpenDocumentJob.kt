/*
 * Loads the stored details into the form state, then serves the view model's events and errors,
 * each error mapped through ErrorState.of, until the merged flow ends. Retry, resume-saving and
 * dismiss events are handled here by calling load, viewModel.onSubmit and onCancel. Every other
 * event goes to a ResultDialogHandler built from the permission state, the picker launcher and the
 * callbacks. When a fetch fails, load shows an error whose buttons send Dismiss or
 * RetryMetadataFetch, and those events come back through this same loop.
 */
package app.reader

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import app.photoselector.ErrorState
import app.photoselector.PersonalDetailsEvent
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState as PermissionGate

@OptIn(ExperimentalPermissionsApi::class)
internal class OpenDocumentJob(
    private val viewModel: ReaderViewModel,
    private val repository: PermissionGate,
    private val navigator: ActivityResultLauncher<PickVisualMediaRequest>,
    private val onLoaded: (Any?) -> Unit,
    private val appContext: Context,
    private val onProgress: (Any?) -> Unit,
    private val onFinished: (Any?) -> Unit,
    private val onCancel: () -> Unit,
    private val onFailed: (Any?) -> Unit,
) {
    suspend fun execute() {
        // load is called once here, before collecting. Later reloads come only from
        // RetryMetadataFetch events.
        load()

        // collect suspends, so execute does not return until the events flow ends. The failed
        // load's and save's errors come as dialog events, and their buttons come back as events.
        val handler = ResultDialogHandler(repository, appContext, navigator, onCancel, onLoaded, onProgress, onFinished, onFailed)
        merge(viewModel.events, viewModel.errors.map(ErrorState::of)).collect { event ->
            when (event) {
                // Sent by the retry button of load's error dialog, so a failed fetch can be
                // repeated as often as the user asks.
                PersonalDetailsEvent.RetryMetadataFetch -> load()
                // Sent by the retry button of RefreshStatusJob's save error. onSubmit reruns the
                // whole check and save, not just the failed call.
                PersonalDetailsEvent.ResumeSaving -> viewModel.onSubmit()
                PersonalDetailsEvent.Dismiss -> onCancel()
                else -> handler(event)
            }
        }
    }

    /** Fetches the stored details into the form, in the view model's scope. */
    fun load() {
        viewModel.launchInContext(EmptyCoroutineContext) {
            val data = viewModel.store.value

            val store = data.copy(informationFetcherLoading = true)

            viewModel.emit(store)

            // On success, currentUsername is set to the same value as usernameEditText.
            // CheckTitleJob therefore treats the stored username as valid without a request. A
            // null locationName becomes an empty string.
            viewModel.fetcher.value.fetchMetadata().fold(
                onSuccess = {
                    val store = viewModel.store.value

                    viewModel.emit(store.copy(photoURL = it.profileUrl,
                        firstnameEditText = it.firstName,
                        lastnameEditText = it.lastName,
                        usernameEditText = it.username,
                        selectedLocationName = it.locationName.orEmpty(),
                        currentUsername = it.username,
                        selectedLocationLatitude = it.locationViewEntity.latitude,
                        selectedLocationLongitude = it.locationViewEntity.longitude,
                        informationFetcherLoading = false))
                },
                onFailure = {
                    viewModel.showError(
                        it,
                        false,
                        { viewModel.sendEvent(PersonalDetailsEvent.Dismiss) },
                        { viewModel.sendEvent(PersonalDetailsEvent.RetryMetadataFetch) })
                })
        }
    }
}
