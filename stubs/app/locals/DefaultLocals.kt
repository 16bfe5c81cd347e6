// Stands in for the default value and handler of a copied library's composition locals under the
// names the app's merged lambdas use (R8 moved them; the library is not in the tree). Nothing in
// the app reads them.
package app.locals

/** The default value of the local. */
object DefaultLocalValue

/** The default handler of the local. */
object DefaultLocalHandler
