package activity

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest

/** The photo picker's launcher, as the certificate editor's event handler holds it. */
typealias ActivityLauncher = ActivityResultLauncher<PickVisualMediaRequest>
