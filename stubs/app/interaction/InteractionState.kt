// Stands in for Compose foundation's interaction source as the app's compiled screens name it.
package app.interaction

typealias InteractionState = androidx.compose.foundation.interaction.MutableInteractionSource
