// The object serializer below is published for plugin-generated code only.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile4

import app.navigation5.AuthenticationScreen
import app.navigation5.EditAboutMeScreen
import app.navigation5.EditCoversScreen
import app.navigation5.NormalScreen
import app.navigation5.NotificationCenterScreen
import app.navigation5.OnBoardingScreen
import app.navigation5.PersonalDetailsScreen
import app.navigation5.ProfileLocationSelectionScreen
import app.navigation5.SettingScreen
import app.navigation5.SplashScreen
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds the serializer of one stateless top-level route, selected by [kind] (7 to 16, one per
 * route). Each route's serial name is that of ScreenNavigationInformation's member of the same
 * name, which the routes' toString gives.
 */
class SerializerSupplier(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        7 -> route(AuthenticationScreen.INSTANCE)
        8 -> route(EditAboutMeScreen.INSTANCE)
        9 -> route(EditCoversScreen.INSTANCE)
        10 -> route(NormalScreen.INSTANCE)
        11 -> route(NotificationCenterScreen.INSTANCE)
        12 -> route(OnBoardingScreen.INSTANCE)
        13 -> route(PersonalDetailsScreen.INSTANCE)
        14 -> route(ProfileLocationSelectionScreen.INSTANCE)
        15 -> route(SettingScreen.INSTANCE)
        16 -> route(SplashScreen.INSTANCE)
        else -> throw IllegalArgumentException("No route serializer for kind $kind")
    }

    private fun <T : Any> route(instance: T): ObjectSerializer<T> =
        ObjectSerializer("org.lannera.viwin.ui.core.ScreenNavigationInformation.$instance", instance, emptyArray())
}
