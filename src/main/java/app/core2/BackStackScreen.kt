/*
 * Builds two Compose screens. PopBackStackPane first invokes the caller's content and then emits a
 * full-screen column with the following parts: a header whose round button calls popBackStack, a
 * shadowed circular icon, two centered resource texts with a spacer between them, and a small
 * round tappable icon that runs a ContextAction built from the current context. InfoScreen only
 * places InfoContent inside ScreenScaffold.
 */
package app.core2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.actions.ContextAction
import app.buttons.BackButtonContent
import app.ui3.AppFonts
import app.info.InfoContent
import app.screens.ScreenScaffold
import app.spacing.Spacing
import app.ui3.FontSizes
import app.ui3.IconResources
import app.ui3.StringResources
import app.ui3.UiHelpers

@Composable
fun PopBackStackPane(content: @Composable (Boolean) -> Unit, popBackStack: () -> Unit) {
    // The context is read here so that the remembered click action further down can be keyed on
    // it.
    val context: Context = LocalContext.current
    // The content lambda is invoked before the column and is always given true, so whatever it
    // emits comes ahead of the column in the caller's layout.
    content(true)
    Column(
        modifier = UiHelpers.applyInsetsModifier(
            UiHelpers.applySecondaryBackground(
                Modifier.background(UiHelpers.colors().background, RectangleShape).fillMaxSize()
            )
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header: back button on the left, centered title
        Box(modifier = Modifier.fillMaxWidth(1f).padding(bottom = 32.dp)) {
            // A 48dp size with a 24dp corner radius (half of 48) makes the button a circle. Zero
            // content padding keeps the icon centered instead of shifted by the default button
            // padding.
            Button(
                onClick = popBackStack,
                modifier = Modifier.padding(start = 4.dp).size(48.dp).align(Alignment.CenterStart),
                enabled = true,
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = UiHelpers.colors().backButtonBackground,
                    contentColor = UiHelpers.colors().textPrimary
                ),
                contentPadding = PaddingValues(0.dp),
                content = BackButtonContent.icon
            )
            // The title fills the whole header width and centers its own text, so it stays
            // centered no matter how wide the button on the start edge is.
            Text(
                text = StringResources.string(2131951646),
                modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth(1f).align(Alignment.Center),
                color = UiHelpers.colors().textPrimary,
                fontSize = FontSizes.sp(17),
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.main,
                textAlign = TextAlign.Center
            )
        }
        // The shadow comes before the clip so it is drawn around the circle instead of being cut
        // off. The background comes after the clip, so it fills only the 100dp circle.
        Box(
            modifier = Modifier.size(100.dp)
                .shadow(8.dp, CircleShape)
                .clip(CircleShape)
                .background(UiHelpers.colors().avatarBackground, RectangleShape)
        ) {
            Icon(
                painter = IconResources.painter(2131231011),
                contentDescription = null,
                modifier = Modifier.size(60.dp).align(Alignment.Center),
                tint = UiHelpers.colors().textPrimary
            )
        }
        Text(
            text = StringResources.string(2131951648),
            modifier = Modifier.padding(start = 24.dp, top = 56.dp, end = 24.dp),
            color = UiHelpers.colors().textSecondary,
            fontSize = FontSizes.sp(15),
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.main,
            textAlign = TextAlign.Center
        )
        // The gap between the two texts is whatever height Spacing.gap gives this modifier.
        Spacer(modifier = Spacing.gap(Modifier))
        Text(
            text = StringResources.string(2131951873),
            modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
            color = UiHelpers.colors().textTertiary,
            fontSize = FontSizes.sp(12),
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.main,
            textAlign = TextAlign.Center
        )
        // The padding comes before the size, so the 12dp top and 16dp bottom margins sit outside
        // the 46dp circle and cannot be clicked. The clickable comes after the clip, so its
        // ripple, tinted with the primary text color, stays inside the circle. The interaction
        // source survives recomposition, and the click handler is rebuilt only when the context
        // changes.
        Box(
            modifier = Modifier.padding(top = 12.dp, bottom = 16.dp)
                .size(46.dp)
                .clip(CircleShape)
                .background(UiHelpers.colors().actionBackground, RectangleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = UiHelpers.colors().textPrimary),
                    onClick = remember(context) { ContextAction(context, 10) }
                )
        ) {
            Icon(
                painter = IconResources.painter(2131230948),
                contentDescription = null,
                modifier = Modifier.size(20.dp).align(Alignment.Center),
                tint = UiHelpers.colors().actionIcon
            )
        }
    }
}

/**
 * The two arguments are passed to InfoContent in the reverse order, number first, and the nullable
 * number is forwarded unchanged.
 */
@Composable
fun InfoScreen(text: String, number: Int?) {
    ScreenScaffold {
        InfoContent(number, text)
    }
}
