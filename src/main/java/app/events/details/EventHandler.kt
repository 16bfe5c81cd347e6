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
import app.events.screens.ShareEventNavigation
import app.events.screens.ShowConfirmationDialog
import app.events.screens.ShowSnackBar
import app.events.screens.StartPayment
import app.events.screens.TicketInformationNavigation
import app.tickets.TicketInformationArguments
import coil.ImageLoader
import coil.request.ImageRequest
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet

/**
 * Turns each ScreenEvent into a dialog, a navigation callback, an image preload or a payment
 * sheet.
 */
class EventHandler(
    private val showDialog: (DialogInfo) -> Unit,
    private val context: Context,
    private val setConfirmAction: (() -> Unit) -> Unit,
    private val setDismissAction: (() -> Unit) -> Unit,
    private val hideDialog: () -> Unit,
    private val onNavigate: (TicketInformationArguments) -> Unit,
    private val onLink: (String) -> Unit,
    private val onClose: () -> Unit,
    private val onShare: (String, Any?, String, String) -> Unit,
    private val stateHolder: State<EventDetailScreenState>,
    private val paymentLauncher: PaymentSheet
) : suspend (ScreenEvent) -> Unit {

    override suspend fun invoke(event: ScreenEvent) {

        when (event) {
            is ServerError -> {
                showDialog(
                    DialogInfo(
                        context.getString(
                            event.serverMessage
                        ),
                        context.getString(
                            event.confirmFunction
                        ),
                        context.getString(
                            event.tryAgainButtonText
                        ),
                        null
                    )
                )
                // Confirm runs the event's onConfirm; dismiss hides the dialog.
                setConfirmAction(ValueAction(23, event.onConfirm))
                setDismissAction(CallbackAction(hideDialog, 19))
            }

            is ShowSnackBar -> {
                showDialog(
                    DialogInfo(
                        event.text,
                        null,
                        context.getString(
                            event.buttonText
                        ),
                        null
                    )
                )
                setConfirmAction(ValueAction(25, event.onConfirm))
                setDismissAction(CallbackAction(hideDialog, 20))
            }

            is PreloadNextSlideImage -> {
                // A new ImageLoader is built for every preload. execute suspends until the image
                // loads or fails, so later events wait behind it, and the result is discarded.
                val imageLoader = ImageLoader.Builder(context).build()
                val request = ImageRequest.Builder(context)
                    .data(event.nextSlide)
                    .build()
                imageLoader.execute(request)
            }

            is TicketInformationNavigation -> {
                // Only the ticket class and tier ids come from the event; the other three fields
                // are -1.
                onNavigate(
                    TicketInformationArguments(-1, event.selectedTicketClassId, event.tierId, -1, -1)
                )
            }

            is ShowConfirmationDialog -> {
                showDialog(
                    DialogInfo(
                        context.getString(2131951813),
                        context.getString(2131951812),
                        context.getString(2131951808),
                        context.getString(2131951724)
                    )
                )
                // No dismiss action is set here, so the one from an earlier dialog stays in place.
                setConfirmAction(ValueAction(24, event.request))
            }

            is HideDialog -> {
                hideDialog()
            }

            is StartPayment -> {
                val paymentInformation = stateHolder.value.paymentInformation
                // Without paymentInformation in the current state, StartPayment does nothing.
                if (paymentInformation != null) {
                    val sheetInformation = paymentInformation.paymentSheetInformation
                    // The publishable key must be set before the sheet is presented, because the
                    // sheet uses it.
                    PaymentConfiguration.init(context, sheetInformation.publishableKey)
                    val configuration = PaymentSheet.Configuration(
                        merchantDisplayName = "Example Merchant",
                        customer = PaymentSheet.CustomerConfiguration(
                            id = sheetInformation.customerId,
                            ephemeralKeySecret = sheetInformation.ephemeralKeySecret
                        )
                    )
                    // Opens the sheet for the payment intent behind this client secret, with the
                    // customer configured above.
                    paymentLauncher.presentWithPaymentIntent(
                        sheetInformation.paymentIntentClientSecret,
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

            is ShareEventNavigation -> {
                onShare(event.eventId, event.eventName, event.imageUrl, event.shareLink)
            }
        }

    }

}
