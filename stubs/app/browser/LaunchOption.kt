// Stands in for a launch option of a copied browser/custom-tab library class under the name the
// app's merged lambdas use (R8 moved it; the library is not in the tree). Only what the app's
// merged lambda builds: the option from its int code. Nothing in the app reads it.
package app.browser

/** A launch option, by its int code. */
class LaunchOption(val code: Int)
