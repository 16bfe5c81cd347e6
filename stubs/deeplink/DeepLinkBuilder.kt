// Stands in for the link spec of the navDeepLink { } builder under the name the shrunk code gave
// it (package deeplink); it is the holder Gd.t_2, whose x is the uri pattern.
package deeplink

/** The link spec (Gd.t_2). */
typealias DeepLinkBuilder = Gd.t_2

/** The uri pattern the NavDeepLink is made from. */
var Gd.t_2.uriPattern: String?
    get() = x
    set(value) {
        x = value
    }
