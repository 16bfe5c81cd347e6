/*
 * Turns one untyped argument into a navigation call on navController, with the branch fixed by
 * kind when the object is made. Most kinds either cast the argument straight to a destination type
 * or wrap it in a screen object (an image value, a Point, an id or a username), then call U2.I_2.t
 * with null and 6. Kind 14 alone builds a Dialog from a message and calls navController.s with
 * NavGraphDispatcher(20). Because the parameter is Any?, a wrong type fails only at run time with
 * ClassCastException, and null fails wherever a non-null cast is used.
 */
package app.navigation2

import com.mapbox.geojson.Point
import org.lannera.viwin.ui.normal.events.EventNavigationSource
import app.navigation5.OthersProfileHomeScreen
import app.navigation5.ShowAddEditBrivoLor
import app.navigation5.ShowCertificateDetails
import app.navigation5.ShowExperienceDetails
import app.navigation5.Dialog
import app.navigation5.Screen
import app.di2.NavGraphDispatcher
import app.navigation3.CompleteProfileInformation
import app.navigation3.ForgotPassword
import app.navigation3.Login
import app.events6.EventInformationViewEntity
import app.navigation5.Screen as NavDestination
import U2.s

// Navigates to the destination built from the argument; which destination is chosen by kind
class NavigationCallback(val navController: U2.I_2, val kind: Int) : (Any?) -> Unit {

    /**
     * Kinds 0 to 28 each have a branch, and any other value, negatives included, reaches else and
     * is handled like a Screen.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // The cast is nullable, so a null argument still navigates and builds
                // AddImageScreen with null. Kinds 0 and 5 differ only in passing EDIT_EVENT or
                // ADD_EVENT.
                val value = o as String?
                val route = AddImageScreen(value, EventNavigationSource.EDIT_EVENT)
                U2.I_2.t(navController, route, null, 6)
            }
            1 -> {
                // The ?. calls turn a null Point into null latitude and longitude instead of a
                // throw. A Point at latitude 52.5 and longitude 13.4 gives AddLocationScreen(52.5,
                // 13.4, EDIT_EVENT), and kind 6 does the same with ADD_EVENT.
                val point = o as Point?
                val route = AddLocationScreen(point?.latitude(), point?.longitude(), EventNavigationSource.EDIT_EVENT)
                U2.I_2.t(navController, route, null, 6)
            }
            2 -> {
                // Here the cast is non-null, so a null argument throws before any navigation.
                val value = o as String
                val route = EventPreviewScreen(value)
                U2.I_2.t(navController, route, null, 6)
            }
            3 -> {
                val value = o as String
                val route = AttendeesScreen(value)
                U2.I_2.t(navController, route, null, 6)
            }
            4 -> {
                val eventId = o as String
                val route = EditEventScreen(eventId)
                U2.I_2.t(navController, route, null, 6)
            }
            5 -> {
                val value = o as String?
                val route = AddImageScreen(value, EventNavigationSource.ADD_EVENT)
                U2.I_2.t(navController, route, null, 6)
            }
            6 -> {
                val point = o as Point?
                val route = AddLocationScreen(point?.latitude(), point?.longitude(), EventNavigationSource.ADD_EVENT)
                U2.I_2.t(navController, route, null, 6)
            }
            7 -> {
                val information = o as EventInformationViewEntity
                // Only the entity's id is used, turned into a string for EventDetailScreen.
                val route = EventDetailScreen(information.id.toString())
                U2.I_2.t(navController, route, null, 6)
            }
            8 -> {
                // NavDestination is an import alias of app.navigation5.Screen, so this branch
                // casts to the same type as kind 13 and the later kinds that take Screen.
                val destination = o as NavDestination
                U2.I_2.t(navController, destination, null, 6)
            }
            9 -> {
                // Kinds 9 to 12 require an instance of the type named in their cast, and both 10
                // and 12 expect ForgotPassword.
                val destination = o as Login
                U2.I_2.t(navController, destination, null, 6)
            }
            10 -> {
                val destination = o as ForgotPassword
                U2.I_2.t(navController, destination, null, 6)
            }
            11 -> {
                val destination = o as CompleteProfileInformation
                U2.I_2.t(navController, destination, null, 6)
            }
            12 -> {
                val destination = o as ForgotPassword
                U2.I_2.t(navController, destination, null, 6)
            }
            13 -> {
                val destination = o as Screen
                U2.I_2.t(navController, destination, null, 6)
            }
            14 -> {
                // Only this branch builds its target from a plain message and navigates through s
                // rather than t, passing options from NavGraphDispatcher(20) before the Dialog.
                val message = o as String
                val dialog = Dialog(message)
                val options = NavGraphDispatcher(20)
                navController.s(options, dialog)
            }
            15 -> {
                val destination = o as Screen
                U2.I_2.t(navController, destination, null, 6)
            }
            16 -> {
                // Kinds 16 and 19 both build OthersProfileHomeScreen from a non-null username
                // string.
                val username = o as String
                val route = OthersProfileHomeScreen(username)
                U2.I_2.t(navController, route, null, 6)
            }
            17 -> {
                val destination = o as Screen
                U2.I_2.t(navController, destination, null, 6)
            }
            18 -> {
                val destination = o as Screen
                U2.I_2.t(navController, destination, null, 6)
            }
            19 -> {
                val username = o as String
                val route = OthersProfileHomeScreen(username)
                U2.I_2.t(navController, route, null, 6)
            }
            20 -> {
                val destination = o as Screen
                U2.I_2.t(navController, destination, null, 6)
            }
            21 -> {
                val destination = o as Screen
                U2.I_2.t(navController, destination, null, 6)
            }
            22 -> {
                val destination = o as Screen
                U2.I_2.t(navController, destination, null, 6)
            }
            23 -> {
                val destination = o as Screen
                U2.I_2.t(navController, destination, null, 6)
            }
            24 -> {
                // Kinds 24, 26 and 28 cast to ShowAddEditBrivoLor, ShowCertificateDetails and
                // ShowExperienceDetails respectively, while the remaining branches from 20 onward
                // take any Screen.
                val destination = o as ShowAddEditBrivoLor
                U2.I_2.t(navController, destination, null, 6)
            }
            25 -> {
                val destination = o as Screen
                U2.I_2.t(navController, destination, null, 6)
            }
            26 -> {
                val destination = o as ShowCertificateDetails
                U2.I_2.t(navController, destination, null, 6)
            }
            27 -> {
                val destination = o as Screen
                U2.I_2.t(navController, destination, null, 6)
            }
            28 -> {
                val destination = o as ShowExperienceDetails
                U2.I_2.t(navController, destination, null, 6)
            }
            else -> {
                // An argument that is not a Screen throws here too, whatever the kind value was.
                val destination = o as Screen
                U2.I_2.t(navController, destination, null, 6)
            }
        }
    }
}
