// Stands in for Play services' dynamic module handle (the ML Kit barcode module the scanner names):
// the module is always the bundled stand-in (stubs/scanner).
package app.ui3

class ModuleHandle(@JvmField val name: String)

object HandlerFactory {
    @JvmStatic
    fun getHandle(name: String): ModuleHandle = ModuleHandle(name)
}
