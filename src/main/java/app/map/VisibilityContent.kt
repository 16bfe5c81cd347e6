/*
 * Composable body for an AnimatedVisibility that draws one of two fixed views chosen by
 * slideContent. A value of 0 gives a full-width loading animation, and any other value gives a
 * map-marker image above a centered message that no nearby events were found. The
 * AnimatedVisibilityScope receiver is not used. The companion holds one shared instance per view,
 * so callers pass the same object each time instead of building a new one.
 */
package app.map

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.lannera.viwin.R
import app.ui3.AppFonts
import app.ui3.CircularLoading as LoadingAnimation
import app.ui3.UiHelpers

/**
 * Content of an AnimatedVisibility: a loading animation when [slideContent] is 0,
 * otherwise an image with a message that no nearby events were found.
 */
internal class VisibilityContent(
    private val slideContent: Int,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(taskIdentifier: AnimatedVisibilityScope) {
        // Only 0 is special: NO_EVENTS uses 1, but 2 or -1 would draw the same message.
        when (slideContent) {
            0 -> {
                // Loading animation
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // The animation is aligned to the top center of the full-width Box and given a
                    // fixed height of 200 dp.
                    LoadingAnimation(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .fillMaxWidth()
                            .height(200.dp),
                        showBackground = false,
                    )
                }
            }
            else -> {
                // Draw a map icon with an informative text to explain to the user what's going on
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null contentDescription leaves the image out of accessibility
                    // descriptions; the message below carries the meaning.
                    Image(
                        painter = painterResource(R.drawable.ic_map_marker_on_a_map),
                        contentDescription = null,
                        modifier = Modifier.size(128.dp)
                    )
                    // The 4 dp top padding separates the text from the 128 dp image, and its color
                    // and font come from the app's theme helpers.
                    Text(
                        text = stringResource(R.string.we_could_not_find_any_nearby_events),
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .fillMaxWidth(),
                        color = UiHelpers.colors().insetPrimaryColor,
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.defaultFontFamily,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }

    companion object {
        /**
         * LOADING matches branch 0, and NO_EVENTS falls into the else branch.
         */
        val LOADING = VisibilityContent(0)
        val NO_EVENTS = VisibilityContent(1)
    }
}
