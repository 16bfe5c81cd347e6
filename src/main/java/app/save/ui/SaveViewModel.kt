/*
 * Holds the skills settings screen state and saves the selected skills. The store starts with no
 * skills entity and every flag false; SaveFlowEffect fills in the entity. saveButtonClicked reads
 * that entity and sends an error state when there is nothing to save. Otherwise it sends the
 * selected ids to the repository, with isSubmitLoading raised around the call.
 */
package app.save.ui

import org.lannera.viwin.R
import app.checkout.AppModule
import app.checkout.CheckoutRepository
import app.errors.BaseViewModel
import app.ui3.isNull
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import org.koin.java.KoinJavaComponent.inject
import settings.state.ErrorViewState
import settings.state.ProfileSkillsSettingScreenState
import settings.state.SuccessViewState

class SaveViewModel :
    BaseViewModel<ProfileSkillsSettingScreenState, Any>(
            initialState =
                ProfileSkillsSettingScreenState(
                    skillsViewEntity = null,
                    informationFetcherLoading = false,
                    isSaveButtonEnabled = false,
                    isSubmitLoading = false,
                    isBulkUpdateOnSkills = false,
                ),
        ) {
    /**
     * Injected as AppModule but cast to CheckoutRepository here and in SaveFlowEffect. The bound
     * instance must implement both, or the cast throws.
     */
    internal val saveRepository: AppModule by inject(AppModule::class.java)

    fun saveButtonClicked(): Job =
        launchInContext(EmptyCoroutineContext) {
            val skillsViewEntity = store.value.skillsViewEntity
            // Both guards send the same error state, and its confirm action runs this save again.
            // Neither guard touches the loading flag.
            if (skillsViewEntity.isNull) {
                sendEvent(
                    ErrorViewState(
                        title = R.string.oops,
                        description = R.string.settings_personalized_notifications_error,
                        tryAgainButtonText = R.string.settings_payment,
                        shouldPopBackStackOnDismiss = false,
                        confirmFunction = ::saveButtonClicked,
                    ),
                )
                return@launchInContext
            }
            val currentList =
                requireNotNull(skillsViewEntity)
                    .skills
                    .filter { it.isSelected }
            // An entity where no skill has isSelected true is refused the same way as a missing
            // one.
            if (currentList.isEmpty()) {
                sendEvent(
                    ErrorViewState(
                        title = R.string.oops,
                        description = R.string.settings_personalized_notifications_error,
                        tryAgainButtonText = R.string.settings_payment,
                        shouldPopBackStackOnDismiss = false,
                        confirmFunction = ::saveButtonClicked,
                    ),
                )
                return@launchInContext
            }

            // The loading flag is raised only after both checks pass. The ids are copied into a
            // new ArrayList in the stored list's order.
            emit(store.value.copy(isSubmitLoading = true))
            (saveRepository as CheckoutRepository).syncItems(ArrayList(currentList.map { it.id }))
                .onSuccess {
                    emit(
                        store.value.copy(isSubmitLoading = false),
                    )

                    sendEvent(SuccessViewState)
                }.onFailure { error ->
                    emit(store.value.copy(isSubmitLoading = false))
                    // The loading flag is already cleared before the dialog opens. The retry
                    // launches a new save that reads the store again, so it sends the selections
                    // as they are at that time.
                    showError(
                        throwable = error,
                        false,
                        onRetryActionWrapper = { saveButtonClicked() },
                        onFallbackActionWrapper = { emit(store.value.copy(isSubmitLoading = false)) },
                    )
                }
        }
}
