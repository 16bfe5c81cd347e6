/*
 * Serializable Screen route carrying an optional incomingUsername string as its navigation
 * argument.
 */
package app.navigation5

import kotlinx.serialization.Serializable

@Serializable
data class ShowAllProfessionalExperiences(
    val incomingUsername:String?
):Screen(){
    companion object
}
