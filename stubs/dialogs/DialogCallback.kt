// Stands in for a renamed Kotlin function type: what a dialog's button runs (a Function0).
package dialogs

typealias DialogCallback = kotlin.Function0<Any?>
