/*
 * Shared pieces of the list screens. The loading view wraps LottieWithProgressIndicator in a box
 * that either stays see-through or takes the surface colour. The certificates empty state centres
 * a message and a back text button, using the app's colours and font.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.certificates2.CertificateInformationViewEntity

fun Modifier.iconSizeSmall(): Modifier = size(16.dp)

fun Modifier.iconSizeMedium(): Modifier = size(24.dp)

/** A progress indicator over [modifier]; a transparent one lets the screen below show through. */
@Composable
fun LoadingView(modifier: Modifier = Modifier, isTransparent: Boolean = true, centered: Boolean = true) {
    // The surface colour is added after the caller's modifier, so it paints only inside any
    // padding the caller set.
    Box(
        modifier = if (isTransparent) modifier else modifier.background(appColors().surface),
        contentAlignment = if (centered) Alignment.Center else Alignment.TopCenter,
    ) {
        // centered only sets the box's alignment; the indicator gets an empty modifier, so it
        // wraps its 48dp spinner.
        LottieWithProgressIndicator(modifier = Modifier, isPlaying = true)
    }
}

/** Shown when a list has no certificates; the button goes back. */
@Composable
fun CertificatesEmptyView(onBackClick: () -> Unit) {
    // fillMaxSize with Arrangement.Center stacks the message and the button in the middle of the
    // screen, with 24dp padding on every edge.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(org.lannera.viwin.R.string.no_certificates), color = appColors().onSurfaceVariant, fontSize = 15.sp, fontFamily = appFontFamily)
        TextButton(onClick = onBackClick) {
            Text(text = stringResource(org.lannera.viwin.R.string.back), color = appColors().primary, fontFamily = appFontFamily)
        }
    }
}

/** Certificates carry no hours; the hours line stays blank. */
val CertificateInformationViewEntity.hours: String get() = ""
