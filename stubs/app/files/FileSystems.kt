// Stands in for Okio's file system constants under the name the app's merged lambdas use
// (R8 moved them): the system file system and its temporary directory.
package app.files

import okio.FileSystem
import okio.Path

object FileSystems {
    /** FileSystem.SYSTEM. */
    val system: FileSystem get() = FileSystem.SYSTEM

    /** FileSystem.SYSTEM_TEMPORARY_DIRECTORY. */
    val tempDirectory: Path get() = FileSystem.SYSTEM_TEMPORARY_DIRECTORY
}
