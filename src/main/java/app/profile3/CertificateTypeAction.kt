/*
 * Turns an integer selector into a certificate type and hands it, with the viewed profile's
 * username, to the callback: 0 gives SPORT, 1 PERSONAL, any other value EDUCATIONAL; a null
 * username throws.
 */
package app.profile3

import app.ui2.OthersProfileHomeState
import org.lannera.viwin.data.solmeNia.profile.profile.ProfileCertificateType

class CertificateTypeAction(
    private val viewModel: Int,
    private val history: OthersProfileHomeState,
    private val state: (ProfileCertificateType, String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (viewModel) {
            0 -> state(ProfileCertificateType.SPORT, history.profileUsername!!)
            1 -> state(ProfileCertificateType.PERSONAL, history.profileUsername!!)
            else -> state(ProfileCertificateType.EDUCATIONAL, history.profileUsername!!)
        }
    }
}
