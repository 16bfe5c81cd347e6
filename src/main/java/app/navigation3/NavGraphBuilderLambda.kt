/*
 * Registers screen destinations into a navigation graph and hosts that graph in a Compose NavHost.
 * NavGraphBuilderLambda holds a shared set of callbacks and, depending on its index, adds either
 * the authentication screens (index 0) or the profile screens (any other index). Each destination
 * follows the same path: a screen lambda is wrapped in ComposableContent, given a ComposeNavigator
 * and a route class through DestinationBuilder, built, and appended to graph.destinations.
 * dialogNavGraph casts its typed callbacks and runs the profile branch. ConfirmDialogButtons
 * creates the controller and runs that builder inside NavHost, starting at Home.
 */
package app.navigation3

import app.profile4.AddHobbies
import app.profile4.Hobbies
import app.profile4.Home
import app.profile4.PersonalDetails
import app.profile4.Skills
import app.profile4.SocialProfiles
import app.ui.compose2.authDestination
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import compose.ComposableContent
import deeplink.DeepLinkBuilder
import navhost.ComposeNavigator
import navhost.DestinationBuilder
import navigation.NavDeepLink
import navigation.NavGraphBuilder
import navigation.NavHostController
import navigation.destinations
import navigation.getNavigator
import navigation.navigatorProvider
import navhost.addDeepLink
import deeplink.uriPattern
import app.navigation2.NavComposableRoute
import app.navigation2.RouteHost
import app.navigation2.ScreenComposables
import screens.HomeNavigation
import screens.HomeRouteLambda
import screens.PersonalDetailsNavigation

/**
 * Constructor order matters: the screen classes below receive these callbacks positionally and in
 * differing orders, so swapping two arguments of the same type compiles but wires the wrong
 * action.
 */
class NavGraphBuilderLambda(
    val appState: ComposableContent,
    val navController: NavHostController,
    val dependency: () -> Unit,
    val factory: () -> Unit,
    val handler: (Any?) -> Unit,
    val onAction: (Any?) -> Unit,
    val onDismiss: (Any?) -> Unit,
    val onRetry: (Any?) -> Unit,
    val index: Int
) : (NavGraphBuilder) -> Unit {
    override fun invoke(graph: NavGraphBuilder) {
        when (index) {
            0 -> {
                // The authentication home wraps appState in a lambda that forwards the visibility
                // flag together with the current composer; the other screens receive appState
                // directly.
                val authenticationHomeContent = ComposableContent(
                    1484652978,
                    authDestination({ visible: Boolean -> appState.invoke(visible, currentComposer, 0) }, navController, dependency, factory, handler, onAction),
                    true
                )
                // The navigator provider and destination list are read once and reused for every
                // screen added in this branch.
                val provider = graph.navigatorProvider
                val authenticationHome = DestinationBuilder(
                    provider.getNavigator(ComposeNavigator::class),
                    AuthenticationHome::class,
                    authenticationHomeContent
                )
                val destinations = graph.destinations
                // Each destination is built before it is added, so later changes to its builder do
                // not reach the graph.
                destinations.add(authenticationHome.build())

                val loginContent = ComposableContent(
                    576074729,
                    NavComposableRoute(appState, navController, factory, handler, onAction),
                    true
                )
                destinations.add(
                    DestinationBuilder(
                        provider.getNavigator(ComposeNavigator::class),
                        Login::class,
                        loginContent
                    ).build()
                )

                val completeProfileContent = ComposableContent(
                    1798677354,
                    HomeRouteLambda(navController, factory, onAction, onDismiss, onRetry),
                    true
                )
                destinations.add(
                    DestinationBuilder(
                        provider.getNavigator(ComposeNavigator::class),
                        CompleteProfileInformation::class,
                        completeProfileContent
                    ).build()
                )

                // ForgotPassword gets the callbacks in the order onAction, navController,
                // onDismiss, onRetry, unlike the other auth screens.
                val forgotPasswordContent = ComposableContent(
                    -1273687317,
                    RouteHost(onAction, navController, onDismiss, onRetry),
                    true
                )
                destinations.add(
                    DestinationBuilder(
                        provider.getNavigator(ComposeNavigator::class),
                        ForgotPassword::class,
                        forgotPasswordContent
                    ).build()
                )

                // Deep link that opens the password reset screen
                val deepLinkDsl = io.sentry.internal.debugmeta.c_2(19)
                // The URI pattern with token and email placeholders is written and then read back
                // from the same property; if it comes back null, an IllegalStateException stops
                // graph construction.
                deepLinkDsl.y = "https://api.app.example/api/ios/reset-password?token={token}&email={email}"
                val uriPattern = deepLinkDsl.y
                    ?: throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                val deepLinkBuilder = deepLinkDsl.x
                deepLinkBuilder.uriPattern = uriPattern
                // The pattern is copied onto the builder and then wrapped as the only NavDeepLink
                // for UpdatePassword.
                val deepLinks = listOf(NavDeepLink(deepLinkBuilder.uriPattern))
                val updatePasswordContent = ComposableContent(
                    -51084692,
                    NavComposableRoute(appState, onAction, navController, onDismiss, onRetry, 4),
                    true
                )
                val updatePassword = DestinationBuilder(
                    provider.getNavigator(ComposeNavigator::class),
                    UpdatePassword::class,
                    updatePasswordContent
                )
                // The deep links are attached to the builder before build() is called, so the
                // UpdatePassword destination added below includes them.
                for (deepLink in deepLinks) {
                    updatePassword.addDeepLink(deepLink)
                }
                destinations.add(updatePassword.build())
            }

            else -> {
                // The profile branch adds Home first. ConfirmDialogButtons starts at Home by
                // default, so that route has to be registered here.
                val homeContent = ComposableContent(
                    1006553316,
                    HomeNavigation(appState, navController, dependency, 1),
                    true
                )
                val provider = graph.navigatorProvider
                val home = DestinationBuilder(
                    provider.getNavigator(ComposeNavigator::class),
                    Home::class,
                    homeContent
                )
                val destinations = graph.destinations
                destinations.add(home.build())

                val personalDetailsContent = ComposableContent(
                    240584845,
                    PersonalDetailsNavigation(
                        appState, navController, dependency, factory,
                        handler, onAction, onDismiss, onRetry, 2
                    ),
                    true
                )
                destinations.add(
                    DestinationBuilder(
                        provider.getNavigator(ComposeNavigator::class),
                        PersonalDetails::class,
                        personalDetailsContent
                    ).build()
                )

                val skillsContent = ComposableContent(
                    -1570982356,
                    ScreenComposables(appState, handler, navController, dependency, onAction, onDismiss, onRetry, 3),
                    true
                )
                destinations.add(
                    DestinationBuilder(
                        provider.getNavigator(ComposeNavigator::class),
                        Skills::class,
                        skillsContent
                    ).build()
                )

                val socialProfilesContent = ComposableContent(
                    912417739,
                    ScreenComposables(appState, handler, navController, dependency, onAction, onDismiss, onRetry, 4),
                    true
                )
                destinations.add(
                    DestinationBuilder(
                        provider.getNavigator(ComposeNavigator::class),
                        SocialProfiles::class,
                        socialProfilesContent
                    ).build()
                )

                val hobbiesContent = ComposableContent(
                    -899149462,
                    ScreenComposables(appState, handler, navController, dependency, onAction, onDismiss, onRetry, 5),
                    true
                )
                destinations.add(
                    DestinationBuilder(
                        provider.getNavigator(ComposeNavigator::class),
                        Hobbies::class,
                        hobbiesContent
                    ).build()
                )

                val addHobbiesContent = ComposableContent(
                    1584250633,
                    ScreenComposables(appState, handler, navController, dependency, onAction, onDismiss, onRetry, 6),
                    true
                )
                destinations.add(
                    DestinationBuilder(
                        provider.getNavigator(ComposeNavigator::class),
                        AddHobbies::class,
                        addHobbiesContent
                    ).build()
                )
            }
        }
    }
}

