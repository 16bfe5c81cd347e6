// Stands in for the R8-renamed content state of the copied payment-sheet bottom sheet: only whether
// the content blocks dismissal.
package app.sheet

class SheetContentState(val isBlocking: Boolean)
