package app.events.screens

import app.entity.EventInformationViewEntity
import app.feature.names.PendingMembersViewEntity
import app.geo.model.ReverseGeocodingViewEntity
import invoice.CreateInvoiceViewEntity
import invoice.InvoiceInformationViewEntity

/**
 * `EventDetailScreenState` is a data class that represents the state of the event detail screen.
 *
 * This state holds all the information needed to render the UI, including the event details,
 * loading states for various actions, and UI-related state like the current cover index.
 *
 * @property eventInformationId The unique identifier for the event. Null if not available.
 * @property information The detailed information about the event. Null if not yet loaded.
 * @property reverseGeocodingViewEntity The location information obtained from reverse geocoding. Null if not yet loaded.
 * @property isLoading A boolean indicating whether the initial event data is being loaded.
 * @property isRefreshing A boolean indicating whether the data is being refreshed.
 * @property deletingEventIsLoading A boolean indicating whether the event deletion process is in progress.
 * @property isActionButtonEnabled A boolean indicating whether the primary action button is enabled.
 * @property isActionButtonLoading A boolean indicating whether the primary action button is in a loading state.
 * @property isConfirmCancellationButtonEnabled A boolean indicating whether the "confirm cancellation" button is enabled.
 * @property isConfirmCancellationButtonLoading A boolean indicating whether the "confirm cancellation" button is in a loading state.
 * @property currentShowingCoverIndex The index of the currently visible cover image.
 * @property maximumCoverIndex The highest cover index.
 * @property doWeHaveCoverImages A boolean indicating if there are any cover images to display.
 * @property followButtonIsEnabled A boolean indicating whether the "follow" button is enabled.
 * @property followButtonIsLoading A boolean indicating whether the "follow" button is in a loading state.
 * @property showConfirmCancellationBottomSheet A boolean indicating whether the "confirm cancellation" bottom sheet should be shown.
 * @property invoiceInformation Information related to the invoice. Null if not yet available.
 * @property pendingMembersViewEntity A view entity for pending members.
 */
data class EventDetailScreenState(
    val eventInformationId: String? = null,
    val information: EventInformationViewEntity?,
    val reverseGeocodingViewEntity: ReverseGeocodingViewEntity? = null,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val deletingEventIsLoading: Boolean,
    val isActionButtonEnabled: Boolean,
    val isActionButtonLoading: Boolean = false,
    val isConfirmCancellationButtonEnabled: Boolean = true,
    val isConfirmCancellationButtonLoading: Boolean = false,
    val currentShowingCoverIndex: Int,
    val maximumCoverIndex: Int,
    val doWeHaveCoverImages: Boolean = false,
    val followButtonIsEnabled: Boolean,
    val followButtonIsLoading: Boolean,
    val showConfirmCancellationBottomSheet: Boolean = false,
    val invoiceInformation: CreateInvoiceViewEntity? = null,
    val pendingMembersViewEntity: PendingMembersViewEntity? = null,
    val eventStats: Any? = null,
    val surveyQuestionResponseModels: List<Any>? = null,
    val surveysAreLoading: Boolean = false,
    val surveysAreEnabled: Boolean = false,
    val ticketsAreLoading: Boolean = false,
    val ticketsAreEnabled: Boolean = false,
    val ticketErrorIsVisible: Boolean = false,
    val paymentInformation: InvoiceInformationViewEntity? = null,
    val error: Throwable? = null,
)
