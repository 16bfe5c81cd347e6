/*
 * Keeps the add/edit certificate screen state in a store and changes it by copying the immutable
 * state and emitting the copy. Gallery page flags for compressing, queued and uploading are
 * rewritten page by page, with pages matched by uri. processPages walks a list by index: it
 * launches the upload of one page and moves on through processNextPage only after that page
 * succeeds. Other helpers read the store for validation and for the page count, and
 * convertMonthYearToDate reshapes dates for the certificate service.
 */
package app.certificate.editor

import app.certificate.CertificateGalleryViewEntity
import app.certificates.CertificateOperations
import app.ui.state6.AddEditCertificateScreenState
import app.certificate.editor.state.ScreenEvent
import app.errors.BaseViewModel
import profile.photo.FileRepository
import kotlinx.coroutines.flow.MutableStateFlow
import org.lannera.viwin.data.solmeNia.certificates.CertificateType
import org.koin.java.KoinJavaComponent
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The initial state has no data, empty text fields, the PERSONAL type, every boolean false and
 * every numeric field set to -1.
 */
class CertificateViewModel : BaseViewModel<AddEditCertificateScreenState, Any>(
    MutableStateFlow(
        AddEditCertificateScreenState(
            null, null, false, "", "", "", "", "", "", CertificateType.PERSONAL,
            false, false, false, false, false, -1, -1, -1, -1, -1
        )
    )
) {
    /**
     * Koin's inject returns a Lazy, so the service is resolved on first access through .value and
     * not when the view model is built.
     */
    val certificateService = KoinJavaComponent.inject<CertificateOperations>(CertificateOperations::class.java)
    val fileRepository = KoinJavaComponent.inject<FileRepository>(FileRepository::class.java)

    /**
     * Mark the given page as being processed (or not) in the store; all other pages are unmarked.
     */
    internal fun setPageChecked(page: CertificateGalleryViewEntity, checked: Boolean) {
        store.value.let { data ->

            val currentInformation = data.data
            if (currentInformation != null) {

                // A page stays queued only if its uri equals the argument's uri and checked is
                // true; every other page is cleared. Example: with checked set to false, every
                // page ends up not queued, including the matched one.
                val pages = currentInformation.certificateGallerySolmeNia.map {
                    it.copy(
                        isInQueueForUploading = page.uri == it.uri && checked
                    )
                }
                emit(data.copy(data = currentInformation.withGalleryEntities(pages)))
            }
        }
    }

    /**
     * Convert a "MMM, yyyy" month and year to a "yyyy-MM-dd" date; empty if it can't be parsed.
     */
    internal fun convertMonthYearToDate(monthYear: String) : String {

        if (monthYear.isNotEmpty()) {

            val locale = Locale.ENGLISH
            // A new formatter is created on each call, because SimpleDateFormat is not
            // thread-safe. Locale.ENGLISH is needed to parse English month abbreviations. Example:
            // "Mar, 2021" parses to the 1st of March 2021 and is formatted as "2021-03-01".
            val sdfMonthYear = SimpleDateFormat("MMM, yyyy", locale)
            val sdfFormattedDate = SimpleDateFormat("yyyy-MM-dd", locale)

            // Unparseable text throws ParseException, which is caught here, so the method falls
            // through and returns an empty string. DateFormat.parse reads from the start of the
            // string and can ignore trailing text.
            try {
                val date = sdfMonthYear.parse(monthYear)
                if (date != null) {
                    return sdfFormattedDate.format(date)
                }
            } catch (e: Exception) {
                // fail silently
            }
        }

        return ""
    }

    /**
     * Clear the processing flags of all pages.
     */
    internal fun resetSelection() {
        store.value.let { data ->

            val currentInformation = data.data
            if (currentInformation != null) {

                // Clears all three flags on every page. saveCertificate calls this after a failed
                // save.
                val pages = currentInformation.certificateGallerySolmeNia.map {
                    it.copy(
                        isCompressing = false,
                        isInQueueForUploading = false,
                        isUploading = false,
                    )
                }
                emit(data.copy(data = currentInformation.withGalleryEntities(pages)))
            }
        }
    }

    /**
     * Process selected pages (certificate images).
     */
    internal suspend fun processPages(
            images: List<CertificateGalleryViewEntity>,
            index: Int,
            onAllPagesAreProcessed: suspend () -> Unit,
            onError: (Throwable) -> Unit
    ) {
            // Base case of the loop: once index reaches the list size, the completion callback
            // runs. An empty list calls it at once.
            if (index >= images.size) {
                onAllPagesAreProcessed()
                return
            }

            val currentPage = images[index]
            // Each page runs in a new coroutine, and the next page starts only from that page's
            // success callback, so uploads go one at a time in list order. When processPage
            // reports an error, the remaining pages are not processed.
            launchInContext(EmptyCoroutineContext) {
                processPage(
                        currentPage,
                        onError,
                        onPageIsProcessed = {
                            processNextPage(images, index, onAllPagesAreProcessed, onError)
                        }
                    )
                }
    }

    /**
     * Returns true if there is no data or there are at most 6 pages.
     */
    internal fun hasFewPages(): Boolean {
        // The null check short-circuits before the !! assertion is reached. Example: 6 pages gives
        // true and 7 gives false.
        return store.value.data == null || store.value.data!!.certificateGallerySolmeNia.size <= 6
    }

    internal fun onBackPressed() {
        // The back press is not performed here. A ScreenEvent that holds a reference to
        // performBackPress is sent, and whoever consumes the event runs it.
        sendEvent(ScreenEvent(::performBackPress))
    }

    /**
     * Only the title, issuing organization and issue date are checked, and a field that is empty
     * or only whitespace counts as blank.
     */
    internal fun hasRequiredFields(): Boolean {
        val data = store.value
        return data.titleEditText.isNotBlank()
               && data.issuingOrganizationEditText.isNotBlank()
               && data.issueDateEditText.isNotBlank()
    }

    internal fun toggleDetails() {
        val data = store.value
        emit(data.copy(typeOptionSelectorIsExpanded = !data.typeOptionSelectorIsExpanded))
    }
}
