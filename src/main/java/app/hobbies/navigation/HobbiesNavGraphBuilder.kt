/*
 * Registers the three hobbies routes on a NavGraphBuilder, and is itself a (NavGraphBuilder) ->
 * Unit, so an instance can be passed directly as a graph-building function. Each call to invoke
 * builds one HobbiesNavDestination for the list route and two DestinationContent instances, told
 * apart by the integers 1 and 2, for the details and edit routes. Every destination receives the
 * same callbacks and NavHostController that this class holds.
 */
package app.hobbies.navigation

import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.navigation.DestinationContent

class HobbiesNavGraphBuilder(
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
    private val navController: NavHostController,
    private val onOpenDetails: Function1<Any?, Any?>,
    private val onClose: Function1<Any?, Any?>,
    private val onError: () -> Unit,
    private val onConfirm: Function1<Any?, Any?>,
    private val onCancel: Function1<Any?, Any?>,
    private val onNavigateUp: Function1<Any?, Any?>,
    private val onLoad: Function1<Any?, Any?>,
    private val onSubmit: Function1<Any?, Any?>,
    private val onDismiss: () -> Unit
) : (NavGraphBuilder) -> Unit {
    override fun invoke(
        navHost: NavGraphBuilder
    ) {
        // The named arguments include navController, which selects the NavHostController
        // constructor, so this destination always shows the list screen.
        val screenDestinationRoutes = HobbiesNavDestination(
            compositionLocals = compositionLocals,
            onBack = onBack,
            onHobbyClick = onHobbyClick,
            onAddClick = onAddClick,
            onRefresh = onRefresh,
            onSelect = onSelect,
            onDelete = onDelete,
            onEdit = onEdit,
            onFilter = onFilter,
            onSort = onSort,
            onRetry = onRetry,
            onShare = onShare,
            navController = navController,
            onOpenDetails = onOpenDetails,
            onClose = onClose,
            onError = onError,
            onConfirm = onConfirm,
            onCancel = onCancel,
            onNavigateUp = onNavigateUp,
            onLoad = onLoad,
            onSubmit = onSubmit,
            onDismiss = onDismiss,
        )
        // The route is keyed by the HobbiesListRoute type, and the lambda runs with
        // AnimatedContentScope as receiver, which is forwarded as this.
        navHost.composable<HobbiesListRoute> { entry ->
            screenDestinationRoutes(this, entry)
        }
        // Created once per invoke, when the graph is built, and shared by every composition of
        // this route.
        val detailsDestination = DestinationContent(
            compositionLocals,
            onBack,
            navController,
            onHobbyClick,
            onAddClick,
            onRefresh,
            1
        )
        navHost.composable<HobbyDetailsRoute> { entry ->
            detailsDestination(this, entry)
        }
        val editDestination = DestinationContent(
            compositionLocals,
            onBack,
            navController,
            onHobbyClick,
            onAddClick,
            onRefresh,
            2
        )
        // The edit route reuses the same inputs as details and differs only in the integer passed
        // to DestinationContent.
        navHost.composable<HobbyEditRoute> { entry ->
            editDestination(this, entry)
        }
    }
}
