/*
 * Routes text changes from one of two fields: kind 0 sends the text to updateQuery as the name,
 * and any other kind applies the emoji rules, where an accepted emoji locks further typing until
 * the field is emptied.
 */
package app.search.ui

import app.ui.isMeaningful

class QueryTextHandler(
    val viewModel: SearchViewModel,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(s: String) {
        when (this.kind) {
            0 -> {
                viewModel.updateQuery(s)
            }

            else -> {
                // Emptying the field is always accepted: it unlocks typing, clears the message and
                // disables the add button, since no emoji is set.
                if (s.length == 0) {
                    val vm: SearchViewModel = viewModel
                    vm.emit(
                        vm.store.value.copy(
                            emojiEditTextText = s,
                            writingInEmojiEditTextAllowed = true,
                            addButtonIsEnabled = false,
                            emojiMessage = -1,
                        ),
                    )
                } else if (viewModel.store.value.writingInEmojiEditTextAllowed && SearchViewModel.containsSpecialChars(
                        s,
                    )
                ) {
                    // Reached only while typing is unlocked and the text has a special character;
                    // for example "a" with typing unlocked is dropped with no emit, as is any
                    // non-empty text once locked. The add button then depends on the name being
                    // meaningful.
                    viewModel.emit(
                        viewModel.store.value.copy(
                            emojiEditTextText = s,
                            writingInEmojiEditTextAllowed = false,
                            addButtonIsEnabled = isMeaningful(
                                viewModel.store.value.nameEditTextText,
                            ),
                            emojiMessage = -1,
                        ),
                    )
                }
            }
        }
    }
}
