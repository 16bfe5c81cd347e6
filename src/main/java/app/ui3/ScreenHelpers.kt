package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.alerts.AlertViewModel
import app.alerts.RefreshAndCollect
import app.alerts.RefreshAction
import app.navigation5.Dialog
import snackbar.HobbiesState
import app.ui.compose2.ScreenContent
import java.util.Collections

/**
 * Screen that offers the "Add your hobbies" action.
 *
 * Shows [loadingContent], runs the view model's refresh/collect work once, and renders a
 * full-screen loading animation while the state is loading; otherwise it renders the
 * pull-to-refresh [ScreenContent].
 *
 * [openDialogScreen], [dialogConfirmButtonAction], [dialogDismissButtonAction],
 * [popBackStack] and [showSnackBar] are handed to the refresh/collect work;
 * [addYourHobbiesButtonClickListener] is handed to the screen content.
 */
@Composable
fun AddHobbiesScreen(
    viewModel: AlertViewModel,
    loadingContent: @Composable (Boolean) -> Unit,
    openDialogScreen: (Dialog) -> Unit,
    popBackStack: () -> Unit,
    dialogConfirmButtonAction: (() -> Unit) -> Unit,
    dialogDismissButtonAction: (() -> Unit) -> Unit,
    showSnackBar: (HobbiesState) -> Unit,
    addYourHobbiesButtonClickListener: () -> Unit,
) {
    val context = LocalContext.current
    val state by viewModel.store.collectAsState()

    // Called on every recomposition, always with true, whatever the loading state.
    loadingContent(true)

    // Runs once on first composition.
    val refreshAndCollect = remember(viewModel, openDialogScreen, context, dialogConfirmButtonAction, dialogDismissButtonAction, popBackStack, showSnackBar) {
        RefreshAndCollect(viewModel, openDialogScreen, context, dialogConfirmButtonAction, dialogDismissButtonAction, popBackStack, showSnackBar)
    }
    // Keyed on Unit, so the work starts once per entry into composition; if the instance above is
    // rebuilt for new callbacks, the running effect keeps the first one.
    LaunchedEffect(Unit) { refreshAndCollect(this) }

    val colors = UiHelpers.createColorScheme()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background),
        contentAlignment = Alignment.TopStart,
    ) {
        // While loading, the refresh content leaves composition, so its remembered refresh state
        // is created again when loading ends.
        if (state.isInformationFetcherLoading) {
            LoadingIndicator(
                modifier = Modifier
                    .fillMaxSize()
                    .background(UiHelpers.createColorScheme().background),
                isDialog = false,
            )
        } else {
            val refreshState = rememberRefreshState(isRefreshing = state.isRefreshing)
            RefreshableContent(
                state = refreshState,
                onRefresh = remember(viewModel) { viewModel::RefreshAction },
                content = {
                    ScreenContent(popBackStack = popBackStack, state = state, addYourHobbiesButtonClickListener = addYourHobbiesButtonClickListener, viewModel = viewModel, context = context)
                },
            )
        }
    }
}

/**
 * Returns an unmodifiable copy of [list].
 */
public fun <T> unmodifiableListCopy(list: List<T>): List<T> = when (list.size) {
    // Empty and single-element inputs skip the ArrayList copy.
    0 -> listOf()
    1 -> listOf(list.first())
    else -> Collections.unmodifiableList(ArrayList(list))
}

/**
 * Returns an unmodifiable copy of [map] that keeps its iteration order.
 */
public fun <K, V> unmodifiableMapCopy(map: Map<K, V>): Map<K, V> = when (map.size) {
    0 -> mapOf()
    // The single key and value are captured, so the result does not follow later changes to the
    // source map.
    1 -> map.entries.first().let { Collections.singletonMap(it.key, it.value) }
    else -> Collections.unmodifiableMap(LinkedHashMap(map))
}
