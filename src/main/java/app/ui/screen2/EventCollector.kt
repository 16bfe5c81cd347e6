/*
 * Maps each DialogEvent to one screen callback: open a custom tab, close, show a dialog, or show a
 * message. Because it implements the suspend function type, an instance can be passed straight to
 * Flow collection.
 */
package app.ui.screen2

import android.content.Context
import app.core2.openCustomTab
import app.navigation5.Dialog
import app.settings.CloseDialog
import app.settings.DialogEvent
import app.dialog2.OpenStripeConnectURL
import app.dialog2.ShowLogoutDialog
import app.dialog2.ShowSnackBar
import app.avatar.AvatarState
import org.lannera.viwin.R

class EventCollector(
    private val context: Context,
    private val onClose: () -> Unit,
    private val onEvent: (Dialog) -> Unit,
    private val onNavigate: (() -> Unit) -> Unit,
    private val onDismiss: (() -> Unit) -> Unit,
    private val onToast: (AvatarState) -> Unit
) : suspend (DialogEvent) -> Unit {

    override suspend fun invoke(
        event: DialogEvent
    ) {

        when (event) {

            is OpenStripeConnectURL -> {

                openCustomTab(context, event.url)
            }

            is CloseDialog -> {

                onClose()
            }

            is ShowLogoutDialog -> {

                // Title, message and positive text arrive as string resource ids and are resolved
                // through context. The negative button always reads the generic no text.
                onEvent(
                    Dialog(
                        title = context.getString(event.title),
                        message = context.getString(event.description),
                        positiveText = context.getString(event.tryAgainButtonText),
                        negativeText = context.getString(R.string.generic_no)
                    )
                )

                // confirmFunction is not run here. It is wrapped and handed to onNavigate, which
                // decides when to call it.
                onNavigate { event.confirmFunction() }
            }

            is ShowSnackBar -> {

                // Only text and message come from the event; the other three positions are fixed
                // at -1.
                onToast(
                    AvatarState(
                        -1,
                        event.text,
                        event.message,
                        -1,
                        -1
                    )
                )
            }
        }
    }
}
