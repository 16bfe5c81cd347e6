/*
 * Shows one full-screen slide picture through Coil's AsyncImage, with a request built from the
 * given context, and reports success to the caller.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.request.ImageRequest

/** Full-screen slide picture loaded from [image]; [onLoaded] runs once it is shown. */
@Composable
fun SlideImage(image: String, context: Context, onLoaded: () -> Unit) {
    // onLoaded runs only when the request succeeds; a failed load never calls it.
    AsyncImage(
        model = ImageRequest.Builder(context).data(image).build(),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
        onSuccess = { onLoaded() },
    )
}
