/*
 * A top-level route to one professional experience, found by its id, with a parent id that
 * defaults to null.
 */
package app.navigation5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "org.lannera.viwin.ui.core.ScreenNavigationInformation.ShowExperienceDetails")
data class ShowExperienceDetails(val id: String, val parentId: String? = null) : Screen() {
    companion object
}
