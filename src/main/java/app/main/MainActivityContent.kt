/*
 * Builds the main activity's Compose content by nesting wrappers chosen by kind. Kind 0 draws the
 * UI, kind 1 wraps kind 0 in ProvideTheme, and any other kind wraps kind 1 in KoinAndroidContext.
 * UiContainer turns on edge-to-edge, stores a remembered NavController on the activity and applies
 * the screen effects. It then hands Host the view model, a full-size background modifier, the
 * controller and two ScaffoldSlot lambdas.
 */
package app.main

import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.compose.rememberNavController
import app.common.Host
import app.common.ProvideTheme
import app.ui3.createColorScheme
import app.effects.ScreenEffects
import org.lannera.viwin.ui.MainActivity
import org.koin.compose.KoinAndroidContext

class MainActivityContent(private val activity: MainActivity, private val kind: Int) {
    @Composable
    operator fun invoke() {
        when(kind){
            0->{
                UiContainer()
            }
            1->{
                ProvideTheme{ MainActivityContent(activity, 0)() }
            }
            else->{
                KoinAndroidContext{ MainActivityContent(activity, 1)() }
            }
        }

    }

    @Composable
    private fun UiContainer() {
        activity.enableEdgeToEdge()

        // This is set before Host is called, because Host reads it with !!.
        activity.deepLinkHandler = rememberNavController()

        ScreenEffects.Apply()

        Host(
            activity.stripeConnectViewModel,
            Modifier
                .fillMaxSize()
                .background(createColorScheme().background, RectangleShape),
            activity.deepLinkHandler!!,
            { ScaffoldSlot(activity, 0)(it) },
            { ScaffoldSlot(activity, 1)(it) }
        )
    }


}
