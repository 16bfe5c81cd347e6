package app.reader

import android.content.Context
import app.activityresult.ActivityLauncher
import app.photoselector.PersonalDetailsEvent
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.collect
import lambdas.PermissionGate

/**
 * Loads the stored profile details into the view model, then hands every later event to a
 * ResultDialogHandler built from the given callbacks.
 */
internal class OpenDocumentJob(
    private val viewModel: ReaderViewModel,
    private val repository: PermissionGate,
    private val navigator: ActivityLauncher,
    private val onLoaded: (Any?) -> Unit,
    private val appContext: Context,
    private val onProgress: (Any?) -> Unit,
    private val onFinished: (Any?) -> Unit,
    private val onCancel: () -> Unit,
    private val onFailed: (Any?) -> Unit,
) {
    suspend fun execute() {
        viewModel.launchInContext(EmptyCoroutineContext) {
            val data = viewModel.store.value

            // Raise the loading flag before the fetch starts. Only the success path lowers it
            // again.
            val store = data.copy(informationFetcherLoading = true)

            viewModel.emit(store)

            // A failed fetch shows a dialog. Cancel sends Dismiss, and finishing the dialog sends
            // RetryMetadataFetch.
            viewModel.fetcher.value.fetchMetadata().fold(
                onSuccess = {
                    val store = viewModel.store.value

                    viewModel.emit(store.copy(photoUrl = it.profileUrl,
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
                        throwable = it,
                        retry = false,
                        onCancel = { viewModel.sendEvent(PersonalDetailsEvent.Dismiss) },
                        onFinished = { viewModel.sendEvent(PersonalDetailsEvent.RetryMetadataFetch) })
                })
        }

        // collect suspends, so execute does not return until the events flow ends.
        viewModel.events.collect(
            ResultDialogHandler(
                navigator = navigator,
                repository = repository,
                ex = null,
                appContext = appContext,
                onFinished = onFinished,
                onFailed = onFailed,
                onCancel = onCancel,
                onLoaded = onLoaded,
                onProgress = onProgress,
            )
        )
    }
}
