package app.ui.button2

import androidx.lifecycle.ViewModel

/** Registered in Koin; no screen in the tree reads anything from it. */
class ButtonViewModel : ViewModel()
