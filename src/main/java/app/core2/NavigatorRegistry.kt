/*
 * Packs and unpacks little-endian ints in byte arrays, looks up a navigator class's name, and
 * hands out navigators through one shared resolver. Names read from annotations are cached in a
 * shared map. The resolver is created on the first getNavigator call unless cache was assigned
 * earlier.
 */
package app.core2

import app.navigation.NavigatorCache
import app.navigation.NavigatorName
import app.ui.screens.Resolver

object NavigatorRegistry {
  /**
   * This stays null until getNavigator first runs, and any value assigned before then is used
   * instead of creating a new one.
   */
  @JvmField
  var cache: Resolver<NavigatorKey, Navigator>? = null

  // Stores value at offset in little-endian byte order.
  @JvmStatic
  fun writeIntLittleEndian(bytes: ByteArray, value: Int, offset: Int) {
    // Each byte takes the low 8 bits after shifting, so 0x12345678 at offset 0 is stored as 78 56
    // 34 12. The bytes from offset through offset+3 must lie within the array.
    bytes[offset] = value.toByte()
    bytes[offset + 1] = (value ushr 8).toByte()
    bytes[offset + 2] = (value ushr 16).toByte()
    bytes[offset + 3] = (value ushr 24).toByte()
  }

  // Reads a little-endian int starting at offset.
  @JvmStatic
  fun readIntLittleEndian(offset: Int, bytes: ByteArray): Int {
    // Masking with 0xff stops sign extension, so byte -1 becomes 255 and does not set the higher
    // bits of the result.
    val low = bytes[offset].toInt() and 0xff
    val lower = ((bytes[offset + 1].toInt() and 0xff) shl 8) or low or ((bytes[offset + 2].toInt() and 0xff) shl 16)
    return ((bytes[offset + 3].toInt() and 0xff) shl 24) or lower
  }

  @JvmStatic
  fun getNavigatorName(navigatorClass: Class<*>): String {
    val names = NavigatorCache.navigatorNames
    var name = names[navigatorClass]
    // A class missing from the map takes its name from the annotation. A missing or empty value
    // throws IllegalArgumentException and nothing is cached.
    if (name == null) {
      val annotation = navigatorClass.getAnnotation(NavigatorName::class.java)
      name = annotation?.value
      require(!name.isNullOrEmpty()) { "No @Navigator.Name annotation found for ${navigatorClass.simpleName}" }
      names[navigatorClass] = name
    }
    return name
  }

  /**
   * Synchronized so that two threads cannot each create a resolver and overwrite each other's
   * cache.
   */
  @JvmStatic
  @Synchronized
  fun getNavigator(key: NavigatorKey): Navigator {
    val resolver = cache ?: Resolver<NavigatorKey, Navigator>(2).also { cache = it }
    return resolver.resolve(key)
  }
}
