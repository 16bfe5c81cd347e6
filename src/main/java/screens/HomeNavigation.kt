/*
 * Adapts the profile-settings home screen to a navigation destination's content function, which
 * receives the animation scope, the back stack entry, the Composer and a change mask. invoke wraps
 * the screen in a composable lambda and runs it on the given Composer. The screen gets the
 * status-bar callback and one navigate action per row.
 */
package screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.profile4.Hobbies
import app.profile4.PersonalDetails
import app.profile4.Skills
import app.profile4.SocialProfiles
import app.ui3.ProfileSettingsScreen

/**
 * Content of the profile-settings graph's start destination, selected by [kind]: 1 is the
 * settings home, whose rows open personal details, skills, social profiles and hobbies in
 * [navController]; [popBackStack] leaves the graph.
 */
class HomeNavigation(
    val statusBar: ComposableLambda,
    val navController: NavHostController,
    val popBackStack: () -> Unit,
    val kind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { ProfileSettingsHome() }
        // The cast runs the composable lambda as a plain function of the Composer and a change
        // mask, which is the form Compose calls it in.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    @Composable
    private fun ProfileSettingsHome() {
        // Keying remember on navController keeps each navigate callback the same object across
        // recompositions until the controller changes.
        ProfileSettingsScreen(
            { visible: Boolean -> statusBar.invoke(visible, currentComposer, 0) },
            remember(navController) { { navController.navigate(PersonalDetails.INSTANCE) } },
            remember(navController) { { navController.navigate(Skills.INSTANCE) } },
            remember(navController) { { navController.navigate(SocialProfiles.INSTANCE) } },
            remember(navController) { { navController.navigate(Hobbies.INSTANCE) } },
            popBackStack,
        )
    }
}
