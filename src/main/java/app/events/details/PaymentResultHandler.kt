/*
 * Maps a payment sheet result onto the screen. A cancellation does nothing. A failure with a
 * message is passed to the callback as a ShowSnackBar, imported here as ErrorState. A completed
 * payment launches FetchAboutMeSuspend on the view model.
 */
package app.events.details

import app.events.screens.ShowSnackBar as ErrorState
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlin.coroutines.EmptyCoroutineContext

internal class PaymentResultHandler(private val viewModel: EventDetailScreenViewModel, css: (ErrorState) -> Unit) {
    val onResult: (ErrorState) -> Unit
    init {
        this.onResult = css
    }
    operator fun invoke(result: PaymentSheetResult) {
        when (result) {
            is PaymentSheetResult.Canceled -> {
            }
            is PaymentSheetResult.Failed -> {
                // A failure whose error has no message is dropped without any feedback.
                result.error.message?.let { desc ->
                    val ed = ErrorState(-1, null, desc)
                    this.onResult(ed)
                }

            }
            is PaymentSheetResult.Completed -> {
                // The launch is not awaited, so invoke returns at once.
                viewModel.launchInContext(EmptyCoroutineContext) {
                    viewModel.FetchAboutMeSuspend()
                }
            }
        }
        return

    }
}
