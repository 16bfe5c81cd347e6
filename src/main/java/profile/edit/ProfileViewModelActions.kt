package profile.edit

// The change-password form's actions, as the screen calls them on its view model.

/** Typing in the current-password field (clears its message). */
fun ProfileViewModel.onCurrentPasswordChanged(text: String) = ProfileTextChangeHandler(this, 0)(text)

/** Typing in the new-password field (clears its message). */
fun ProfileViewModel.onNewPasswordChanged(text: String) = ProfileTextChangeHandler(this, 1)(text)

/** Typing in the confirm-password field (clears its message). */
fun ProfileViewModel.onConfirmPasswordChanged(text: String) = ProfileTextChangeHandler(this, 2)(text)

/** The change button: validates the three fields and submits the change. */
fun ProfileViewModel.onSubmit() = handleClickAction()
