package app.navigation5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavHostController
import app.navigation2.EventDetailScreen
import app.navigation2.NavRoute
import app.navigation2.ShowAllEvents
import app.photo.PhotoViewerViewEntity
import app.profile3.OthersProfileScreen
import app.profile3.ProfileViewModel
import kotlinx.serialization.json.Json
import org.koin.compose.viewmodel.koinViewModel

/*
 * Another user's profile (the other-user-profile deep link, OthersProfileHomeScreen), in the
 * compiled form DestinationContent calls it: the view model (null: Koin's), the destination's own
 * nav controller, the bars content, the callbacks it remembered, the username, the composer and
 * its changed flags. The setters write the shell's states: the dialog's confirm and dismiss
 * actions, the banner and the photo viewer.
 */

@Suppress("UNUSED_PARAMETER")
fun OthersProfileHome(
    viewModel: ProfileViewModel?, navController: NavHostController, bars: L0.c_2, navigate: Function1<*, *>,
    onConfirm: Function1<*, *>, onDismiss: Function1<*, *>, navigateUp: Function0<*>, onBanner: Function1<*, *>,
    onPhoto: Function1<*, *>, close: Function0<*>, username: String, openEntry: Function1<*, *>,
    composer: Composer, changed: Int,
) = compose(composer) {
    bars.invoke(false, currentComposer, 0)
    OthersProfileScreen(
        viewModel ?: koinViewModel(), username,
        { dialog -> navigate.call(dialog) }, { action -> onConfirm.call(action) }, { action -> onDismiss.call(action) },
        { banner -> onBanner.call(banner) }, { photo: PhotoViewerViewEntity -> onPhoto.call(photo) },
        { name -> openEntry.call(Followers(name)) }, { name -> openEntry.call(Followings(name)) },
        { type -> openEntry.call(EventManagement(Json.encodeToString(NavRoute.serializer(), ShowAllEvents(type, username)))) },
        { event -> openEntry.call(EventManagement(Json.encodeToString(NavRoute.serializer(), EventDetailScreen(event.slug)))) },
        { navigateUp() },
    )
}
