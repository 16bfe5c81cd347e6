/*
 * Toggles only the chat notification flag. It returns at once when no entity is loaded, then marks
 * the store as changing and sends all five flags with chat inverted. On success it stores the
 * inverted entity and clears the loading flag. On failure it clears the flag and gives showError a
 * retry that reruns this action, reading the store afresh.
 */
package app.state3

class DeleteAction(private val viewModel: StateViewModel) {
    suspend operator fun invoke() {
        val entity = viewModel.store.value.notificationSettingViewEntity ?: return
        val adj = viewModel.store.value.copy(isSettingChangingLoading = true); viewModel.emit(adj)
        // For example, with chat enabled false, the first argument sent is true and the other four
        // are unchanged.
        viewModel.interactor.value.updateSkillFlags(!entity.chatNotificationEnabled, entity.pushNotificationEnabled, entity.eventNotificationEnabled, entity.emailNotificationEnabled, entity.profileActivityEnabled).onSuccess {
            // Flips chatNotificationEnabled on the entity read at the start, not on the current store value.
            val adj = viewModel.store.value.copy(notificationSettingViewEntity = entity.copy(chatNotificationEnabled = !entity.chatNotificationEnabled), isSettingChangingLoading = false); viewModel.emit(adj)
        }.onFailure { error ->
            val adj = viewModel.store.value.copy(isSettingChangingLoading = false); viewModel.emit(adj)
            viewModel.showError(error, true, suspend { invoke() }, {})
        }
    }
}
