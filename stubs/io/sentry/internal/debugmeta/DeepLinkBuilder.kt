// Stands in for an R8-merged class that R8 parked in Sentry's package io.sentry.internal.debugmeta:
// with kind 19 it is the navDeepLink { } builder of androidx.navigation (y = uriPattern, x = the
// link spec handed to NavDeepLink).
package io.sentry.internal.debugmeta

@Suppress("UNUSED_PARAMETER")
class c_2(kind: Int) {
    @JvmField
    var y: String? = null

    @JvmField
    val x: Gd.t_2 = Gd.t_2()
}