/**
 * The profile-settings graph (index 1) with a dialog host's callbacks, in the order
 * [NavGraphBuilderLambda] takes them; [content] is the status-bar slot each screen draws.
 */
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.dialogNavGraph(
    content: @Composable () -> Unit,
    navController: NavHostController,
    popBackStack: () -> Unit,
    openProfileLocationSelectionScreen: () -> Unit,
    openDialogScreen: (String) -> Unit,
    dialogConfirmButtonAction: (String) -> Unit,
    dialogDismissButtonAction: (String) -> Unit,
    showSnackBar: (String) -> Unit,
) = NavGraphBuilderLambda(
    content as ComposableContent,
    navController,
    popBackStack,
    openProfileLocationSelectionScreen,
    // The screens hand on dialogs, actions and banners, not strings: the callbacks are passed
    // through unchanged.
    openDialogScreen as (Any?) -> Unit,
    dialogConfirmButtonAction as (Any?) -> Unit,
    dialogDismissButtonAction as (Any?) -> Unit,
    showSnackBar as (Any?) -> Unit,
    1
).invoke(this)

/**
 * Hosts the profile graph with the dialog and navigation callbacks given by the caller;
 * startDestination must be a route that the profile branch registers.
 */
@Composable
internal fun ConfirmDialogButtons(
    modifier: Modifier = Modifier,
    startDestination: Home = Home.INSTANCE,
    content: @Composable () -> Unit,
    openDialogScreen: (String) -> Unit,
    dialogConfirmButtonAction: (String) -> Unit,
    dialogDismissButtonAction: (String) -> Unit,
    showSnackBar: (String) -> Unit,
    popBackStack: () -> Unit,
    openProfileLocationSelectionScreen: () -> Unit
) {

    // rememberNavController keeps the same controller across recompositions, so the back stack
    // survives redraws.
    val navController = rememberNavController()

    // Both transitions return None, so switching screens shows no enter or exit animation.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None }
    ) {
        // Argument order here differs from this function's parameters. The callbacks map as
        // follows: popBackStack to dependency, openProfileLocationSelectionScreen to factory,
        // openDialogScreen to handler, confirm to onAction, dismiss to onDismiss, and showSnackBar
        // to onRetry.
        dialogNavGraph(
            content,
            navController,
            popBackStack,
            openProfileLocationSelectionScreen,
            openDialogScreen,
            dialogConfirmButtonAction,
            dialogDismissButtonAction,
            showSnackBar
        )
    }

}
