/*
 * Builds a status section from composables and adds two helpers, one that escapes bytes and one
 * that checks a payment intent's state. StatusSection stacks three things in a column: an optional
 * heading label, a SurfaceContainer whose border and float argument both depend on enabled, and an
 * optional error line that screen readers announce. escapeBytes turns a ByteString into printable
 * text with C-style escapes. checkIntentState throws for the first rule a payment or setup intent
 * breaks and returns normally otherwise.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.ByteString
import app.errors.InvalidCaptureMethod
import app.errors.MissingAmountOrCurrency
import app.errors.PaymentIntentInTerminalState
import app.errors.SetupIntentInTerminalState
import app.parcelable.ParcelCaptureMode
import app.parcelable.ParcelIntentRef
import app.parcelable.ParcelLargePaymentState
import app.parcelable.SetupIntentData
import app.theme.borderStroke
import app.theme.themeColors
import com.stripe.android.model.StripeIntent.Status

@Composable
fun StatusSection(
    status: Int?,
    text: String?,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    content: @Composable () -> Unit
) {
    // The order is fixed top to bottom: label, content, error. The label and error take no space
    // when their inputs are null.
    Column(modifier, Arrangement.Top, Alignment.Start) {
        StatusLabel(status)
        SurfaceContainer(enabled = enabled, content = content)
        if (text != null) {
            ErrorText(text)
        }
    }
}

@Composable
fun SurfaceContainer(
    modifier: Modifier = Modifier,
    shape: CornerBasedShape = MaterialTheme.shapes.medium,
    enabled: Boolean = false,
    color: Color = themeColors().background,
    border: BorderStroke = borderStroke(enabled),
    content: @Composable () -> Unit
) {
    // The default border is also chosen from enabled, so both visuals switch together.
    val f = if (enabled) 1.5f else 0f
    SurfaceImpl(modifier, shape, color, border, f) {
        content()
    }
}

@Composable
fun ErrorText(error: String) {
    val c = MaterialTheme.colors.error
    val f = MaterialTheme.typography.h6
    // Merged semantics with an assertive live region make accessibility services announce the
    // error as soon as it appears or changes.
    val padded = Modifier.padding(top = 2.dp).semantics(mergeDescendants = true) {
        liveRegion = LiveRegionMode.Assertive
    }
    Text(text = error, modifier = padded, color = c, style = f)
}

@Composable
fun StatusLabel(status: Int?) {
    // A null status renders nothing, not even the bottom padding.
    status?.let {
        val s = resolveString(it)
        StatusText(
            s,
            Modifier.padding(bottom = 4.dp).semantics(mergeDescendants = true) {
                // Marks the label as a heading so accessibility heading navigation can jump to it.
                heading()
            }
        )
    }
}

/**
 * Returns escaped bytestring, using C-style escapes for non-printable characters.
 */
fun escapeBytes(input: ByteString): String {
    // Sized to the input length, which is exact when every byte is printable and no byte needs an
    // escape.
    val builder = StringBuilder(input.size())
    for (i in 0 until input.size()) {
        // toInt sign-extends, so bytes 0x80 to 0xFF become negative. They never match the
        // printable range and go to the octal branch.
        val b = input.byteAt(i).toInt()
        when (b) {
            (0x07.toByte()).toInt() -> builder.append("\\a")
            (0x08.toByte()).toInt() -> builder.append("\\b")
            (0x0C.toByte()).toInt() -> builder.append("\\f")
            (0x0A.toByte()).toInt() -> builder.append("\\n")
            (0x0D.toByte()).toInt() -> builder.append("\\r")
            (0x09.toByte()).toInt() -> builder.append("\\t")
            (0x0B.toByte()).toInt() -> builder.append("\\v")
            ('\\').toInt() -> builder.append("\\\\")
            ('\'').toInt() -> builder.append("\\'")
            ('"').toInt() -> builder.append("\\\"")
            in 0x20..0x7E -> builder.append(b.toChar())
            else -> {
                // Octal escape for all other values
                builder.append('\\')
                // Only the low eight bits are printed, in three octal digits. Byte 0xFF gives -1,
                // which yields 3, 7, 7, written as "\377". Byte 0x01 gives "\001".
                builder.append((((b ushr 6) and 0x3) + '0'.code).toChar())
                builder.append((((b ushr 3) and 0x7) + '0'.code).toChar())
                builder.append(((b and 0x7) + '0'.code).toChar())
            }
        }
    }
    return builder.toString()
}

fun checkIntentState(stripeIntent: ParcelIntentRef) {
    // Branches are checked in order, so a payment intent with a non-automatic capture method
    // reports that error even if it is also in a terminal state.
    when {
        stripeIntent is ParcelLargePaymentState && stripeIntent.captureMethod != ParcelCaptureMode.Automatic ->
            throw InvalidCaptureMethod(stripeIntent.captureMethod)

        stripeIntent is ParcelLargePaymentState && listOf(
            Status.Canceled,
            Status.Succeeded,
            Status.RequiresCapture
        ).contains(stripeIntent.status) ->
            throw PaymentIntentInTerminalState(stripeIntent.status)

        // Amount and currency are checked only after capture method and status pass.
        stripeIntent is ParcelLargePaymentState && (stripeIntent.amount == null || stripeIntent.currency == null) ->
            throw MissingAmountOrCurrency

        // Setup intents fail only on Canceled or Succeeded, and any other intent type passes
        // without a check.
        stripeIntent is SetupIntentData && listOf(Status.Canceled, Status.Succeeded).contains(stripeIntent.status) ->
            throw SetupIntentInTerminalState(stripeIntent.status)
    }
}
