/*
 * Builds the app's Compose buttons on top of the Material3 Button. AppButton turns enum choices
 * for size, style, stroke and colours into a height, padding, border and ButtonColors, then draws
 * ButtonContent inside. Its click plays long-press haptic feedback before calling the caller's
 * lambda. IconButton is a fixed small round variant, and DefaultIconButton gives it a back-arrow
 * drawable. Two standalone helpers are also here: popBackStackOrElse runs a callback when
 * navigation cannot pop, and isSimpleRoundRect checks whether a RoundRect has one uniform circular
 * corner radius.
 */
@file:JvmName("ButtonComposables")

package app.ui3

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.profile4.Home
import app.ui.button.ButtonContent
import app.ui.button.ButtonIcon
import org.lannera.viwin.R
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle

/**
 * Every colour is looked up in createColorScheme() on each composition, so theme changes show up
 * on recomposition. contentColor and backgroundColor have no defaults and must always be given.
 */
@Composable
internal fun AppButton(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    outlined: Boolean = false,
    size: ButtonSize = ButtonSize.MEDIUM,
    enabled: Boolean = true,
    style: ButtonStyle = ButtonStyle.JUST_TEXT,
    contentColor: ButtonContentColor,
    backgroundColor: ButtonBackgroundColor,
    strokeColor: ButtonStrokeColor = ButtonStrokeColor.NON,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    icon: Painter? = null,
    text: String? = null,
    maxLines: Int = 3,
    isLoading: Boolean = false,
    condensed: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    onClick: () -> Unit
) {

    val shape = RoundedCornerShape(10.dp)

    // A JUST_ICON style with a null icon fails this test, so that button gets the padded,
    // minimum-height layout of a text button.
    val onlyIconButton = style == ButtonStyle.JUST_ICON && icon != null

    val hapticFeedback = LocalHapticFeedback.current

    // These two styles drop the vertical and start padding, keep a 4dp end padding, use a
    // transparent disabled container, and pass fillWidth to ButtonContent.
    val isNotIncludeIcon =
        style == ButtonStyle.INCLUDE_LEFT_ICON_WITHOUT_PADDING
                ||style==ButtonStyle.JUST_TEXT_WITHOUT_PADDING

    val rippleButtonColor= createColorScheme().disabledContent

    // Height by size is LARGE 56dp, MEDIUM 48dp, SMALL 40dp and ULTRA_SMALL 36dp. For an icon-only
    // button it becomes the side of a fixed square; otherwise it is only a minimum height.
    val buttonHeight = if (onlyIconButton) {
        when (size) {
            ButtonSize.LARGE -> 56.dp
            ButtonSize.MEDIUM -> 48.dp
            ButtonSize.ULTRA_SMALL -> 36.dp
            ButtonSize.SMALL -> 40.dp
        }
    } else {
        when (size) {
            ButtonSize.LARGE -> 56.dp
            ButtonSize.MEDIUM -> 48.dp
            ButtonSize.ULTRA_SMALL -> 36.dp
            ButtonSize.SMALL -> 40.dp
        }
    }

    // With NON the border modifier is still applied, but at zero width and with a transparent
    // colour, so nothing visible is drawn.
    val borderWidth = if (strokeColor == ButtonStrokeColor.NON) 0.dp else 1.5.dp

    val borderColor = when (strokeColor) {

        ButtonStrokeColor.BLUE -> createColorScheme().blue

        ButtonStrokeColor.RED -> createColorScheme().red

        ButtonStrokeColor.GRAY -> createColorScheme().gray

        ButtonStrokeColor.NON -> createColorScheme().transparent

    }


    val onlyTextButton=style==ButtonStyle.JUST_TEXT


    // Worked cases: MEDIUM JUST_TEXT gives 12dp top and bottom and 32dp on both sides. SMALL
    // INCLUDE_LEFT_ICON_WITHOUT_PADDING gives 0dp vertically, 0dp start and 4dp end. ULTRA_SMALL
    // with any other icon style gives 8dp vertically and 0dp on both sides.
    val padding= if (!onlyIconButton) {

        val paddingVertical = if (isNotIncludeIcon) (0.dp) else when (size) {
            ButtonSize.LARGE -> 16.dp
            ButtonSize.MEDIUM -> 12.dp
            ButtonSize.ULTRA_SMALL -> 8.dp
            ButtonSize.SMALL -> 10.dp
        }
        // Branch order matters: the padless styles are checked first, then JUST_TEXT gets 32dp,
        // then every size except ULTRA_SMALL gets 12dp.
        val paddingStart = when {
            isNotIncludeIcon -> 0.dp
            onlyTextButton -> 32.dp
            size != ButtonSize.ULTRA_SMALL -> 12.dp
            else -> 0.dp

        }
        val paddingEnd = if (isNotIncludeIcon) 4.dp else paddingStart
        PaddingValues(
            start = paddingStart,
            top = paddingVertical,
            end = paddingEnd,
            bottom = paddingVertical
        )
    } else {
        // Icon-only buttons get no padding, so the content can use the whole square.
        PaddingValues(0.dp)

    }


    // As a when expression over an enum this must be exhaustive, so adding a ButtonContentColor
    // constant will not compile until it is mapped here.
    val textAndIconContentColor = when (contentColor) {

        ButtonContentColor.NEUTRAL10 -> createColorScheme().neutral10

        ButtonContentColor.NEUTRAL7 -> createColorScheme().neutral7

        ButtonContentColor.YELLOW -> createColorScheme().yellow

        ButtonContentColor.NEUTRAL1 -> createColorScheme().neutral1

        ButtonContentColor.NEUTRAL0 -> createColorScheme().neutral0

        ButtonContentColor.BLUE -> createColorScheme().blue

        ButtonContentColor.RED -> createColorScheme().red

    }

    val buttonBackgroundColor = when (backgroundColor) {

        ButtonBackgroundColor.NEUTRAL10 -> createColorScheme().neutral10

        ButtonBackgroundColor.YELLOW -> createColorScheme().yellow

        ButtonBackgroundColor.NEUTRAL1 -> createColorScheme().neutral1

        ButtonBackgroundColor.NEUTRAL0 -> createColorScheme().neutral0

        ButtonBackgroundColor.BLUE -> createColorScheme().blue

        ButtonBackgroundColor.BLUE10 -> createColorScheme().blue10

        ButtonBackgroundColor.LIGHT_GRAY -> createColorScheme().lightGray

        ButtonBackgroundColor.NON -> createColorScheme().transparent

    }

    // The backgroundColor choice is ignored while disabled. Every style uses neutral1 except the
    // two padless styles, which become transparent.
    val buttonBackgroundColorDisable = when {

        !isNotIncludeIcon -> createColorScheme().neutral1

        else -> createColorScheme().transparent

    }


    // disabledContentColor takes the scheme's disabledContent value held in rippleButtonColor.
    val buttonColors=ButtonColors(
        containerColor = buttonBackgroundColor,
        contentColor = textAndIconContentColor,
        disabledContainerColor = buttonBackgroundColorDisable,
        disabledContentColor =  rippleButtonColor
    )


    // The caller's modifier comes first, then sizing. The border uses the same shape as the
    // Button, so the outline follows its rounded corners.
    val boxModifier = if (!onlyIconButton) {
        modifier
            .defaultMinSize(minHeight = buttonHeight)
            .border(borderWidth, borderColor, shape)
    } else {
        modifier
            .size(buttonHeight)
            .border(borderWidth, borderColor, shape)

    }


    Button(
        onClick = {
            // Clicks are ignored while the button shows its loading state
            if (!isLoading) {
                // Haptic feedback fires before the callback and only for clicks that are accepted.
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onClick()
            }
        },
        modifier = boxModifier,
        enabled = enabled,
        shape = shape,
        colors = buttonColors,
        contentPadding = padding
    ) {

        // tinted is the inverse of outlined, fillWidth is true only for the padless styles, and
        // the icon parameter is passed on as soleIcon.
        ButtonContent(
            modifier = contentModifier,
            enabled = isLoading,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            style = style,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            iconOnly = onlyIconButton,
            fillWidth = isNotIncludeIcon,
            size = size,
            text = text,
            tinted = !outlined,
            maxLines = maxLines,
            textStyle = textStyle,
            soleIcon = icon,
            condensed = condensed
        ).invoke(this, currentComposer, 0)

    }

}

