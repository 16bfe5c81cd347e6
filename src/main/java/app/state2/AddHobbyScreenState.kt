/*
 * Immutable snapshot of a screen with emoji and name inputs: field texts, loading, enabled and
 * visibility flags, and string resource ids for both messages.
 */
package app.state2

import androidx.annotation.StringRes

data class AddHobbyScreenState(
    val emojiText: String,
    val emojiEditTextText: String,
    val nameEditTextText: String,
    val writingInEmojiEditTextAllowed: Boolean,
    val isSubmitLoading: Boolean,
    val addButtonIsEnabled: Boolean,
    val emojiEditTextShouldBeVisible: Boolean,
    @StringRes val emojiMessage: Int,
    @StringRes val nameMessage: Int,
)
