/*
 * Lists the certificates of the type held in state, turning each loaded Certificate into a list
 * item for the screen. A load comes back through onResult, which fills the data on success or
 * sends an error event on failure, and clears both loading flags either way. fetchData loads the
 * user's own certificates and refreshData loads those of incomingUsername. setLoading, refresh and
 * retryFetchingData differ only in the flag they pass on: true shows the refresh indicator, false
 * the full-screen loader.
 */
package ui.certificate

import android.content.Context
import app.avatar.AvatarState
import app.certificates.Certificate
import app.navigation5.Dialog
import app.certificates.CertificateOperations
import app.certificates2.CertificateGalleryViewEntity
import app.certificates2.CertificateInformationViewEntity
import app.certificates2.CertificatesViewEntity
import app.errors.BaseViewModel
import feedback.CertificatesScreenState
import feedback.ErrorState
import feedback.FeedbackState
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent
import org.lannera.viwin.data.solmeNia.certificates.CertificateType

/**
 * The certificates of one type: the user's own, or those of incomingUsername when it is set.
 */
class CertificateViewModel : BaseViewModel<CertificatesScreenState, FeedbackState>(
    MutableStateFlow(CertificatesScreenState(null, CertificateType.PERSONAL, null, false, false))
) {
    /**
     * Resolved from the started Koin context on first use, so Koin must be running before any
     * fetch.
     */
    private val certificateService by KoinJavaComponent.inject<CertificateOperations>(CertificateOperations::class.java)

    /** loading true shows the refresh indicator instead of the full-screen loader. */
    fun setLoading(loading: Boolean) {
        launchInContext { invoke(this@CertificateViewModel, loading) }
    }

    /**
     * Pulling to refresh passes true, so only the refresh indicator shows.
     */
    fun refresh() = setLoading(true)

    /**
     * Shows the certificates of [type] for [userId] (null: the user's own) and hands the view
     * model's events to the screen: dialogs to [openDialogScreen], their button actions to
     * [onConfirmAction] and [onCancel], snack bars to [onShowMessage]. Suspends while events come.
     */
    suspend fun certificateSelected(
        userId: String?,
        type: CertificateType,
        openDialogScreen: (Dialog) -> Unit,
        context: Context,
        onConfirmAction: (() -> Unit) -> Unit,
        onCancel: (() -> Unit) -> Unit,
        popBackStack: () -> Unit,
        onShowMessage: (AvatarState) -> Unit,
    ) = invoke(context, this, userId, type, popBackStack, onShowMessage, { confirm -> onConfirmAction { confirm() } }, onCancel, openDialogScreen)

    /**
     * Both buttons of the error dialog built in onResult call this, so a retry shows the
     * full-screen loader rather than the refresh indicator.
     */
    fun retryFetchingData() {
        setLoading(false)
    }

    suspend fun fetchData(isRefreshing: Boolean) = onResult(certificateService.getCertificates(), isRefreshing)

    /**
     * Precondition: incomingUsername must be set, or the !! throws before any request is made.
     */
    suspend fun refreshData(isRefreshing: Boolean) =
        onResult(certificateService.getCertificates(state.value.incomingUsername!!), isRefreshing)

    /**
     * On success it keeps only certificates whose type equals the state's certificateType at that
     * moment: three loaded, two PERSONAL, with PERSONAL selected, give two rows.
     */
    private fun onResult(result: Result<List<Certificate>>, isRefreshing: Boolean) {
        result.fold(
            onSuccess = { certificates ->
                val type = state.value.certificateType
                val list = ArrayList(certificates.filter { it.type == type }.map { it.toListItem() })
                updateState(
                    state.value.copy(
                        data = CertificatesViewEntity(list),
                        isInformationFetcherLoading = false,
                        isRefreshing = false
                    )
                )
            },
            onFailure = { error ->
                updateState(state.value.copy(isInformationFetcherLoading = false, isRefreshing = false))
                BaseViewModel.showError(error, isRefreshing, { title, description, button ->
                    sendEvent(ErrorState(title, description, button, ::retryFetchingData, ::retryFetchingData))
                }, errorCallback(this, isRefreshing))
            }
        )
    }

    /**
     * A null gallery becomes an empty list, so every item has a list.
     */
    private fun Certificate.toListItem() = CertificateInformationViewEntity(
        createdAt,
        description,
        endDate,
        ArrayList(certificateGallerySolmeNia.orEmpty().map {
            // An id of "12" gives 12, while a null or non-numeric id gives 0; a null url becomes
            // an empty string.
            CertificateGalleryViewEntity(it.id?.toIntOrNull() ?: 0, it.url.orEmpty())
        }),
        id,
        link,
        startDate,
        title,
        type,
        updatedAt,
        company,
        true
    )
}
