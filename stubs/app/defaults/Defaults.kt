// Stands in for the default value of a copied library's composition local under the name the
// app's merged lambdas use (R8 moved it; the library is not in the tree). Nothing in the app reads
// it.
package app.defaults

object Defaults {
    /** The default value. */
    val value: Any get() = this
}
