package app.ui3

import app.session2.SessionViewModel
import app.session2.StateUpdater
import app.session2.SubmitJob

/** What the social-profiles screen asks of its view model. */
sealed interface SocialAccountScreenBaseActions {
    /** A tap on a link field; the field takes the focus itself, so the view model has nothing to do. */
    data object NavigateIgEdit : SocialAccountScreenBaseActions
    data object NavigateFbEdit : SocialAccountScreenBaseActions
    data object NavigateYtEdit : SocialAccountScreenBaseActions
    data object NavigateTwitterEdit : SocialAccountScreenBaseActions

    data class UpdateStateIg(val value: String) : SocialAccountScreenBaseActions
    data class UpdateStateFb(val value: String) : SocialAccountScreenBaseActions
    data class UpdateStateYt(val value: String) : SocialAccountScreenBaseActions
    data class UpdateStateTwitter(val value: String) : SocialAccountScreenBaseActions

    data object OnSave : SocialAccountScreenBaseActions
}

/** Edits go to the state through [StateUpdater]; a save runs [SubmitJob] in the view model's scope. */
fun SessionViewModel.submitAction(action: SocialAccountScreenBaseActions) {
    when (action) {
        is SocialAccountScreenBaseActions.UpdateStateIg -> StateUpdater(this, 0)(action.value)
        is SocialAccountScreenBaseActions.UpdateStateFb -> StateUpdater(this, 1)(action.value)
        is SocialAccountScreenBaseActions.UpdateStateYt -> StateUpdater(this, 2)(action.value)
        is SocialAccountScreenBaseActions.UpdateStateTwitter -> StateUpdater(this, 3)(action.value)
        SocialAccountScreenBaseActions.OnSave -> launchInContext { SubmitJob(this@submitAction)() }
        else -> Unit
    }
}
