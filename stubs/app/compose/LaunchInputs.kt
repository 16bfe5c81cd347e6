// Stands in for androidx.activity's PickVisualMediaRequest builder under the renamed name the cover
// editor's event collector uses, and hands on to it.
package app.compose

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

object LaunchInputs {
    /** A photo picker request for images only. */
    fun create(): PickVisualMediaRequest = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
}
