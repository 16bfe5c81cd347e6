/*
 * Serializable navigation route holding only an EventNavigationSource, encoded under the fixed
 * serial name "AddSkillsScreen".
 */
package app.navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.lannera.viwin.ui.normal.events.EventNavigationSource

@Serializable
@SerialName("AddSkillsScreen")
data class AddSkillsScreen(
    val eventNavigationSource: EventNavigationSource
) : NavRoute()
