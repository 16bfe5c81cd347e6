package app.ui.screen2

import app.certificates.addedit.AddEditCertificateViewModel
import app.certificates.addedit.validateAndSubmitEffect
import app.reader.ReaderViewModel
import app.reader.RefreshStatusJob
import app.search.ui.SearchViewModel
import app.search.ui.ValidateQueryEffect
import app.session2.SessionViewModel
import app.session2.SubmitJob
import app.signupform.AuthCheckHandler
import app.signupform.SignUpViewModel
import app.state3.RefreshAction
import app.state3.StateViewModel

// The steps ActionDispatcher's kinds run in the view model it holds (run inside its launchInContext).

/** Kind 0: logs out. */
internal suspend fun ActionDispatcher.fetchDataCoroutine() = (receiver as AccountViewModel).fetchDataCoroutine()

/** Kinds 1, 2: loads the notification settings again. */
internal suspend fun ActionDispatcher.verifyCodeCoroutine() = RefreshAction(receiver as StateViewModel)()

/** Kinds 3 to 5: checks and sends the new password again. */
internal suspend fun ActionDispatcher.loadInitialState() = validateAndSubmitEffect(receiver as AddEditCertificateViewModel)

/** Kinds 6, 7: checks and adds the hobby again. */
internal suspend fun ActionDispatcher.handleEvent() = ValidateQueryEffect(receiver as SearchViewModel).invoke()

/** Kinds 8, 9: checks and saves the profile form again. */
internal suspend fun ActionDispatcher.fetchArgs() = RefreshStatusJob(receiver as ReaderViewModel).execute()

/** Kinds 10, 11: checks the app's status again. */
internal suspend fun ActionDispatcher.observeStatus() = (receiver as app.account5.AccountViewModel).refreshStatus()

/** Kinds 12, 13: the skills' fetch is SaveFlowEffect's own retry (loadSkills), so nothing runs here. */
internal fun ActionDispatcher.observeFormChanges() {}

/** Kinds 18, 19: a failed fetch of the social links has no retry (see session2.retry). */
internal fun ActionDispatcher.loadSession() {}

/** Kinds 20, 21: saves the social links again. */
internal suspend fun ActionDispatcher.submitCoroutine() = SubmitJob(receiver as SessionViewModel)()

/** Kinds 22, 23: the certificate's load (LoadCertificateJob, run by StateLoader) retries itself, so nothing runs here. */
internal fun ActionDispatcher.updateFieldState() {}

/** Kind 24: deletes the certificate again (signupform.retryStep kind 0). */
internal suspend fun ActionDispatcher.authCheckHandler() = AuthCheckHandler(receiver as SignUpViewModel)()

/** Kinds 25 to 28: loads the certificate details again (signupform.retryStep). */
internal fun SignUpViewModel.signUpButtonClicked() = startTokenFetch()
