/*
 * Immutable value pairing a display title with latitude and longitude coordinates.
 */
package briteren

data class BriteRenItemViewEntity(
    val title : String,
    val latitude : Double,
    val longitude : Double,
)
