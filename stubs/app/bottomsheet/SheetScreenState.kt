// Stands in for the R8-renamed state of the copied payment-sheet bottom sheet: only what the sheet's
// hide check reads (whether a step is running, which forbids hiding the sheet).
package app.bottomsheet

enum class SheetStatus { Active }

class SheetScreenState(val status: SheetStatus)
