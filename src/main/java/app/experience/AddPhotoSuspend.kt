package app.experience

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.util.UUID

/**
 * Adds the photo at [uri] to the experience's gallery as a local copy in [target] (a new file in
 * the cache when null); it is uploaded when the experience is saved (ApplyChangesAction).
 */
internal class AddPhotoSuspend(
    private val viewModel: ExperienceViewModel,
    private val context: Context,
    private val uri: Uri,
    private val target: File?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val file = target ?: File(context.cacheDir, "experience-${UUID.randomUUID()}.jpg")
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        val data = viewModel.store.value.data ?: return
        viewModel.emit(viewModel.store.value.copy(data = data.copy(items = data.items + LinkInfo(key = file.name, file = file))))
        viewModel.refreshButtons()
    }
}
