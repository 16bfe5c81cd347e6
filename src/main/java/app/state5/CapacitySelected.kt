/*
 * Holds a selected capacity amount, kept as text rather than a number.
 */
package app.state5

data class CapacitySelected(
    val amount: String
)
