package app.account

import app.ui.card.ConfirmAction

/** What the change-password screen is told to show (see profile.edit.ShowResultEffect). */
abstract class DialogState

data class ProfileErrorEvent(
    val titleResId: Int,
    val messageResId: Int,
    val buttonResId: Int,
    val confirmAction: ConfirmAction,
) : DialogState()

/** The password was changed. */
class ProfileSuccessEvent : DialogState()
