package app.search.ui

import app.state2.AddHobbyScreenState

// The add-a-hobby screen's state and actions, under the names the screen (AddCardContent) reads.

/** The hobby's name as typed. */
val AddHobbyScreenState.inputText: String get() = nameEditTextText

/** The name field's message (-1: none). */
val AddHobbyScreenState.errorRes: Int get() = nameMessage

val AddHobbyScreenState.isSubmitEnabled: Boolean get() = addButtonIsEnabled

/** Whether the emoji field is shown (it slides in). */
val AddHobbyScreenState.isCardReady: Boolean get() = emojiEditTextShouldBeVisible

/** Tapping the hobby's preview shows the emoji field. */
fun SearchViewModel.onCardClick() = emit(store.value.copy(emojiEditTextShouldBeVisible = true))

/** Typing in the name field ([QueryTextHandler] kind 0). */
fun SearchViewModel.onInputChange(text: String) = QueryTextHandler(this, 0)(text)

fun SearchViewModel.onClearInput() = onInputChange("")

/** Typing in the emoji field ([QueryTextHandler] kind 1); clearing it opens it for a new emoji. */
fun SearchViewModel.onEmojiChange(text: String) = QueryTextHandler(this, 1)(text)

/** The add button: checks both fields and adds the hobby ([ValidateQueryEffect]). */
fun SearchViewModel.onSubmitClick() = launchInContext { ValidateQueryEffect(this@onSubmitClick).invoke() }
