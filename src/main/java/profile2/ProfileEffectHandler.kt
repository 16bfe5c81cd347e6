/*
 * Turns an AvatarEffect into UI calls through the callbacks passed in. A snack-bar effect becomes
 * an AvatarState. Each of the two error effects becomes a Dialog, then hands setToastText the
 * effect's confirm function and setIsLoading the dismiss callback, so the caller decides when each
 * runs.
 */
package profile2

import android.content.Context
import app.avatar.AvatarState
import app.navigation5.Dialog
import searchstate.AvatarEffect
import app.error2.ErrorDialogState
import app.error2.ServerError
import app.error2.ShowSnackBar

class ProfileEffectHandler(
    private val context: Context,
    private val setDialogState: (Dialog) -> Unit,
    private val dismissDialog: () -> Unit,
    private val setToastText: (() -> Unit) -> Unit,
    private val setErrorDialogState: (AvatarState) -> Unit,
    private val setIsLoading: (() -> Unit) -> Unit
) {

    suspend fun handle(effect: AvatarEffect) {
        // Only these three effect types lead to a call. ErrorDialogState reads its title,
        // description and button text as string resources through context, while ServerError shows
        // its server message as the title with no description.
        when (effect) {
            is ShowSnackBar -> setErrorDialogState(
                AvatarState(-1, effect.text, effect.message, -1, -1)
            )

            is ErrorDialogState -> {
                setDialogState(
                    Dialog(
                        title = context.getString(effect.title),
                        description = context.getString(effect.description),
                        confirmText = context.getString(effect.tryAgainButtonText),
                        null
                    )
                )
                setToastText { effect.confirmFunction() }
                setIsLoading { dismissDialog() }
            }

            is ServerError -> {
                setDialogState(
                    Dialog(
                        title = effect.serverMessage,
                        description = null,
                        confirmText = context.getString(effect.tryAgainButtonText),
                        null
                    )
                )
                setToastText { effect.confirmFunction() }
                setIsLoading { dismissDialog() }
            }
        }
    }
}
