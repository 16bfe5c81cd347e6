package app.ui3

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

object NavigationUtils {
    /** What the photo picker is launched with: images only. */
    fun settingsRequest(): PickVisualMediaRequest = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)

    /** The same request, under the name the event form's picker events use (MapEventDispatcher). */
    fun create(): PickVisualMediaRequest = settingsRequest()
}
