package app.ui3

import android.content.Context
import android.view.View
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.HorizontalScrollableClipModifier
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.NoOpOverscrollEffect
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.VerticalScrollableClipModifier
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.lannera.viwin.R
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import fonts.AppFont
import menu.MenuContent
import menu.MenuItem
import menu.MenuSheetContent
import modifiers.contentGroup
import replacement.TextReplacement
import resolvable.AchAuthorizationText
import resolvable.ConcatenatedText
import resolvable.ResolvableString
import save.BackArrowIcon
import app.save.ui.SaveFlowEffect
import save.SaveOptions
import app.save.ui.SaveViewModel
import savestate.SaveUiState

/**
 * Exposes views by integer position together with a check of whether any are available; subclasses
 * decide what an index maps to and what availability means.
 */
abstract class ViewSource {
    abstract fun viewAt(index: Int): View

    abstract fun isAvailable(): Boolean
}

@Composable
fun ItemRow(item: MenuItem, onClick: (MenuItem) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = MenuColors.current.ripple),
                onClick = { onClick(item) }
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An icon is drawn only when IconIds.isSet accepts item.icon. Otherwise the label alone
        // fills the row and still keeps its own 8dp start padding.
        if (IconIds.isSet(item.icon)) {
            Icon(
                painter = IconResources.resolve(item.icon, 0),
                contentDescription = null,
                modifier = Modifier.menuIconSize(),
                tint = MenuColors.current.onSurface
            )
        }

        Text(
            text = StringResources.get(item.label),
            modifier = Modifier.padding(start = 8.dp),
            fontSize = 17.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFont.family
        )
    }
}

/**
 * Shows the menu as a modal bottom sheet with rounded top corners and square bottom corners.
 * onDismissListener goes both to the sheet's dismiss request and to MenuSheetContent, so a
 * dismissal from either path reaches the caller. Passing a sheetState lets callers drive showing
 * and hiding; otherwise one is remembered here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropdownMenu(
    modifier: Modifier = Modifier,
    menu: MenuContent,
    sheetState: SheetState = rememberModalBottomSheetState(),
    itemClickListener: (MenuItem) -> Unit,
    onDismissListener: () -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismissListener,
        sheetState = sheetState,
        shape = RoundedCornerShape(13.dp, 13.dp, 0.dp, 0.dp),
        containerColor = MenuColors.current.surface
    ) {
        MenuSheetContent(modifier, menu, itemClickListener, onDismissListener)
    }
}

/**
 * Holds the vector built on the first read of moreVertIcon. While it is non-null the getter
 * returns it unchanged; setting it back to null makes the next read build the icon again.
 */
public var moreVertIconCache: ImageVector? = null

/**
 * Builds the bank-account authorization message. It chooses the terms link from
 * hasLinkPaymentSupport, turns the terms markup into a link, picks the mandate wording from the
 * account and saved-method flags, and, when asked, puts consent-to-save wording in front of it.
 */
fun buildAchAuthorizationText(merchantName: String, promptSetupForUsBankAccount: Boolean, isUsBankAccount: Boolean, hasLinkPaymentSupport: Boolean, includesSavedPaymentMethods: Boolean): ResolvableString {
    val termsUrl: String
    if (hasLinkPaymentSupport) {
        termsUrl = "https://link.com/terms/ach-authorization"
    } else {
        if (hasLinkPaymentSupport) {
            throw NoWhenBranchMatchedException()
        } else {
            termsUrl = "https://stripe.com/ach-payments/authorization"
        }
    }

    // These two replacements turn the <terms>…</terms> markers in the resolved string into an HTML
    // anchor whose href is termsUrl.
    val text: List<TextReplacement> =
        listOf(TextReplacement("<terms>", "<a href=\"" + termsUrl + "\">"), TextReplacement("</terms>", "</a>"))
    // The merchant-free wording is used only when isUsBankAccount and includesSavedPaymentMethods
    // are both false. For example, isUsBankAccount=false with includesSavedPaymentMethods=true
    // takes the second branch, which formats merchantName into the text.
    val mandateText: AchAuthorizationText =
        if (!isUsBankAccount && !includesSavedPaymentMethods) getPlain(2131952558, arrayOf<Any>(), text) else getPlain(2131952559, arrayOf<Any>(merchantName), text)
    // The save wording gets no replacements, so it never carries the terms link.
    val saveText: AchAuthorizationText? =
        if (promptSetupForUsBankAccount) getPlain(2131952604, arrayOf<Any>(merchantName), emptyList()) else null
    // Order is save text, one space, then mandate. With promptSetupForUsBankAccount=true the
    // result is Concatenated(Concatenated(save, " "), mandate); with false it is the mandate text
    // alone.
    return if (saveText != null) ConcatenatedText(ConcatenatedText(saveText, getLiteral(" ")), mandateText) else mandateText
}

public val moreVertIcon: ImageVector
    get() {
        val cached = moreVertIconCache
        if (cached != null) {
            return cached
        }
        // The 24×24 viewport maps one-to-one onto 24dp, so path coordinates are in dp. With
        // autoMirror=false the dots are not flipped in right-to-left layouts.
        val builder: ImageVector.Builder = ImageVector.Builder(
            name = "Filled.MoreVert",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        )
        val fill = SolidColor(Color.Black)
        val builder2 = PathBuilder()
        // Draws three dots of radius 2 centred on x=12 at y=6, 12 and 18. Each dot starts at one
        // edge of its circle: (12,8) is the bottom of the top dot, while (12,10) and (12,16) are
        // the tops of the other two. Four quarter arcs then return to that start point.
        with(builder2) {
            moveTo(12.0f, 8.0f)
            curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            // A reflective curve mirrors the previous control point, so each remaining quarter arc
            // needs only one control point and an end point.
            reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
            reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            close()
            moveTo(12.0f, 10.0f)
            curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            close()
            moveTo(12.0f, 16.0f)
            curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            close()
        }
        builder.addPath(
            pathData = builder2.nodes,
            fill = fill
        )
        val image: ImageVector = builder.build()
        // The icon is cached before it is returned, so later reads skip building it.
        moreVertIconCache = image
        return image
    }

@ExperimentalFoundationApi
@Composable
fun Modifier.scrollableModifier(
    state: ScrollableState,
    orientation: Orientation,
    enabled: Boolean,
    reverse: Boolean,
    flingBehavior: FlingBehavior?,
    interactionSource: MutableInteractionSource?,
    bringIntoViewSpec: BringIntoViewSpec? = null
): Modifier {
    val context = LocalContext.current
    val overscrollConfig = LocalOverscrollConfiguration.current
    // The effect is remembered per context and configuration, so it is recreated only when one of
    // them changes. With no overscroll configuration, NoOpOverscrollEffect is used and nothing is
    // drawn at the edges.
    val overscrollEffect: OverscrollEffect = if (overscrollConfig != null) {
        remember(context, overscrollConfig) { AndroidEdgeEffectOverscrollEffect(context, overscrollConfig) }
    } else {
        NoOpOverscrollEffect
    }
    return this
        .then(if (orientation == Orientation.Vertical) VerticalScrollableClipModifier else HorizontalScrollableClipModifier)
        .then(overscrollEffect.effectModifier)
        .scrollable(
            state,
            orientation,
            overscrollEffect,
            enabled,
            // Horizontal scrolling in RTL keeps the given direction; every other case is flipped.
            if (LocalLayoutDirection.current == LayoutDirection.Rtl && orientation != Orientation.Vertical) reverse else !reverse,
            flingBehavior,
            interactionSource,
            bringIntoViewSpec
        )
}
