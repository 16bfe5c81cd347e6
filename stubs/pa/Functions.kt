/*
 * Stand-in for the R8-renamed package `pa` (a Kotlin function type) as the hobbies screen's
 * ServerError uses it: e_2 is the type of its button actions, which the screen runs with no
 * arguments.
 */
package pa

typealias e_2 = () -> Unit
