/*
 * Handles each NavigationEvent and does nothing once a non-null activity is finishing. factory.l()
 * runs before every handled event. NavigateTo navigates only when the route is non-empty and
 * differs from the current M. NavigateBack calls owner.u().
 */
package app.navigation

import U2.I_2
import V4.J4_2
import android.app.Activity
import app.actions.MultiplexedAction
import s0.t_2
import U2.b
import U2.j
import U2.u

class NavigateCoroutine(
    private val activity: Activity?,
    private val factory: t_2,
    private val owner: I_2
) : suspend (NavigationEvent) -> Unit {
    override suspend fun invoke(item: NavigationEvent) {
        if (activity == null || !activity.isFinishing) {
            factory.l()
            when (item) {
                is NavigateTo -> {
                    val current = owner.j()?.M
                    val route = item.route
                    if (route.isNotEmpty() && route != current) {
                        owner.r(route, J4_2.b(MultiplexedAction(2, item, current)))
                    }
                }
                NavigateBack -> owner.u()
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
