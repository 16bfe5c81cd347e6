/*
 * Builds a configurable Compose text field together with small style and color helpers.
 * TextFieldContent works out the corner shape, clickability, label or placeholder, trailing
 * content and colors from its flags, and passes them all to A0.J2_2.b. Below the field, in the
 * same Column, it may add a dropdown menu, a helper line and a supporting row. The caller owns the
 * text and the menu's open state and receives changes through callbacks; the only local state is
 * whether a password is shown.
 */
package app.core2

import android.graphics.Color
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.fonts.labelFontFamily
import app.style.Style
import app.style.StyleBuilder
import app.ui3.FontSizes
import app.ui3.createColorScheme
import app.ui3.defaultFontFamily
import app.ui3.hasText
import app.ui3.iconSize
import app.ui3.isPresent
import app.ui3.textFieldFontWeight
import D0.c

/**
 * Defaults are assigned first and the caller's builder runs after them. Any field the lambda sets
 * overrides its default, and untouched fields keep it. The Style is then built from the builder's
 * final values.
 */
inline fun createStyle(builder: StyleBuilder.() -> Unit): Style {
    val b = StyleBuilder()
    b.enabled = true
    b.color = Color.parseColor("#FF1E8CAB")
    b.gravity = 8388691
    b.size = 92f
    b.offsetX = 4f
    b.offsetY = 4f
    b.padding = 4f
    b.clickable = true
    b.builder()
    return Style(b.enabled, b.color, b.gravity, b.size, b.offsetX, b.offsetY, b.padding, b.clickable)
}

/**
 * Shared 14sp text in labelFontFamily, used here for the label, placeholder, suffix, the password
 * and action buttons, and each dropdown item.
 */
@Composable
fun showLabel(text: String) {
    Text(
        text = text,
        fontSize = FontSizes.sp(14),
        fontStyle = FontStyle.Normal,
        fontWeight = FontWeight.Y,
        fontFamily = labelFontFamily,
    )
}

/**
 * Nothing changes on screen until the caller passes a new value or expanded back. The action
 * button, trailing icon and options menu each need both their content and their callback to pass
 * hasText or isPresent.
 */
