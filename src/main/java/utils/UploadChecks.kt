package utils

import java.io.File

/** True when there is no new photo to upload, so the saved one stays. */
fun shouldSkipUpload(photo: File?): Boolean = photo == null
