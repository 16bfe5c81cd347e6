/*
 * Turns each ScreenEvent into a side effect on the UI. Dialogs go through showDialog plus the
 * confirm and dismiss setters, and navigation and sharing go through the callbacks the handler was
 * built with. Image preloading uses Coil and payment uses the Stripe PaymentSheet. The handler
 * keeps no state of its own; payment reads stateHolder.value at the moment the event arrives.
 * Dialog branches call showDialog first and then set the button actions.
 */
package app.events.details

import android.content.Context
import androidx.compose.runtime.State
import app.navigation5.DialogInfo
import app.events.actions.CallbackAction
import app.events.actions.ValueAction
import app.events.screens.Close
import app.events.screens.EventDetailScreenState
import app.events.screens.HideDialog
import app.events.screens.OpenLink
import app.events.screens.PreloadNextSlideImage
import app.events.screens.ScreenEvent
import app.events.screens.ServerError
import app.events.screens.NavigateToEventCheckInScreen
import app.events.screens.NavigateToShareEventScreen as ShareEventNavigation
import app.events.screens.ShowConfirmationDialog
import app.events.screens.ShowSnackBar
import app.events.screens.InvoiceCreatedNavigation as StartPayment
import app.events.screens.NavigateToTicketInformationScreen as TicketInformationNavigation
import coil.ImageLoader
import coil.request.ImageRequest
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet

/**
 * onCheckIn defaults to a no-op, so check-in events do nothing unless a callback is passed.
 */
class EventHandler(
    private val showDialog: (DialogInfo) -> Unit,
    private val context: Context,
    private val setConfirmAction: (() -> Unit) -> Unit,
    private val setDismissAction: (() -> Unit) -> Unit,
    private val hideDialog: () -> Unit,
    private val onNavigate: (String) -> Unit,
    private val onLink: (String) -> Unit,
    private val onClose: () -> Unit,
    private val onShare: (String, String, String, String) -> Unit,
    private val stateHolder: State<EventDetailScreenState>,
    private val paymentLauncher: PaymentSheet,
    private val onCheckIn: (String) -> Unit = {}
) : suspend (ScreenEvent) -> Unit {

    override suspend fun invoke(event: ScreenEvent) {

        when (event) {
            is ServerError -> {
                // The dialog shows the server's message, and tryAgainButtonText is a string
                // resource id resolved here.
                showDialog(
                    DialogInfo(
                        event.serverMessage,
                        null,
                        context.getString(
                            event.tryAgainButtonText
                        ),
                        null
                    )
                )
                // Confirm runs the event's confirmFunction; dismiss hides the dialog.
                setConfirmAction(ValueAction(23, event.confirmFunction))
                setDismissAction(CallbackAction(hideDialog, 19))
            }

            is ShowSnackBar -> {
                // A ready message wins over the text resource; if both are null the dialog gets no
                // text. A buttonText of -1 gives null instead of a getString call.
                showDialog(
                    DialogInfo(
                        event.message ?: event.text?.let(context::getString),
                        null,
                        event.buttonText.takeIf { it != -1 }?.let(context::getString),
                        null
                    )
                )
                // Both buttons only close the dialog.
                setConfirmAction(CallbackAction(hideDialog, 25))
                setDismissAction(CallbackAction(hideDialog, 20))
            }

            is PreloadNextSlideImage -> {
                // A new ImageLoader is built per event, and execute suspends until the request
                // completes, so the handler does not return before then; the result is discarded.
                val imageLoader = ImageLoader.Builder(context).build()
                val request = ImageRequest.Builder(context)
                    .data(event.nextSlide)
                    .build()
                imageLoader.execute(request)
            }

            is TicketInformationNavigation -> {
                // Only the event id travels to the ticket screen.
                onNavigate(event.eventId)
            }

            is ShowConfirmationDialog -> {
                // All four texts come from fixed string resources; the event supplies only the
                // request run on confirm.
                showDialog(
                    DialogInfo(
                        context.getString(2131951813),
                        context.getString(2131951812),
                        context.getString(2131951808),
                        context.getString(2131951724)
                    )
                )
                // No dismiss action is set here: the buttons of an earlier dialog cleared both, so Cancel only closes it.
                setConfirmAction(ValueAction(24, event.request))
            }

            is HideDialog -> {
                hideDialog()
            }

            is StartPayment -> {
                // Read at event time; with no invoiceInformation in state the event does nothing.
                val paymentInformation = stateHolder.value.invoiceInformation
                if (paymentInformation != null) {
                    val sheetInformation = paymentInformation.paymentDetailInformation
                    // Sets the publishable key before the sheet is presented, since the sheet
                    // needs it configured.
                    PaymentConfiguration.init(context, sheetInformation.publishableKey)
                    val configuration = PaymentSheet.Configuration(
                        merchantDisplayName = "Example Merchant",
                        customer = PaymentSheet.CustomerConfiguration(
                            id = sheetInformation.customerId,
                            ephemeralKeySecret = sheetInformation.ephemeralKey
                        )
                    )
                    // The outcome is not returned here; it arrives through the result callback the
                    // PaymentSheet was created with.
                    paymentLauncher.presentWithPaymentIntent(
                        sheetInformation.secret,
                        configuration
                    )
                }
            }

            is OpenLink -> {
                onLink(event.url)
            }

            is Close -> {
                onClose()
            }

            is NavigateToEventCheckInScreen -> {
                onCheckIn(event.eventId)
            }

            is ShareEventNavigation -> {
                // Arguments go in the order image URL, title, date, location.
                onShare(event.incomingEventImageURL, event.incomingEventTitle, event.incomingEventDate, event.incomingEventLocation)
            }
        }

    }

}
