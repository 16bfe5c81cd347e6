// Stands in for the R8-renamed surface of Compose Material3 (package A0 =
// androidx.compose.material3): Text, Icon, Button, divider, progress indicator, ripple and the
// content-colour local. The compiled calls pass the composer, $changed flags and the default mask
// (bit n set = parameter n of the real function takes its default); colours and text units come
// packed in Longs, as compiled code holds them. A0.k1_2 is mapped with the Compose runtime.
package A0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import e0.composeWith

/** A Color from its packed value. */
internal fun packedColor(value: Long): Color = Color(value.toULong())

/** A TextUnit from its packed value (type in the high word: 1 = sp, 2 = em; value bits in the low word). */
internal fun packedTextUnit(value: Long): TextUnit {
    val size = Float.fromBits(value.toInt())
    return when (value ushr 32) {
        1L -> size.sp
        2L -> size.em
        else -> TextUnit.Unspecified
    }
}

/** TextOverflow from its packed value. */
internal fun packedTextOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}

private fun Int.isDefault(bit: Int) = this and (1 shl bit) != 0

/** TextKt. */
object A3_2 {
    /**
     * Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
     * textDecoration, [textAlign: dropped by R8], lineHeight, overflow, softWrap, maxLines, minLines,
     * onTextLayout, style). A null text emits nothing.
     */
    @JvmStatic fun b(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int
    ) {
        if (text == null) return
        composeWith(composer) {
            @Suppress("UNCHECKED_CAST")
            Text(
                text = text,
                modifier = if (mask.isDefault(1) || modifier == null) Modifier else modifier,
                color = if (mask.isDefault(2)) Color.Unspecified else packedColor(color),
                fontSize = if (mask.isDefault(3)) TextUnit.Unspecified else packedTextUnit(fontSize),
                fontStyle = if (mask.isDefault(4)) null else fontStyle,
                fontWeight = if (mask.isDefault(5)) null else fontWeight,
                fontFamily = if (mask.isDefault(6)) null else fontFamily,
                letterSpacing = if (mask.isDefault(7)) TextUnit.Unspecified else packedTextUnit(letterSpacing),
                textDecoration = if (mask.isDefault(8)) null else textDecoration as? TextDecoration,
                // Some callers pass a TextAlign in this slot (mask bit 9 clear).
                textAlign = if (mask.isDefault(9)) null else textDecoration as? TextAlign,
                lineHeight = if (mask.isDefault(10)) TextUnit.Unspecified else packedTextUnit(lineHeight),
                overflow = if (mask.isDefault(11)) TextOverflow.Clip else packedTextOverflow(overflow),
                softWrap = if (mask.isDefault(12)) true else softWrap,
                maxLines = if (mask.isDefault(13)) Int.MAX_VALUE else maxLines,
                minLines = if (mask.isDefault(14)) 1 else minLines,
                onTextLayout = if (mask.isDefault(15)) null else onTextLayout as ((TextLayoutResult) -> Unit)?,
                style = if (mask.isDefault(16) || style == null) LocalTextStyle.current else style
            )
        }
    }

