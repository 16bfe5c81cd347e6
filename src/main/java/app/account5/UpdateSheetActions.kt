package app.account5

import android.app.Activity
import appversion.ApplicationCheckViewEntity
import org.lannera.viwin.data.solmeNia.applicationCheck.ApplicationState

/**
 * The update sheet was dismissed: a forced update leaves the app, a suggested one goes on to the
 * user information check, as its "later" button does.
 */
fun AccountViewModel.onUpdateSheetDismissed(state: ApplicationCheckViewEntity, activity: Activity?) {
    when (state.applicationState) {
        ApplicationState.FORCE_UPDATE_TO_NEW_VERSION -> activity?.finish()
        else -> checkUserInformation()
    }
}

/** Runs [task]; a failure goes to [onError] with its message. */
fun AccountViewModel.doWork(onError: (Throwable, String?) -> Unit, task: () -> Any?) {
    try {
        task()
    } catch (error: Exception) {
        onError(error, error.message)
    }
}
