/*
 * Converts between sp and dp through a table of paired points: convertSpToDp reads the sp array as
 * inputs and the dp array as outputs, and convertDpToSp swaps the two, with both handing the
 * lookup to SettingsViewModel.interpolate. Equality, hashing and text use the array contents.
 */
package font.scale

import app.ui.screens.SettingsViewModel

class FontScaleConverter
constructor(fromSpValues: FloatArray, toDpValues: FloatArray) : ScaleConverter {
  private val fromSpValues: FloatArray
  private val toDpValues: FloatArray

  /*
   * fromSpValues and toDpValues are two parallel arrays of equal, nonzero length
   * that map sp values to dp values index by index.
   */
  init {
    // Mismatched or empty arrays throw before any field is set. Accepted arrays are stored by
    // reference, so later writes by the caller change the conversions and the hash.
    if (fromSpValues.size != toDpValues.size || fromSpValues.size == 0) {
      throw IllegalArgumentException("Array lengths must match and be nonzero")
    }
    this.fromSpValues = fromSpValues
    this.toDpValues = toDpValues
  }

  override fun convertDpToSp(dp: Float): Float {
    return SettingsViewModel.interpolate(dp, toDpValues, fromSpValues)
  }

  override fun convertSpToDp(sp: Float): Float {
    return SettingsViewModel.interpolate(sp, fromSpValues, toDpValues)
  }

  override fun equals(o: Any?): Boolean {
    if (this === o) {
      return true
    }
    if (o == null) {
      return false
    }
    if (o !is FontScaleConverter) {
      return false
    }
    return fromSpValues.contentEquals(o.fromSpValues) && toDpValues.contentEquals(o.toDpValues)
  }

  override fun hashCode(): Int {
    var result = 31 * fromSpValues.contentHashCode()
    result += toDpValues.contentHashCode()
    return result
  }

  override fun toString(): String {
    return "FontScaleConverter{" +
        "fromSpValues=" + fromSpValues.contentToString() +
        ", toDpValues=" + toDpValues.contentToString() +
        '}'
  }
}
