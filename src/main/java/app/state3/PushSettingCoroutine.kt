/*
 * Does for the field sent as the push flag what the email toggle does for its own field. The
 * request carries that value negated with the others unchanged, and the stored entity flips it
 * only on success. A missing entity ends the call before any state change.
 */
package app.state3

import app.ui.entity.copy

class PushSettingCoroutine(private val action: StateViewModel) {
    suspend operator fun invoke() {
        val currentNotificationSetting =
            action.store.value.notificationSettingViewEntity
                ?: return

        action.emit(action.store.value.copy(isSettingChangingLoading = true))
        val request = action.interactor.value.updateSkillFlags(
            account = currentNotificationSetting.a,
            email = currentNotificationSetting.c,
            sub = currentNotificationSetting.e,
            push = !currentNotificationSetting.b,
            skills = currentNotificationSetting.d
        )

        // On failure the stored entity keeps its old value, so the displayed setting does not
        // change.
        if (request.isFailure) {
            val errorMessage = request.exceptionOrNull()!!
            action.emit(action.store.value.copy(isSettingChangingLoading = false))

            action.showError(errorMessage,
                true,
                action::onGoogleTryAgainClicked
            ) {
                action.emit(action.store.value.copy(isSettingChangingLoading = false))
            }

        } else {
            action.emit(
                action.store.value.copy(
                    notificationSettingViewEntity = currentNotificationSetting.copy(b = !currentNotificationSetting.b),
                    isSettingChangingLoading = false
                )
            )
        }

    }
}
