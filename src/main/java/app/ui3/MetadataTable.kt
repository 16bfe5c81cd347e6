package app.ui3

import java.nio.ByteBuffer

/**
 * The emoji metadata of a font's "meta" table: a flatbuffer table at [offset] in [buffer], whose
 * vtable starts at [vtableStart] and is [vtableSize] bytes long (see MapScreenUi.readMetadata).
 */
class MetadataTable {
    var buffer: ByteBuffer? = null
    var offset: Int = 0
    var vtableStart: Int = 0
    var vtableSize: Int = 0
}
