package app.ui3

import java.io.File

object FileUtils {
    /** True when no file was picked. */
    fun isMissing(file: File?): Boolean = file == null
}
