// Stands in for the R8-renamed name of the Compose Material bottom sheet's value (androidx.compose.material
// ModalBottomSheetValue: Hidden, Expanded, HalfExpanded), as the copied sheet lambdas call it.
package app.material

typealias SheetPosition = androidx.compose.material.ModalBottomSheetValue
