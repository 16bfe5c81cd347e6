package app.ui3

/** The null checks under the class name Java callers use (AppUtilsKt.isNull). */
object AppUtilsKt {
    @JvmStatic
    fun isNull(anyType: Any?): Boolean = anyType == null
}
