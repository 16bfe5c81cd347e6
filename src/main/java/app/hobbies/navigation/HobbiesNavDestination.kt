/*
 * Renders one of two screens for a hobbies navigation destination, chosen by the private screen
 * code that the public constructor sets. The constructor taking a NavHostController sets code 0,
 * so invoke shows HobbiesListScreen with a Koin-provided HobbiesListViewModel and wraps several
 * callbacks in remembered NavControllerAction, CallbackAction and CallbackForwarder objects. The
 * constructor taking a HobbyViewModel sets code 1, so invoke starts a HobbyScreenEffect and shows
 * HobbyScreen. The owner field holds either the NavHostController or the HobbyViewModel and is
 * cast back in invoke according to screen, so the two values must always be set as a pair.
 */
package app.hobbies.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.hobbies.ui.HobbiesListScreen
import app.hobbies.ui.HobbyScreen
import app.hobbies.viewmodel.HobbiesListViewModel
import app.hobby.viewmodel.HobbyScreenEffect
import app.hobby.viewmodel.HobbyViewModel
import app.navigation.NavControllerAction
import app.navigation.actions.CallbackAction
import app.navigation.callbacks.CallbackForwarder
import org.koin.androidx.compose.koinViewModel

/**
 * Private so that screen and owner are only set together by the public constructors; a screen of 0
 * with an owner that is not a NavHostController would fail the cast in invoke with a
 * ClassCastException.
 */
