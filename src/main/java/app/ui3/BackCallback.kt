package app.ui3

import androidx.activity.OnBackPressedCallback

/** An always-enabled back callback that runs [onBack] on each back press. */
class BackCallback(private val onBack: () -> Unit) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        onBack()
    }
}
