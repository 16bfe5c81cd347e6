// Stands in for Coil 3's disk cache implementation under the name the app's merged lambdas use
// (coil3.disk.RealDiskCache, internal to Coil): built through Coil's public DiskCache.Builder.
package app.cache

import coil3.disk.DiskCache
import kotlinx.coroutines.CoroutineDispatcher
import okio.FileSystem
import okio.Path

/** A disk cache of at most [maxSize] bytes in [directory], cleaned up on [dispatcher]. */
fun DiskCacheImpl(maxSize: Long, dispatcher: CoroutineDispatcher, fileSystem: FileSystem, directory: Path): DiskCache =
    DiskCache.Builder()
        .directory(directory)
        .fileSystem(fileSystem)
        .maxSizeBytes(maxSize)
        .cleanupDispatcher(dispatcher)
        .build()
