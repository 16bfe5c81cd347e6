/*
 * Sealed base type that ErrorState, ServerErrorState and SnackBarState all extend.
 */
package app.errors2

sealed class ViewEffect
