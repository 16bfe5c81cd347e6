// Stands in for the R8-renamed toggle state of the copied payment-sheet rows: only whether it is on.
package app.continuation

class ToggleState(val isOn: Boolean)
