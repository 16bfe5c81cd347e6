/*
 * Holds the add-hobby screen state in a MutableStateFlow seeded with empty texts and applies name
 * edits to it. The repository is obtained through Injector as a Lazy, so it is resolved on the
 * first read of its value.
 */
package app.search.ui

import app.data.SearchRepository
import app.errors.BaseViewModel
import app.state2.AddHobbyScreenState
import app.ui.isMeaningful
import kotlinx.coroutines.flow.MutableStateFlow
import ui.binding.Injector

class SearchViewModel : BaseViewModel<AddHobbyScreenState, Any> {
  constructor() : super(
    MutableStateFlow(
      AddHobbyScreenState(
        "",
        "",
        "",
        true,
        false,
        false,
        false,
        -1,
        -1,
      )
    )
  )

  val repository: Lazy<SearchRepository> = Injector.inject(SearchRepository::class.java)

  fun updateQuery(currentText: String) {
    // Text over 25 characters is dropped without an emit, so the field keeps its previous text;
    // exactly 25 is accepted.
    if (currentText.length > 25) {
      return
    }
    // The add button needs a meaningful name and a locked emoji field, which QueryTextHandler sets
    // once an emoji is accepted; the name message is cleared on every accepted edit.
    emit(
      store.value.copy(
        nameEditTextText = currentText,
        addButtonIsEnabled = isMeaningful(currentText) && !store.value.writingInEmojiEditTextAllowed,
        nameMessage = -1,
      )
    )
  }

  companion object {
    // True if any character is a surrogate, other symbol, format or non-spacing mark.
    fun containsSpecialChars(value: String): Boolean {
      // Every char is checked and the result is true if any one matched; an empty string gives
      // false. Each char is a UTF-16 unit, so an emoji outside the basic plane matches through its
      // surrogates.
      val charArray = value.toCharArray()
      val arrayList = ArrayList<Boolean>(charArray.size)
      for (char in charArray) {
        arrayList.add(Character.getType(char) == 19 || Character.getType(char) == 28 || Character.getType(char) == 16 || Character.getType(char) == 6)
      }
      return arrayList.firstOrNull { it } != null
    }
  }
}
