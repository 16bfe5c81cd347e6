// Stands in for the R8-renamed surface of kotlinx.coroutines.internal (renamed to package Gd) and
// hands on to it; R8 also parked a navigation deep-link holder in this package.
package Gd

/**
 * kotlinx.coroutines.internal.ContextScope, the scope that rememberCoroutineScope hands out. The
 * class is internal to kotlinx.coroutines, so callers see it as the public CoroutineScope it is.
 */
typealias c_2 = kotlinx.coroutines.CoroutineScope

/**
 * The link spec inside the navDeepLink { } builder (io.sentry.internal.debugmeta.c_2): x is the uri
 * pattern that NavDeepLink is made from.
 */
class t_2 {
    @JvmField
    var x: String? = null
}
