/*
 * Bundles a title, two icon values and an optional route into one immutable value with data-class
 * equality.
 */
package app.navigation7

import app.navigation6.Route
import b1.a_2

data class BottomNavigationItemInformation(
    val title : String ,
    val normalIcon : a_2,
    val fillIcon : a_2,
    val route: Route?
)
