/*
 * Maps a one-argument callback to a single NavController action chosen by kind. For kinds 0 to 27,
 * invoke casts the value to a route, or to a String or entity that it wraps in a route, and then
 * navigates. Any other kind, negative ones included, does not navigate: it expects a
 * NavOptionsBuilder and sets its pop and restore options. Kinds that share a branch body behave
 * the same way. A value of the wrong type for its kind throws at the cast before any navigation
 * happens.
 */
package app.navigation5

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.navigation2.EventDetailScreen
import app.navigation2.NavRoute
import app.profile.ProfileEventInformationViewEntity
import kotlinx.serialization.json.Json

class NavigationCallback(
    private val navigator: NavController,
    private val kind:Int
) : Function1<Any?, Unit> {

    /**
     * Kinds 1, 2, 8, 9, 11, 13, 15, 16 and 27 all pass a DialogInfo route straight through. Kinds
     * 10, 12, 14 and 17 all wrap a String in OthersProfileHomeScreen.
     */
    override fun invoke(value: Any?): Unit = when (kind) {
        0 -> navigator.navigate(
            route = value as ShowAddEditCertification
        )

        1 -> navigator.navigate(
            route = value as DialogInfo
        )

        2 -> navigator.navigate(
            route = value as DialogInfo
        )

        // The entity's id is stringified, so an id of 42 becomes eventId "42". The
        // EventDetailScreen route is then encoded as NavRoute JSON so EventManagement can carry it
        // as a string.
        3 -> navigator.navigate(
            route = EventManagement(
                screenRoute = Json.encodeToString(
                    serializer = NavRoute.serializer(),
                    value = EventDetailScreen(
                        eventId = (value as ProfileEventInformationViewEntity)
                            .id
                            .toString()
                    )
                )
            )
        )

        // The cast demands a non-null String here, although the route's incomingUsername field is
        // nullable.
        4 -> navigator.navigate(
            route = ShowAllProfessionalExperiences(
                incomingUsername = value as String
            )
        )

        5 -> navigator.navigate(
            route = ChatDetailScreen(
                roomId = value as String
            )
        )

        6 -> navigator.navigate(
            route = Followings(
                username = value as String
            )
        )

        7 -> navigator.navigate(
            route = Followers(
                username = value as String
            )
        )

        8 -> navigator.navigate(
            route = value as DialogInfo
        )

        9 -> navigator.navigate(
            route = value as DialogInfo
        )

        10 -> navigator.navigate(
            route = OthersProfileHomeScreen(
                username = value as String
            )
        )

        11 -> navigator.navigate(
            route = value as DialogInfo
        )

        12 -> navigator.navigate(
            route = OthersProfileHomeScreen(
                username = value as String
            )
        )

        13 -> navigator.navigate(
            route = value as DialogInfo
        )

        14 -> navigator.navigate(
            route = OthersProfileHomeScreen(
                username = value as String
            )
        )

        15 -> navigator.navigate(
            route = value as DialogInfo
        )

        16 -> navigator.navigate(
            route = value as DialogInfo
        )

        17 -> navigator.navigate(
            route = OthersProfileHomeScreen(
                username = value as String
            )
        )

        18 -> navigator.navigate(
            route = ChatDetailScreen(
                roomId = value as String
            )
        )

        19 -> navigator.navigate(
            route = value as ShowAllCertificates
        )

        20 -> navigator.navigate(
            route = value as ShowExperienceDetails
        )

        21 -> navigator.navigate(
            route = value as ShowCertificateDetails
        )

        22 -> navigator.navigate(
            route = value as ShowAddEditBrivoLor
        )

        23 -> navigator.navigate(
            route = value as ShowAddEditCertification
        )

        // Accepts any Screen subtype, so this branch covers routes such as
        // ShowAllProfessionalExperiences and ShowCertificateDetails.
        24 -> navigator.navigate(
            route = value as Screen
        )

        25 -> navigator.navigate(
            route = Followings(
                username = value as String
            )
        )

        26 -> navigator.navigate(
            route = Followers(
                username = value as String
            )
        )

        27 -> navigator.navigate(
            route = value as DialogInfo
        )

        else -> with(value as NavOptionsBuilder) {
            // Pops back to the graph's start destination and saves the state of the popped
            // entries, so restoreState below can bring it back when that destination is reached
            // again.
            popUpTo(
                navigator.graph.startDestinationId
            ) { saveState = true }
            // Prevents a second copy of the destination being pushed when it is already on top of
            // the back stack.
            launchSingleTop = true
            restoreState = true
        }

    }

}
