// Stands in for the R8-renamed surface of Jetpack Compose foundation-layout that kept its real
// package (androidx.compose.foundation.layout): a_2 = PaddingKt (merged with OffsetKt and
// IntrinsicKt), b_2 = BoxScopeInstance, c_2 = SizeKt. Each member hands on to the real modifier.
// R8 named the members in alphabetical order of the real names; `$default` variants keep their
// bit mask (bit n set = parameter n takes its default).
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

private fun Number.dp() = toFloat().dp

/** PaddingKt (+ OffsetKt.offset, IntrinsicKt.height). */
object a_2 {
    /** IntrinsicKt.height; R8 unboxed the IntrinsicSize enum to its ordinal. */
    @JvmStatic fun g(modifier: Modifier, intrinsicSize: Int): Modifier =
        modifier.height(IntrinsicSize.entries[intrinsicSize])

    /** OffsetKt.offset(Density.() -> IntOffset). */
    @JvmStatic fun h(modifier: Modifier, offset: Function1<*, *>): Modifier = modifier.offset {
        @Suppress("UNCHECKED_CAST")
        when (val value = (offset as (Density) -> Any?).invoke(this)) {
            is IntOffset -> value
            is Long -> IntOffset((value shr 32).toInt(), value.toInt())
            else -> IntOffset.Zero
        }
    }

    /** padding(PaddingValues). */
    @JvmStatic fun k(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** padding(all). */
    @JvmStatic fun l(modifier: Modifier, all: Number): Modifier = modifier.padding(all.dp())

    /** padding(horizontal, vertical). */
    @JvmStatic fun m(modifier: Modifier, horizontal: Number, vertical: Number): Modifier =
        modifier.padding(horizontal.dp(), vertical.dp())

    /** padding(horizontal, vertical) with default mask (1 = horizontal, 2 = vertical). */
    @JvmStatic fun n(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        modifier.padding(
            if (mask and 1 != 0) 0.dp else horizontal.dp(),
            if (mask and 2 != 0) 0.dp else vertical.dp()
        )

    /** padding(start, top, end, bottom). */
    @JvmStatic fun o(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number): Modifier =
        modifier.padding(start.dp(), top.dp(), end.dp(), bottom.dp())

    /** padding(start, top, end, bottom) with default mask (1 start, 2 top, 4 end, 8 bottom). */
    @JvmStatic fun p(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        modifier.padding(
            if (mask and 1 != 0) 0.dp else start.dp(),
            if (mask and 2 != 0) 0.dp else top.dp(),
            if (mask and 4 != 0) 0.dp else end.dp(),
            if (mask and 8 != 0) 0.dp else bottom.dp()
        )
}

/** A scope object that Compose keeps internal (BoxScopeInstance and its kin), by its class name. */
@Suppress("UNCHECKED_CAST")
internal fun <T> layoutScopeInstance(className: String): T =
    Class.forName("androidx.compose.foundation.layout.$className").getField("INSTANCE").get(null) as T

/** BoxScopeInstance (internal to Compose, so reached by name); `b_2.a` is the instance. */
object b_2 : BoxScope by layoutScopeInstance<BoxScope>("BoxScopeInstance") {
    @JvmStatic val a: b_2 get() = this

    /** align(alignment). */
    fun a(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)

    /** matchParentSize(). */
    fun b(modifier: Modifier): Modifier = modifier.matchParentSize()
}

/** BoxScope.align(alignment). */
fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

/** SizeKt. */
object c_2 {
    /** FillWholeMaxWidth: fillMaxWidth(). */
    @JvmField val c: Modifier = Modifier.fillMaxWidth()

    /** defaultMinSize(minWidth, minHeight) with default mask (1 = minWidth, 2 = minHeight). */
    @JvmStatic fun b(modifier: Modifier, minWidth: Number, minHeight: Number, mask: Int): Modifier =
        modifier.defaultMinSize(
            if (mask and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else minWidth.dp(),
            if (mask and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else minHeight.dp()
        )

    /** fillMaxWidth(fraction). */
    @JvmStatic fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** height(dp). */
    @JvmStatic fun g(modifier: Modifier, height: Number): Modifier = modifier.height(height.dp())

    /** requiredHeight(dp). */
    @JvmStatic fun j(modifier: Modifier, height: Number): Modifier = modifier.requiredHeight(height.dp())

    /** size(dp). */
    @JvmStatic fun o(modifier: Modifier, size: Number): Modifier = modifier.size(size.dp())

    /** width(dp). */
    @JvmStatic fun s(modifier: Modifier, width: Number): Modifier = modifier.width(width.dp())

    /** widthIn(min, max) with default mask (1 = min, 2 = max). */
    @JvmStatic fun t(modifier: Modifier, min: Number, max: Number, mask: Int): Modifier =
        modifier.widthIn(
            if (mask and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp(),
            if (mask and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp()
        )

    /** wrapContentHeight(align) with default mask (1 = align, 2 = unbounded). */
    @JvmStatic fun v(modifier: Modifier, align: Alignment.Vertical?, mask: Int): Modifier =
        modifier.wrapContentHeight(if (mask and 1 != 0 || align == null) Alignment.CenterVertically else align)

    /** wrapContentSize(). */
    @JvmStatic fun w(modifier: Modifier): Modifier = modifier.wrapContentSize()
}