@Composable
fun TextFieldContent(
    modifier: Modifier = Modifier,
    showCounter: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    label: String = "",
    placeholder: String = "",
    value: String,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    isError: Boolean = false,
    enabled: Boolean,
    flatBottom: Boolean = false,
    flatTop: Boolean = false,
    flatEnd: Boolean = false,
    flatStart: Boolean = false,
    isClickable: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    helperText: String? = null,
    supportingText: String? = null,
    supportingIcon: Painter? = null,
    actionText: String? = null,
    suffixText: String? = null,
    options: List<String>? = null,
    expanded: Boolean = false,
    onExpandedChange: ((Boolean) -> Unit)? = null,
    onOptionSelected: ((String) -> Unit)? = null,
    trailingIcon: Painter? = null,
    onTrailingIconClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    trailingIconEnabled: Boolean = true,
    onActionClick: (() -> Unit)? = null,
    onTextChange: (String) -> Unit,
) {
    // Corners that touch a neighbouring field are squared off.
    val topStart = if (!flatTop && !flatStart) 10.dp else 0.dp
    // Example: flatTop = true with flatStart = false gives topStart 0, topEnd 0, bottomStart 10
    // and bottomEnd 10.
    val topEnd = if (!flatTop && !flatEnd) 10.dp else 0.dp
    val bottomStart = if (!flatBottom && !flatStart) 10.dp else 0.dp
    val bottomEnd = if (!flatBottom && !flatEnd) 10.dp else 0.dp
    // RoundedCornerShape takes its corners clockwise from top start, hence bottomEnd before
    // bottomStart.
    val shape = RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)
    var fieldModifier: Modifier = Modifier.fillMaxWidth()
    // Clip comes before clickable so the ripple stays inside the rounded shape. With isClickable
    // true but onClick null, a tap shows a ripple and does nothing.
    if (isClickable) {
        val interactionSource = remember { MutableInteractionSource() }
        fieldModifier = fieldModifier.clip(shape).clickable(
            interactionSource = interactionSource,
            indication = ripple(color = createColorScheme().primaryText),
            enabled = true,
            onClick = { onClick?.invoke() }
        )
    }
    Column(modifier = modifier.fillMaxWidth()) {
        // Both NumberPassword and Password count as password input. Such input is masked and takes
        // the trailing slot for the Show/Hide button.
        val isPassword = keyboardOptions.keyboardType == KeyboardType.NumberPassword ||
            keyboardOptions.keyboardType == KeyboardType.Password
        val showAction = actionText.hasText() && onActionClick.isPresent()
        val showTrailingIcon = trailingIcon.isPresent() && onTrailingIconClick.isPresent()
        val showOptions = options.isPresent() && onExpandedChange.isPresent() && onOptionSelected.isPresent()
        // Non-password fields start visible, so their transformation is None, while password
        // fields start masked. remember keeps the first value, so a later change of keyboardType
        // does not reset it.
        val passwordVisible = remember { mutableStateOf(!isPassword) }
        Box(modifier = fieldModifier) {
            // The conditions for label and placeholder are complementary, so exactly one is set.
            // With a rounded top and a blank placeholder the label shows; otherwise the
            // placeholder text shows, even a blank one on a flat-top field.
            val labelContent: (@Composable () -> Unit)? =
                if (!flatTop && placeholder.isBlank()) {
                    { showLabel(label) }
                } else {
                    null
                }
            val placeholderContent: (@Composable () -> Unit)? =
                if (!flatTop && placeholder.isBlank()) {
                    null
                } else {
                    { showLabel(placeholder) }
                }
            val textStyle = TextStyle(
                fontSize = FontSizes.sp(16),
                fontWeight = textFieldFontWeight(),
                fontStyle = FontStyle.a(),
                fontFamily = defaultFontFamily(),
            )
            // Only maxLines == 1 makes the field single-line; any larger cap keeps it multi-line.
            val singleLine = maxLines == 1
            val visualTransformation =
                if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation()
            val palette = createColorScheme()
            // Colors are passed by position. When isClickable is false, four entries are
            // Unspecified; when it is true, each takes the same palette color as the entry before
            // it.
            val textFieldColors = A0.z2_2.c(
                palette.primaryText,
                if (isClickable) palette.primaryText else ComposeColor.Unspecified,
                palette.primaryText,
                ComposeColor.Transparent,
                ComposeColor.Transparent,
                palette.primaryText,
                palette.fieldBackground,
                if (isClickable) palette.fieldBackground else ComposeColor.Unspecified,
                palette.accent,
                palette.primaryText,
                palette.secondaryText,
                if (isClickable) palette.secondaryText else ComposeColor.Unspecified,
                palette.accent,
                palette.primaryText,
                palette.secondaryText,
                if (isClickable) palette.secondaryText else ComposeColor.Unspecified,
                palette.accent
            )
            // The suffix appears only when suffixText passes hasText; orEmpty only satisfies the
            // nullable type.
            val suffixContent: (@Composable () -> Unit)? =
                if (suffixText.hasText()) {
                    { showLabel(suffixText.orEmpty()) }
                } else {
                    null
                }
            // At most one trailing element is shown, chosen in priority order: password toggle,
            // then action button, then icon button. Example: a password field given actionText and
            // onActionClick still shows only the toggle.
            val trailingContent: (@Composable () -> Unit)? =
                if (isPassword) {
                    {
                        // The toggle is hidden while the value is empty, although the trailing
                        // slot is still supplied.
                        if (value.isNotEmpty()) {
                            TextButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                                // The label names the next action: visible text offers Hide,
                                // masked text offers Show.
                                showLabel(if (passwordVisible.value) "Hide" else "Show")
                            }
                        }
                    }
                } else if (showAction) {
                    {
                        TextButton(onClick = { onActionClick?.invoke() }) {
                            showLabel(actionText.orEmpty())
                        }
                    }
                } else if (showTrailingIcon) {
                    {
                        // trailingIconEnabled disables this button alone, independently of the
                        // field's enabled flag.
                        IconButton(onClick = { onTrailingIconClick?.invoke() }, enabled = trailingIconEnabled) {
                            Icon(painter = requireNotNull(trailingIcon), contentDescription = null)
                        }
                    }
                } else {
                    null
                }
            // Arguments are positional, so their order must match the callee's parameters. The
            // null between keyboardOptions and singleLine leaves one slot unset.
            A0.J2_2.b(
                value,
                { onTextChange(it) },
                Modifier.fillMaxWidth(),
                enabled,
                textStyle,
                labelContent,
                placeholderContent,
                trailingContent,
                suffixContent,
                isError,
                visualTransformation,
                keyboardOptions,
                null,
                singleLine,
                maxLines,
                minLines,
                shape,
                textFieldColors
            )
        }
        // The menu is emitted only when options and both menu callbacks pass isPresent. Whether it
        // is open is decided by the caller's expanded.
        if (showOptions) {
            Box {
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { onExpandedChange?.invoke(false) },
                    shape = RoundedCornerShape(10),
                    containerColor = createColorScheme().menuBackground,
                ) {
                    // Choosing an option reports it first and then asks the caller to collapse the
                    // menu, the same request that dismissing the menu sends.
                    options?.forEach { option ->
                        DropdownMenuItem(
                            text = { showLabel(option) },
                            onClick = {
                                onOptionSelected?.invoke(option)
                                onExpandedChange?.invoke(false)
                            }
                        )
                    }
                }
            }
        }
        // Helper and supporting lines are left out for flat-bottom fields. Blank or null
        // helperText is also skipped.
        if (!flatBottom && !helperText.isNullOrBlank()) {
            Text(
                text = helperText,
                modifier = Modifier.padding(start = 12.dp, top = 4.dp),
                color = createColorScheme().primaryText,
                fontSize = FontSizes.sp(12),
                fontStyle = FontStyle.a(),
                fontWeight = FontWeight.Q,
                fontFamily = defaultFontFamily(),
            )
        }
        // The row appears if any of its three parts is wanted, and each part is checked again
        // inside it.
        if (!flatBottom && (supportingIcon.isPresent() || !supportingText.isNullOrBlank() || showCounter)) {
            Row(
                modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (supportingIcon.isPresent()) {
                    Icon(
                        painter = requireNotNull(supportingIcon),
                        contentDescription = null,
                        modifier = Modifier.iconSize(),
                        tint = createColorScheme().accent
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                // When only the counter is wanted, an empty text at alpha 0 still takes weight 1,
                // which pushes the counter to the end of the row.
                if (!supportingText.isNullOrBlank() || showCounter) {
                    val colors = createColorScheme()
                    // In the error state the supporting text uses the accent color instead of
                    // secondaryText.
                    Text(
                        text = if (!supportingText.isNullOrBlank()) supportingText else "",
                        modifier = Modifier
                            .weight(1f)
                            .alpha(if (!supportingText.isNullOrBlank()) 1f else 0f),
                        color = if (isError) colors.accent else colors.secondaryText,
                        fontSize = FontSizes.sp(12),
                        fontStyle = FontStyle.a(),
                        fontWeight = FontWeight.Q,
                        fontFamily = defaultFontFamily(),
                    )
                }
                if (showCounter) {
                    Spacer(modifier = Modifier.width(4.dp))
                    // Example: value "abc" with maxLength 10 shows 3/10. With the default
                    // maxLength the denominator is Int.MAX_VALUE.
                    Text(
                        text = "${value.length}/$maxLength",
                        modifier = Modifier,
                        color = createColorScheme().secondaryText,
                        fontSize = FontSizes.sp(12),
                        fontStyle = FontStyle.a(),
                        fontWeight = FontWeight.Q,
                        fontFamily = defaultFontFamily(),
                    )
                }
            }
        }
    }
}

/**
 * Passes four color-scheme values in order, calling createColorScheme once for each argument.
 */
fun stateColors(): A0.n_2 = A0.n_2(
    createColorScheme().surface,
    createColorScheme().onSurface,
    createColorScheme().surface,
    createColorScheme().disabledText
)
