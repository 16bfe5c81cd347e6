package ui.state

import androidx.annotation.StringRes

/**
 * What the cover editor tells its screen once: a finished save (a dialog whose button runs
 * action), loading, a failure (a dialog that then opens screen), a needed permission, or one of
 * the dialog and snackbar events.
 */
sealed class UiEvent {
    class Success(
        @StringRes val titleRes: Int,
        @StringRes val messageRes: Int,
        @StringRes val buttonRes: Int,
        val action: () -> Unit,
    ) : UiEvent()

    object Loading : UiEvent()

    class Error(val screen: Any?) : UiEvent()

    object Permission : UiEvent()
}

/**
 * Events that show a dialog or a snackbar.
 */
abstract class DialogInfo : UiEvent()

/**
 * The cover editor's save went through: the screen shows its snackbar and closes (the Loading
 * branch of app.feature.ui.UiEventCollector).
 */
typealias Finished = UiEvent.Loading
