/*
 * Four composable lambdas used as content slots: two overlays for AnimatedVisibility, a text item
 * for a lazy list, and an icon for a button row. Both overlays build the same Box, with the
 * overlay background color, a clip to a rounded shape sized by PhotoSpacing and one child. They
 * differ only in showing an upload icon or a progress indicator. Colors are read from
 * UiHelpers.colors() during composition.
 */
package app.certificate.editor
import org.lannera.viwin.R

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.AppFonts
import C1.X
import P0.H
import P0.w
import app.ui3.UiHelpers

/**
 * Each member is a value of a function type with a receiver scope, so it can be passed directly as
 * the content parameter of the matching container.
 */
internal object CertificateComposables {

    /**
     * Overlay with a centered icon, shown inside AnimatedVisibility.
     */
    internal val animatedFooter : @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .background(UiHelpers.colors().overlayBackground, RectangleShape)
                .clip(RoundedCornerShape(PhotoSpacing)),
            contentAlignment = Alignment.w
        ) {
            // A null contentDescription marks the icon as decorative for accessibility services.
            // The background modifier comes before clip, so the fill is drawn as a full rectangle
            // and only the content drawn after it is clipped to the rounded shape.
            Icon(
                painter = painterResource(R.drawable.ic_upload),
                contentDescription = null,
                modifier = Modifier.size(30.dp).align(Alignment.H),
                tint = UiHelpers.colors().accent
            )
        }
    }

    /**
     * Overlay with a progress indicator, shown inside AnimatedVisibility.
     */
    val animatedContent : @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .background(UiHelpers.colors().overlayBackground, RectangleShape)
                .clip(RoundedCornerShape(PhotoSpacing)),
            contentAlignment = Alignment.w
        ) {
            // No progress value is passed, so the indicator is indeterminate and spins
            // continuously. trackColor sets the color drawn behind the moving arc.
            CircularProgressIndicator(
                modifier = Modifier.size(30.dp).align(Alignment.H),
                color = UiHelpers.colors().accent,
                trackColor = UiHelpers.colors().track
            )
        }
    }

    /**
     * The padding of 24dp above and 10dp below separates this description text from its
     * neighbouring list items.
     */
    val itemContent : @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.certificate_image_taken_description),
            modifier = Modifier.padding(top = 24.dp, bottom = 10.dp),
            color = UiHelpers.colors().text,
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.X,
            fontFamily = AppFonts.fontFamily
        )
    }

    /**
     * The tint follows LocalContentColor, so the icon takes the content color provided by the
     * enclosing button instead of a fixed palette color.
     */
    internal val buttonContent : @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_button_icon),
            contentDescription = null,
            modifier = UiHelpers.iconModifier(Modifier),
            tint = LocalContentColor.current
        )
    }
}