    /** A3_2.b with the colour as a Color. */
    @JvmStatic fun b(
        text: String?, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = A3_2.b(
        text, modifier, color.value.toLong(), fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask
    )

    /** A3_2.b with the colour as a Color and the font size as a TextUnit. */
    @JvmStatic fun b(
        text: String?, modifier: Modifier?, color: Color, fontSize: TextUnit, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = A3_2.b(
        text, modifier, color.value.toLong(), packTextUnit(fontSize), fontStyle, fontWeight, fontFamily, letterSpacing,
        textDecoration, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask
    )
}

/** The packed value of a TextUnit, as packedTextUnit reads it. */
internal fun packTextUnit(unit: TextUnit): Long =
    (if (unit.isSp) 1L shl 32 else if (unit.isEm) 2L shl 32 else 0L) or (unit.value.toRawBits().toLong() and 0xffffffffL)

/** IconKt. */
object y1_2 {
    /** Icon(painter, contentDescription, modifier, tint). */
    @JvmStatic fun b(
        painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, mask: Int
    ) = composeWith(composer) {
        Icon(
            painter,
            contentDescription,
            if (mask.isDefault(2) || modifier == null) Modifier else modifier,
            if (mask.isDefault(3)) LocalContentColor.current else packedColor(tint)
        )
    }

    /** y1_2.b with the tint as a Color. */
    @JvmStatic fun b(
        painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Color,
        composer: Composer, changed: Int, mask: Int
    ) = b(painter, contentDescription, modifier, tint.value.toLong(), composer, changed, mask)
}

/** RippleKt. */
object U2_2 {
    /** ripple(color = color). */
    @JvmStatic fun b(color: Long): IndicationNodeFactory = ripple(color = packedColor(color))

    /** The same with the colour as a Color. */
    @JvmStatic fun b(color: Color): IndicationNodeFactory = ripple(color = color)
}

/** ContentColorKt; `a` is LocalContentColor. */
object U_2 {
    @JvmField val a: ProvidableCompositionLocal<Color> = LocalContentColor
}

/** ButtonDefaults. */
object o_2 {
    /** ButtonDefaults.ContentPadding. */
    @JvmField val a: PaddingValues = ButtonDefaults.ContentPadding

    /** buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor). */
    @JvmStatic fun a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, composer: Composer, mask: Int): ButtonColors =
        composeWith(composer) {
            val defaults = ButtonDefaults.buttonColors()
            ButtonDefaults.buttonColors(
                if (mask.isDefault(0)) defaults.containerColor else packedColor(containerColor),
                if (mask.isDefault(1)) defaults.contentColor else packedColor(contentColor),
                if (mask.isDefault(2)) defaults.disabledContainerColor else packedColor(disabledContainerColor),
                defaults.disabledContentColor
            )
        }
}

/** CheckboxKt. */
object J_2 {
    /** Checkbox(checked, onCheckedChange, modifier, enabled, colors). */
    @JvmStatic fun a(
        checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier?, enabled: Boolean,
        colors: CheckboxColors?, composer: Composer, changed: Int, mask: Int
    ) = composeWith(composer) {
        @Suppress("UNCHECKED_CAST")
        Checkbox(
            checked,
            onCheckedChange as ((Boolean) -> Unit)?,
            if (mask.isDefault(2) || modifier == null) Modifier else modifier,
            if (mask.isDefault(3)) true else enabled,
            if (mask.isDefault(4) || colors == null) CheckboxDefaults.colors() else colors
        )
    }
}

/** ButtonKt, merged with DividerKt and CheckboxDefaults. */
object K1_2 {
    /** CheckboxDefaults.colors(checkedColor, uncheckedColor, checkmarkColor, disabledCheckedColor). */
    @JvmStatic fun i(checkedColor: Long, uncheckedColor: Long, checkmarkColor: Long, disabledCheckedColor: Long, composer: Composer): CheckboxColors =
        composeWith(composer) {
            CheckboxDefaults.colors(
                checkedColor = packedColor(checkedColor),
                uncheckedColor = packedColor(uncheckedColor),
                checkmarkColor = packedColor(checkmarkColor),
                disabledCheckedColor = packedColor(disabledCheckedColor)
            )
        }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content). */
    @JvmStatic fun a(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?, content: Any,
        composer: Composer, changed: Int, mask: Int
    ) = composeWith(composer) {
        @Suppress("UNCHECKED_CAST")
        Button(
            { onClick.invoke() },
            if (mask.isDefault(1) || modifier == null) Modifier else modifier,
            if (mask.isDefault(2)) true else enabled,
            if (mask.isDefault(3) || shape == null) ButtonDefaults.shape else shape,
            if (mask.isDefault(4) || colors == null) ButtonDefaults.buttonColors() else colors,
            if (mask.isDefault(5)) ButtonDefaults.buttonElevation() else elevation,
            if (mask.isDefault(6)) null else border,
            if (mask.isDefault(7) || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
            null,
            { (content as @Composable RowScope.() -> Unit).invoke(i0.l0_2) }
        )
    }

    /** HorizontalDivider(modifier, thickness, color). */
    @JvmStatic fun c(modifier: Modifier?, thickness: Number, color: Long, composer: Composer, changed: Int, mask: Int) =
        composeWith(composer) {
            HorizontalDivider(
                if (mask.isDefault(0) || modifier == null) Modifier else modifier,
                if (mask.isDefault(1)) DividerDefaults.Thickness else thickness.toFloat().dp,
                if (mask.isDefault(2)) DividerDefaults.color else packedColor(color)
            )
        }

    /** The same with the colour as a Color. */
    @JvmStatic fun c(modifier: Modifier?, thickness: Number, color: Color, composer: Composer, changed: Int, mask: Int) =
        c(modifier, thickness, color.value.toLong(), composer, changed, mask)
}

/** ProgressIndicatorKt. */
object S2_2 {
    /** Indeterminate CircularProgressIndicator(modifier, color, strokeWidth, trackColor); R8 reordered. */
    @JvmStatic fun a(
        strokeWidth: Float, changed: Int, mask: Int, color: Long, trackColor: Long, composer: Composer, modifier: Modifier?
    ) = composeWith(composer) {
        CircularProgressIndicator(
            modifier ?: Modifier,
            packedColor(color),
            if (mask.isDefault(2) || strokeWidth == 0f) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
            packedColor(trackColor)
        )
    }

