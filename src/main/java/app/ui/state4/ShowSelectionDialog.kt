package app.ui.state4

import app.ui.screen2.ActionDispatcher

/** A dialog of string resources whose confirm button runs [confirmAction]. */
class ShowSelectionDialog(
    val titleRes: Int,
    val descriptionRes: Int,
    val confirmRes: Int,
    val confirmAction: ActionDispatcher
) : UiEvent()
