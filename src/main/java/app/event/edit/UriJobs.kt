package app.event.edit

import android.content.Context
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The import of a photo picked for the event (UriPickerLambda's kind 0): [attachImage] in the launched job. */
class PrimaryUriJob(
    private val viewModel: EventEditViewModel,
    private val context: Context,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.attachImage(context, uri)
}

/** The import of a photo picked for the gathering spot (UriPickerLambda's other kind): [attachDocument]. */
class SecondaryUriJob(
    private val viewModel: EventEditViewModel,
    private val context: Context,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.attachDocument(context, uri)
}