    /** S2_2.a with the colours as Colors. */
    @JvmStatic fun a(
        strokeWidth: Float, changed: Int, mask: Int, color: Color, trackColor: Color, composer: Composer, modifier: Modifier?
    ) = a(strokeWidth, changed, mask, color.value.toLong(), trackColor.value.toLong(), composer, modifier)
}

/** DatePickerState. */
@OptIn(ExperimentalMaterial3Api::class)
typealias j1_2 = DatePickerState

/** DatePickerKt. */
@OptIn(ExperimentalMaterial3Api::class)
object i1_2 {
    /** rememberDatePickerState() with every parameter at its default. */
    @JvmStatic fun o(composer: Composer): DatePickerState = composeWith(composer) { rememberDatePickerState() }

    /**
     * DatePicker(state, modifier, dateFormatter, title, headline, showModeToggle, colors); R8 moved
     * colors after the flag. A null title or headline shows none; a null formatter takes the default.
     */
    @JvmStatic fun b(
        state: DatePickerState, modifier: Modifier?, dateFormatter: DatePickerFormatter?, title: Function2<*, *, *>?,
        headline: Function2<*, *, *>?, showModeToggle: Boolean, colors: DatePickerColors, composer: Composer, changed: Int
    ) = composeWith(composer) {
        @Suppress("UNCHECKED_CAST")
        DatePicker(
            state,
            modifier ?: Modifier,
            dateFormatter ?: DatePickerDefaults.dateFormatter(),
            colors,
            title as (@Composable () -> Unit)?,
            headline as (@Composable () -> Unit)?,
            showModeToggle
        )
    }
}

/** TimePickerState. */
@OptIn(ExperimentalMaterial3Api::class)
typealias X3_2 = TimePickerState

/** TimePickerKt. */
@OptIn(ExperimentalMaterial3Api::class)
object V3_2 {
    /** rememberTimePickerState(initialHour, initialMinute). */
    @JvmStatic fun k(initialHour: Int, initialMinute: Int, composer: Composer): TimePickerState =
        composeWith(composer) { rememberTimePickerState(initialHour, initialMinute) }

    /** TimePicker(state, modifier, colors, layoutType); R8 reordered. The layout type comes as its Int. */
    @JvmStatic fun b(layoutType: Int, colors: TimePickerColors, state: TimePickerState, composer: Composer, modifier: Modifier?) =
        composeWith(composer) {
            TimePicker(
                state,
                modifier ?: Modifier,
                colors,
                if (layoutType == TimePickerLayoutType.Vertical.hashCode()) TimePickerLayoutType.Vertical
                else TimePickerLayoutType.Horizontal
            )
        }
}

/** SheetState. */
@OptIn(ExperimentalMaterial3Api::class)
typealias m3_2 = androidx.compose.material3.SheetState

/** ModalBottomSheetKt. */
@OptIn(ExperimentalMaterial3Api::class)
object t2_2 {
    /** rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange) with default mask. */
    @JvmStatic fun f(confirmValueChange: Function1<*, *>?, composer: Composer, changed: Int, mask: Int): androidx.compose.material3.SheetState =
        composeWith(composer) {
            @Suppress("UNCHECKED_CAST")
            if (mask and 2 != 0 || confirmValueChange == null) androidx.compose.material3.rememberModalBottomSheetState()
            else androidx.compose.material3.rememberModalBottomSheetState(
                confirmValueChange = confirmValueChange as (androidx.compose.material3.SheetValue) -> Boolean
            )
        }

