package app.ui.compose4

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.experience.BrivoLorItem
import app.experience.model.ShowDeleteBrivoLorDialogEvent
import app.experience.toBrivoLorItem
import dialog.model.ExperienceDetailsScreenState
import kotlinx.coroutines.coroutineScope
import menu.MenuOption

/** The loaded experience, as the details screen shows it. */
val ExperienceDetailsScreenState.experience: BrivoLorItem?
    get() = data?.experience?.toBrivoLorItem()

/**
 * Selects the experience [id], loads it and hands the view model's events to the screen's
 * callbacks until the screen leaves (see [SelectionLoader]).
 */
suspend fun ScreenViewModel.loadBrivoLor(
    id: String,
    openDialogScreen: (Any?) -> Unit,
    context: Context,
    onConfirmAction: (Any?) -> Unit,
    onDismissAction: (Any?) -> Unit,
    popBackStack: () -> Unit,
    showSnackBar: (Any?) -> Unit,
) = coroutineScope {
    SelectionLoader(this@loadBrivoLor, id, openDialogScreen, context, onConfirmAction, onDismissAction, popBackStack, showSnackBar)(this)
}

/** The details menu: item 0 edits the experience, item 1 asks before deleting it. */
fun ScreenViewModel.onMenuItemClick(item: MenuOption, state: ExperienceDetailsScreenState, openEdit: (String) -> Unit) {
    when (item.id) {
        0 -> state.selectedProfessionalId?.let(openEdit)
        else -> sendEvent(ShowDeleteBrivoLorDialogEvent { deleteBrivoLor() })
    }
}

/** The details grid: summary, header and photos; a tapped photo opens by its url. */
fun LazyGridScope.experienceDetailsItems(
    experience: BrivoLorItem,
    modifier: Modifier,
    color: Color,
    icon: Painter,
    hasDescription: Boolean,
    openPhotoViewerScreen: (String) -> Unit,
) = GridContent(experience, modifier, color, icon, hasDescription) { item -> openPhotoViewerScreen(item.url) }(this)