class HobbiesNavDestination private constructor(
    // 0 shows the hobbies list screen, any other value the hobby screen
    private val screen: Int,
    // NavHostController for the hobbies list screen, HobbyViewModel for the hobby screen
    private val owner: Any,
    private val compositionLocals: ComposableLambda,
    private val onBack: Function1<Any?, Any?>,
    private val onHobbyClick: Function1<Any?, Any?>,
    private val onAddClick: Function1<Any?, Any?>,
    private val onRefresh: Function1<Any?, Any?>,
    private val onSelect: () -> Unit,
    private val onDelete: () -> Unit,
    private val onEdit: () -> Unit,
    private val onFilter: () -> Unit,
    private val onSort: Function1<Any?, Any?>,
    private val onRetry: Function1<Any?, Any?>,
    private val onShare: () -> Unit,
    private val onOpenDetails: Function1<Any?, Any?>,
    private val onClose: Function1<Any?, Any?>,
    private val onError: () -> Unit,
    private val onConfirm: Function1<Any?, Any?>,
    private val onCancel: Function1<Any?, Any?>,
    private val onNavigateUp: Function1<Any?, Any?>,
    private val onLoad: Function1<Any?, Any?>,
    private val onSubmit: Function1<Any?, Any?>,
    private val onDismiss: () -> Unit
) {
    /**
     * Builds the list-screen variant, with screen 0 and navController as owner. Its parameter
     * order differs from the HobbyViewModel constructor: onShare comes after onRetry here, and
     * navController sits in the middle. Named arguments, as HobbiesNavGraphBuilder uses, avoid
     * mixing up the many same-typed callbacks.
     */
    constructor(
        compositionLocals: ComposableLambda,
        onBack: Function1<Any?,Any?>,
        onHobbyClick: Function1<Any?, Any?>,
        onAddClick: Function1<Any?, Any?>,
        onRefresh: Function1<Any?, Any?>,
        onSelect: () -> Unit,
        onDelete: () -> Unit,
        onEdit: () -> Unit,
        onFilter: () -> Unit,
        onSort: Function1<Any?, Any?>,
        onRetry: Function1<Any?, Any?>,
        onShare: () -> Unit,
        navController: NavHostController,
        onOpenDetails: Function1<Any?, Any?>,
        onClose: Function1<Any?, Any?>,
        onError: () -> Unit,
        onConfirm: Function1<Any?, Any?>,
        onCancel: Function1<Any?, Any?>,
        onNavigateUp: Function1<Any?, Any?>,
        onLoad: Function1<Any?, Any?>,
        onSubmit: Function1<Any?, Any?>,
        onDismiss: () -> Unit
    ) : this(
        0,
        navController,
        compositionLocals,
        onBack,
        onHobbyClick,
        onAddClick,
        onRefresh,
        onSelect,
        onDelete,
        onEdit,
        onFilter,
        onSort,
        onRetry,
        onShare,
        onOpenDetails,
        onClose,
        onError,
        onConfirm,
        onCancel,
        onNavigateUp,
        onLoad,
        onSubmit,
        onDismiss
    )

    /**
     * Builds the hobby-screen variant, with screen 1 and viewModel as owner. Here onShare comes
     * before onSort and onError after onNavigateUp, and the delegation below puts them back into
     * the primary constructor's order.
     */
    constructor(
        viewModel: HobbyViewModel,
        compositionLocals: ComposableLambda,
        onBack: Function1<Any?, Any?>,
        onHobbyClick: Function1<Any?, Any?>,
        onAddClick: Function1<Any?, Any?>,
        onRefresh: Function1<Any?, Any?>,
        onSelect: () -> Unit,
        onDelete: () -> Unit,
        onEdit: () -> Unit,
        onFilter: () -> Unit,
        onShare: () -> Unit,
        onSort: Function1<Any?, Any?>,
        onRetry: Function1<Any?, Any?>,
        onOpenDetails: Function1<Any?, Any?>,
        onClose: Function1<Any?, Any?>,
        onConfirm: Function1<Any?, Any?>,
        onCancel: Function1<Any?, Any?>,
        onNavigateUp: Function1<Any?, Any?>,
        onError: () -> Unit,
        onLoad: Function1<Any?, Any?>,
        onSubmit: Function1<Any?, Any?>,
        onDismiss: () -> Unit
    ) : this(
        1,
        viewModel,
        compositionLocals,
        onBack,
        onHobbyClick,
        onAddClick,
        onRefresh,
        onSelect,
        onDelete,
        onEdit,
        onFilter,
        onSort,
        onRetry,
        onShare,
        onOpenDetails,
        onClose,
        onError,
        onConfirm,
        onCancel,
        onNavigateUp,
        onLoad,
        onSubmit,
        onDismiss
    )

    /**
     * Called from a navigation composable block with its animated scope and back stack entry; the
     * branch taken depends only on screen.
     */
    @Composable
    operator fun invoke(
        composable: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        when (screen) {
            0 -> {
                val viewModel = koinViewModel<HobbiesListViewModel>()
                // The cast holds because screen 0 is only set by the constructor that receives a
                // NavHostController.
                val navController = owner as NavHostController
                // Each wrapper is remembered with its source as key, so it keeps the same instance
                // across recompositions and is rebuilt only when the NavHostController or callback
                // instance changes.
                val firstNavControllerAction = remember(navController) { NavControllerAction(navController, 14) }
                val secondNavControllerAction = remember(navController) { NavControllerAction(navController, 15) }
                // onOpenDetails is wrapped three times with different integer arguments, and every
                // one of these wrappers is keyed only on that callback.
                val openDetailsAction = remember(onOpenDetails) { CallbackAction(15, onOpenDetails) }
                val firstOpenDetailsCallback = remember(onOpenDetails) { CallbackForwarder(7, onOpenDetails) }
                val secondOpenDetailsCallback = remember(onOpenDetails) { CallbackForwarder(8, onOpenDetails) }
                val closeAction = remember(onClose) { CallbackAction(16, onClose) }
                val cancelAction = remember(onCancel) { CallbackAction(17, onCancel) }
                val navigateUpCallback = remember(onNavigateUp) { CallbackForwarder(9, onNavigateUp) }
                // Arguments are positional and must match HobbiesListScreen's parameter order; raw
                // callbacks and the remembered wrappers are interleaved, so a change to that
                // signature has to be mirrored here.
                HobbiesListScreen(
                    viewModel,
                    compositionLocals,
                    onBack,
                    onHobbyClick,
                    onAddClick,
                    onRefresh,
                    onSelect,
                    onDelete,
                    onEdit,
                    onFilter,
                    onSort,
                    onRetry,
                    onShare,
                    onShare,
                    firstNavControllerAction,
                    secondNavControllerAction,
                    openDetailsAction,
                    firstOpenDetailsCallback,
                    secondOpenDetailsCallback,
                    closeAction,
                    onError,
                    onConfirm,
                    cancelAction,
                    navigateUpCallback,
                    onLoad,
                    onSubmit,
                    onDismiss
                )
            }
            else -> {
                // The cast holds because any screen other than 0 is only set by the constructor
                // that receives a HobbyViewModel.
                val viewModel = owner as HobbyViewModel
                // Remembered per viewModel so the same effect instance is reused across
                // recompositions.
                val screenEffect = remember(viewModel) { HobbyScreenEffect(viewModel, null) }
                // Keyed on Unit, so the effect starts once when this destination enters
                // composition and is cancelled when it leaves; screenEffect is the suspend block
                // that runs.
                LaunchedEffect(Unit, screenEffect)
                val navigateUpCallback = remember(onNavigateUp) { CallbackForwarder(14, onNavigateUp) }
                // Only onNavigateUp goes through a remembered forwarder here; every other callback
                // is passed as received, in HobbyScreen's positional order.
                HobbyScreen(
                    null,
                    compositionLocals,
                    onBack,
                    onHobbyClick,
                    onAddClick,
                    onRefresh,
                    onSelect,
                    onDelete,
                    onEdit,
                    onFilter,
                    onShare,
                    onSort,
                    onRetry,
                    onOpenDetails,
                    onClose,
                    onConfirm,
                    onCancel,
                    navigateUpCallback,
                    onError,
                    onLoad,
                    onSubmit,
                    onDismiss
                )
            }
        }
    }
}