/**
 * Passes the back-arrow drawable to IconButton and forwards the modifier, enabled flag and click
 * listener unchanged.
 */
@Composable
internal fun DefaultIconButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClickListener: () -> Unit
) {

    IconButton(
        modifier = modifier,
        enabled = enabled,
        icon = painterResource(R.drawable.ic_arrow_back_1),
        onClickListener = onClickListener
    )

}


/**
 * A 30dp square with zero padding. Unlike AppButton it has no loading guard, so every click
 * Material3 accepts plays haptic feedback and then calls onClickListener.
 */
@Composable
internal fun IconButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    icon: Painter,
    onClickListener: () -> Unit
) {

    val hapticFeedback = LocalHapticFeedback.current

    val size=30.dp

    // A 15dp radius is half of the 30dp size, so the shape renders as a circle.
    val shape=RoundedCornerShape(15.dp)

    val padding=PaddingValues(0.dp)

    val currentButtonColors = createColorScheme()

    val textAndIconContentColor =currentButtonColors.iconButtonContent


    val buttonBackgroundColor = currentButtonColors.lightGray

    // The disabled container and content colours equal the enabled ones, so enabled = false
    // changes no colour and only stops clicks.
    val buttonBackgroundColorDisable =  currentButtonColors.lightGray

    val buttonColors=ButtonColors(
        containerColor = buttonBackgroundColor,
        contentColor = textAndIconContentColor,
        disabledContainerColor = buttonBackgroundColorDisable,
        disabledContentColor =  textAndIconContentColor
    )

    val boxModifier =modifier.size(size)

    Button(
        onClick = {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            onClickListener()
        },
        modifier = boxModifier,
        enabled = enabled,
        shape =  shape,
        colors = buttonColors,
        contentPadding = padding
    ) {

        ButtonIcon(icon, 0).invoke(this, currentComposer, 0)

    }

}

/**
 * popBackStack() returns false when nothing was popped, and only in that case does
 * onEmptyBackStack run. After a successful pop the callback is skipped.
 */
fun popBackStackOrElse(navController: NavHostController, onEmptyBackStack: () -> Unit) {
    if (!navController.popBackStack()) {
        onEmptyBackStack()
    }
}

// True when all four corners share one radius whose x and y are equal
fun isSimpleRoundRect(roundRect: RoundRect): Boolean {
    val radius = roundRect.topLeftCornerRadius
    // Every component is compared to the top-left x with exact float equality. Four corners of (8,
    // 8) give true, while a bottom-right corner of (8, 4) gives false.
    return radius.x == radius.y &&
            radius.x == roundRect.topRightCornerRadius.x && radius.x == roundRect.topRightCornerRadius.y &&
            radius.x == roundRect.bottomRightCornerRadius.x && radius.x == roundRect.bottomRightCornerRadius.y &&
            radius.x == roundRect.bottomLeftCornerRadius.x && radius.x == roundRect.bottomLeftCornerRadius.y
}
