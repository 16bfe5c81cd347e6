/*
 * Draws a painter or a bitmap as a childless Compose layout, and separately builds a `Jb.s_2`
 * sheet state from a view model and payment metadata. `BitmapImage` turns its bitmap into a
 * remembered painter and passes it to `DrawImage` with centered crop scaling. `DrawImage` adds
 * accessibility semantics, clips to bounds and paints. `createSheetState` reads flags from the
 * metadata, derives visibility booleans, and passes them along with view model callbacks to the
 * constructor by position.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * Exposed to Java as a plain static field rather than through a getter and setter; it starts as
 * null.
 */
@JvmField
var defaultPainter: c1.f_2? = null

/**
 * The measure policy reports only the minimum constraints, so the image gets its size from
 * `modifier`. `clipToBounds` comes before `paint` so content scaled past those bounds is cut off.
 */
@Composable
fun DrawImage(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
) {
    // With a null description no semantics node is added, so accessibility services get no
    // description for the image.
    val contentModifier =
        if (contentDescription != null) Modifier.semantics {
            this.contentDescription = contentDescription
        } else {
            Modifier
        }

    // Childless layout that takes the minimum size and draws the painter
    Layout(
        modifier = modifier.then(contentModifier).clipToBounds().paint(
            painter = painter,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
        ),
        measurePolicy = { _, constraints ->
            layout(constraints.minWidth, constraints.minHeight) {}
        },
    )
}

@Composable
fun BitmapImage(
    bitmap: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier,
) {
    // Keyed on `bitmap`, so recompositions with the same bitmap reuse the painter, and a new one
    // is built only when a different bitmap arrives.
    val painter = remember(bitmap) { createBitmapPainter(bitmap, 1) }

    // `ContentScale.Crop` fills the bounds while keeping the aspect ratio, so any overflow is
    // clipped by `DrawImage`.
    DrawImage(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop,
        alpha = 1.0f,
        colorFilter = null,
    )
}

fun createSheetState(
    viewModel: Ub.e_2,
    paymentMethodMetadata: Ra.m_2,
    selectedPaymentMethodCode: String,
    linkHandler: Tb.a_2,
): Jb.s_2 {
    // A null `n0` counts as disabled.
    val isGooglePayEnabled = paymentMethodMetadata.n0?.w ?: false
    val isGooglePayReady = paymentMethodMetadata.q0

    val isHeaderTextVisible = V4.B2_2.a(
        selectedPaymentMethodCode,
        isGooglePayReady,
        paymentMethodMetadata.w,
        isGooglePayEnabled,
    )

    val isLinkPaymentSelected = selectedPaymentMethodCode == "link"

    // The cast chain yields null if `viewModel` is not `yb.o1_2`, if `z0.w` is not `Qb.z_2`, or if
    // any link in the chain is null.
    val primaryCheckoutButtonSellerLabel: String? =
        ((viewModel as? yb.o1_2)?.z0?.w as? Qb.z_2)?.w?.z

    // For example, visible header text with code "card" gives true; the code "link" always gives
    // false.
    val isPrimaryButtonVisible = isHeaderTextVisible && !isLinkPaymentSelected
    val showDelayedDefaultMandateText = paymentMethodMetadata.w is Ua.d1_2

    // Arguments are positional, so their order must match the constructor. The last one is true
    // when the collection from `w0.c.x()` is empty.
    return Jb.s_2(
        isLinkPaymentSelected,
        paymentMethodMetadata.t0,
        paymentMethodMetadata.r0,
        primaryCheckoutButtonSellerLabel,
        isPrimaryButtonVisible,
        viewModel.Q,
        showDelayedDefaultMandateText,
        paymentMethodMetadata.w.c(),
        paymentMethodMetadata.w.d(),
        "payment_element",
        viewModel.x.L,
        viewModel.h()?.b(),
        viewModel.q0::updateMandateText,
        linkHandler::handleLinkedBankAccountChanged,
        Jb.q_2(viewModel, 0),
        viewModel::updatePrimaryButtonState,
        viewModel::onError,
        paymentMethodMetadata.n0?.x ?: false,
        viewModel.w0.c.x().isEmpty(),
    )
}
