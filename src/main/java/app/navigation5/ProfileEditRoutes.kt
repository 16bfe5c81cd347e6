package app.navigation5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.feature.ui.CoverEditorScreen
import app.files.AboutMeEditorScreen

/*
 * Routes of the profile's own edit screens (about me, covers), in the compiled form
 * DestinationContent calls them: the screen's view model, the bars content, the navigation
 * callbacks, then the shell's setters (the dialog's confirm and dismiss actions, the banner, the
 * photo viewer), the composer and its changed flags. Each composes the screen of the destination.
 */

/** The cover editor: one main cover and up to four more. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun EditCoversContent(
    viewModel: app.feature.ui.EditorViewModel, bars: L0.c_2, navigate: Function1<*, *>, navigateUp: Function0<*>,
    onConfirm: Function1<*, *>, onDismiss: Function1<*, *>, onBanner: Function1<*, *>, onPhoto: Function1<*, *>,
    composer: Composer, changed: Int,
) = compose(composer) {
    CoverEditorScreen(
        viewModel, { visible -> bars.invoke(visible, currentComposer, 0) },
        { dialog -> navigate.call(dialog) }, { navigateUp() },
        { action -> onConfirm.call(action) }, { action -> onDismiss.call(action) }, { banner -> onBanner.call(banner) },
    )
}

/** The about-me editor: the summary text and the photo gallery. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun EditAboutMeContent(
    viewModel: app.files.FilesViewModel, bars: L0.c_2, navigate: Function1<*, *>, navigateUp: Function0<*>,
    onConfirm: Function1<*, *>, onDismiss: Function1<*, *>, onBanner: Function1<*, *>, onPhoto: Function1<*, *>,
    composer: Composer, changed: Int,
) = compose(composer) {
    AboutMeEditorScreen(
        viewModel, { visible -> bars.invoke(visible, currentComposer, 0) },
        { dialog -> navigate.call(dialog) }, { navigateUp() },
        { action -> onConfirm.call(action) }, { action -> onDismiss.call(action) }, { banner -> onBanner.call(banner) },
    )
}