    /**
     * ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor,
     * contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content).
     * R8 dropped the default mask: a zero or null value takes the real default.
     */
    @JvmStatic fun a(
        onDismissRequest: Function0<*>, modifier: Modifier?, sheetState: androidx.compose.material3.SheetState,
        sheetMaxWidth: Float, shape: Shape?, containerColor: Long, contentColor: Long, tonalElevation: Float,
        scrimColor: Long, dragHandle: Function2<*, *, *>?, contentWindowInsets: Function2<*, *, *>?,
        properties: androidx.compose.material3.ModalBottomSheetProperties?, content: Any, composer: Composer, changed: Int
    ) = composeWith(composer) {
        val defaults = androidx.compose.material3.BottomSheetDefaults
        @Suppress("UNCHECKED_CAST")
        androidx.compose.material3.ModalBottomSheet(
            onDismissRequest = { onDismissRequest.invoke() },
            modifier = modifier ?: Modifier,
            sheetState = sheetState,
            sheetMaxWidth = if (sheetMaxWidth == 0f) defaults.SheetMaxWidth else sheetMaxWidth.dp,
            shape = shape ?: defaults.ExpandedShape,
            containerColor = if (containerColor == 0L) defaults.ContainerColor else packedColor(containerColor),
            contentColor = if (contentColor == 0L) androidx.compose.material3.contentColorFor(
                if (containerColor == 0L) defaults.ContainerColor else packedColor(containerColor)
            ) else packedColor(contentColor),
            tonalElevation = tonalElevation.dp,
            scrimColor = if (scrimColor == 0L) defaults.ScrimColor else packedColor(scrimColor),
            dragHandle = (dragHandle as (@Composable () -> Unit)?) ?: { defaults.DragHandle() },
            contentWindowInsets = (contentWindowInsets as (@Composable () -> androidx.compose.foundation.layout.WindowInsets)?)
                ?: { defaults.windowInsets },
            properties = properties ?: androidx.compose.material3.ModalBottomSheetProperties(),
            content = { (content as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit).invoke(i0.u_2) }
        )
    }
}

/** DatePickerDefaults. */
@OptIn(ExperimentalMaterial3Api::class)
object h0_2 {
    /**
     * DatePickerDefaults.colors(...): R8 kept sixteen of the twenty-four colours (the disabled and
     * in-range ones always took their defaults) and the date text-field colours; [mask] is the real
     * function's default mask, so bit n set leaves real parameter n at its default.
     */
    @JvmStatic fun c(
        containerColor: Long, titleContentColor: Long, headlineContentColor: Long, weekdayContentColor: Long,
        subheadContentColor: Long, navigationContentColor: Long, yearContentColor: Long, currentYearContentColor: Long,
        selectedYearContentColor: Long, selectedYearContainerColor: Long, dayContentColor: Long,
        selectedDayContentColor: Long, selectedDayContainerColor: Long, todayContentColor: Long,
        todayDateBorderColor: Long, dividerColor: Long, dateTextFieldColors: androidx.compose.material3.TextFieldColors?,
        composer: Composer, mask: Int
    ): DatePickerColors = composeWith(composer) {
        val d = DatePickerDefaults.colors()
        fun pick(bit: Int, value: Long, default: Color) = if (mask.isDefault(bit)) default else packedColor(value)
        DatePickerDefaults.colors(
            containerColor = pick(0, containerColor, d.containerColor),
            titleContentColor = pick(1, titleContentColor, d.titleContentColor),
            headlineContentColor = pick(2, headlineContentColor, d.headlineContentColor),
            weekdayContentColor = pick(3, weekdayContentColor, d.weekdayContentColor),
            subheadContentColor = pick(4, subheadContentColor, d.subheadContentColor),
            navigationContentColor = pick(5, navigationContentColor, d.navigationContentColor),
            yearContentColor = pick(6, yearContentColor, d.yearContentColor),
            currentYearContentColor = pick(8, currentYearContentColor, d.currentYearContentColor),
            selectedYearContentColor = pick(9, selectedYearContentColor, d.selectedYearContentColor),
            selectedYearContainerColor = pick(11, selectedYearContainerColor, d.selectedYearContainerColor),
            dayContentColor = pick(13, dayContentColor, d.dayContentColor),
            selectedDayContentColor = pick(15, selectedDayContentColor, d.selectedDayContentColor),
            selectedDayContainerColor = pick(17, selectedDayContainerColor, d.selectedDayContainerColor),
            todayContentColor = pick(19, todayContentColor, d.todayContentColor),
            todayDateBorderColor = pick(20, todayDateBorderColor, d.todayDateBorderColor),
            dividerColor = pick(23, dividerColor, d.dividerColor),
            dateTextFieldColors = if (mask.isDefault(24) || dateTextFieldColors == null) d.dateTextFieldColors
            else dateTextFieldColors
        )
    }
}

/** DatePickerDialogKt. */
@OptIn(ExperimentalMaterial3Api::class)
object m0_2 {
    /**
     * DatePickerDialog(onDismissRequest, confirmButton, modifier, dismissButton, shape, tonalElevation,
     * colors, properties, content). R8 dropped the default mask: a zero or null value takes the default.
     */
    @JvmStatic fun a(
        onDismissRequest: Function0<*>, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, shape: Shape?,
        tonalElevation: Float, colors: DatePickerColors?, properties: androidx.compose.ui.window.DialogProperties?,
        content: Any, composer: Composer, changed: Int
    ) = composeWith(composer) {
        @Suppress("UNCHECKED_CAST")
        androidx.compose.material3.DatePickerDialog(
            onDismissRequest = { onDismissRequest.invoke() },
            confirmButton = confirmButton as @Composable () -> Unit,
            modifier = modifier ?: Modifier,
            dismissButton = dismissButton as (@Composable () -> Unit)?,
            shape = shape ?: DatePickerDefaults.shape,
            tonalElevation = if (tonalElevation == 0f) DatePickerDefaults.TonalElevation else tonalElevation.dp,
            colors = colors ?: DatePickerDefaults.colors(),
            properties = properties ?: androidx.compose.ui.window.DialogProperties(usePlatformDefaultWidth = false),
            content = { (content as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit).invoke(i0.u_2) }
        )
    }
}

/**
 * An R8-merged DisposableEffect lambda class; kind 13 is PredictiveBackHandler's: it adds the back
 * callback to the dispatcher for the lifecycle owner and removes it on dispose.
 */
@Suppress("UNUSED_PARAMETER")
fun h2_2(dispatcher: Any?, owner: Any?, callback: Any?, kind: Int): (androidx.compose.runtime.DisposableEffectScope) -> androidx.compose.runtime.DisposableEffectResult = { _ ->
    val backCallback = callback as androidx.activity.OnBackPressedCallback
    (dispatcher as androidx.activity.OnBackPressedDispatcher).addCallback(owner as androidx.lifecycle.LifecycleOwner, backCallback)
    object : androidx.compose.runtime.DisposableEffectResult {
        override fun dispose() = backCallback.remove()
    }
}

/**
 * TimePickerColors' constructor with twelve colours by position: the dial, selector, container and
 * period border, then the period selector's and the time selector's container and content colours.
 * R8 dropped the dial's two number colours, which here take the time selector's selected and
 * unselected content colours.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun H3_2(
    clockDial: Color, selector: Color, container: Color, periodBorder: Color,
    periodSelectedContainer: Color, periodUnselectedContainer: Color,
    periodSelectedContent: Color, periodUnselectedContent: Color,
    timeSelectedContainer: Color, timeUnselectedContainer: Color,
    timeSelectedContent: Color, timeUnselectedContent: Color
): TimePickerColors = TimePickerColors(
    clockDial, selector, container, periodBorder, timeSelectedContent, timeUnselectedContent,
    periodSelectedContainer, periodUnselectedContainer, periodSelectedContent, periodUnselectedContent,
    timeSelectedContainer, timeUnselectedContainer, timeSelectedContent, timeUnselectedContent
)
