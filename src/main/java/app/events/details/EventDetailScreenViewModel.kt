/*
 * Keeps the event detail screen's state in a MutableStateFlow and changes it only by emitting
 * copies of currentState, so each update starts from the latest values. Repositories and services
 * come from Injector. Failures go through handleError, which clears the loading flag that matches
 * the failing part and then shows an error dialog. advance and goToIndex move
 * currentShowingCoverIndex and send PreloadNextSlideImage events, which EventHandler turns into
 * image loads. Loading and payment outcomes are handed to EventDetailsLoader and
 * PaymentResultHandler.
 */
package app.events.details

import app.errors.BaseViewModel
import app.errors.ErrorMessage
import app.ui.card.ConfirmAction
import app.events.actions.RetryAction
import app.events.screens.EventDetailScreenState
import app.events.screens.PreloadNextSlideImage
import app.events5.EventRepository
import app.finance.ExchangeApi
import app.gallery.GalleryService
import app.geo.MapRepository
import app.util.isValidIndex
import app.errors.showError
import ui.binding.Injector
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The name the Koin module, the attendee sheet and the data-store collector give this view model. */
typealias PaymentSheetViewModel = EventDetailScreenViewModel

/**
 * A second name for the same class, like the alias above.
 */
typealias EventDetailViewModel = EventDetailScreenViewModel

/**
 * The screen opens with tickets and the follow button loading but disabled, the action button
 * enabled and the cover index at 0.
 */
class EventDetailScreenViewModel : BaseViewModel<EventDetailScreenState, Any>(
    MutableStateFlow(
        EventDetailScreenState(
            eventStats = null,
            information = null,
            surveyQuestionResponseModels = null,
            isLoading = false,
            isRefreshing = false,
            surveysAreLoading = false,
            isActionButtonEnabled = true,
            deletingEventIsLoading = false,
            ticketsAreLoading = true,
            ticketsAreEnabled = false,
            currentShowingCoverIndex = 0,
            maximumCoverIndex = 0,
            followButtonIsEnabled = false,
            followButtonIsLoading = true,
            surveysAreEnabled = false,
            ticketErrorIsVisible = false,
            paymentInformation = null,
            error = null
        )
    )
){

    var invoice: Job? = null

    /**
     * Returned as a Lazy, so the repository is resolved on first access to value, not when the
     * view model is built.
     */
    val eventRepository: Lazy<EventRepository> = Injector.inject(
        clazz = EventRepository::class.java
    )
    val exchangeApi = Injector.inject(
        clazz = ExchangeApi::class.java
    )
    val mapRepository = Injector.inject(
        clazz = MapRepository::class.java
    )
    val galleryService = Injector.inject(
        clazz = GalleryService::class.java
    )

    fun handleError(
        it: Throwable,
        componentIsRetryable: Boolean
    ) {
        // A retryable component was refreshing, so isRefreshing is cleared; otherwise isLoading is
        // cleared. Both paths re-enable the action button and stop the delete spinner.
        if (componentIsRetryable) {
            emit(
                currentState.copy(
                    isRefreshing = false,
                    isActionButtonEnabled = true,
                    deletingEventIsLoading = false,
                )
            )
        }else{
            emit(
                currentState.copy(
                    isLoading = false,
                    isActionButtonEnabled = true,
                    deletingEventIsLoading = false,
                )
            )
        }
        // The dialog is marked retriable only when the component itself is not, and the state is
        // emitted first, so the flags are already reset when the dialog shows.
        showError(
            throwable = it,
            isRetriable = !componentIsRetryable,
            tryAgainButtonClick = RetryAction(this, componentIsRetryable, 2),
            confirmButtonClick = ConfirmAction(this, componentIsRetryable, 4)
        )
    }

    /** Shows a mapped error's title and description resources as a dialog. */
    fun showErrorDialog(title: Int, message: Int) {
        showError(ErrorMessage(title, message, 2131952161, null, false, {}, {}))
    }

    /** Shows the server's own message as a dialog. */
    fun showErrorDialog(message: String) {
        // Passes -1 for both resource ids and the text as message, unlike the overload above.
        showError(ErrorMessage(-1, -1, 2131952161, message, false, {}, {}))
    }

    fun dismissError() {
        emit(
            currentState.copy(
                ticketsAreLoading = true,
                ticketsAreEnabled = false,
                ticketErrorIsVisible = false
            )
        )

    }

    fun goToIndex(
        index: Int
    ) {
        // Out-of-range indexes and a missing information object both return here with no state
        // change.
        val fileInformationResponseModels =
            currentState.information
                ?.fileInformationResponseModels
                ?.getOrNull(
                    index = index
                )
                ?: return
        val information = currentState.information
        if (information != null) {
            val fileInformationResponseModels1 =
                information.
                fileInformationResponseModels
            // At index 0 the target slide itself is preloaded too, and requireNotNull throws if
            // its url is null. Example: with three slides, goToIndex(0) preloads slides 0 and 1,
            // while goToIndex(2) preloads none.
            if (index == 0) {
                sendEvent(
                    PreloadNextSlideImage(
                        nextSlide = requireNotNull(fileInformationResponseModels.url)
                    )
                )
            }
            // Preload the slide that follows the one now shown
            if (fileInformationResponseModels1.isValidIndex(
                    index = index + 1
                )
            ) {
                sendEvent(
                    PreloadNextSlideImage(
                        nextSlide = requireNotNull(
                            fileInformationResponseModels1
                                .get(index = index + 1).url
                        )
                    )
                )
            }
        }

        emit(
            currentState.copy(
                currentShowingCoverIndex = index
            )
        )
    }

    /** Starts one of the screen's action steps (EventViewModelAction) on the main thread. */
    fun launch(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        launchOnMain(context, block)

    /**
     * The payment sheet's answer: a completed payment confirms the invoice and opens the ticket, a
     * failed one shows the failure's message.
     */
    fun onPaymentSheetResult(result: PaymentSheetResult, showSnackBar: (String) -> Unit) {
        // A failure with a null message shows no snackbar.
        PaymentResultHandler(this) { failure -> failure.message?.let(showSnackBar) }(result)
    }

    fun loadEventDetails(navBackStackEntry: Boolean): Job {
        // The returned Job lets the caller cancel the load; the flag is passed through to
        // EventDetailsLoader unchanged.
        return launchOnMain(
            EmptyCoroutineContext,
            EventDetailsLoader(this, navBackStackEntry)
        )
    }

    fun advance(
        statElement: Boolean
    ) {
        val information = currentState.information
            ?: return
        // Example with three slides: at index 2, advance(false) goes to 0 and advance(true) does
        // nothing; at index 0 either call goes to 1. With no slides, size - 1 is -1, so index 0
        // calls goToIndex(1), which returns without change.
        if (currentState.currentShowingCoverIndex ==
            information.fileInformationResponseModels.size - 1
        ) {
            // On the last slide only a non-stat call wraps around to the first one
            if(!statElement){
                return goToIndex(0)
            }
        } else {
            return goToIndex(currentState.currentShowingCoverIndex + 1)
        }
    }

}
