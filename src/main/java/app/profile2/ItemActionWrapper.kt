/*
 * Turns a certificate-opening action into a listener over achievements. For every kind, invoke
 * ignores its argument and sends ShowCertificateDetails built from the stored item's certificateId
 * as a string.
 */
package app.profile2

import app.navigation5.ShowCertificateDetails
import app.profile.ProfileAchievementViewEntity

class ItemActionWrapper(
    val action: (ShowCertificateDetails) -> Unit,
    val item: ProfileAchievementViewEntity,
    val kind: Int,
) : (ProfileAchievementViewEntity) -> Unit {
    override fun invoke(achievement: ProfileAchievementViewEntity) {
        when (kind) {
            0 -> action(ShowCertificateDetails(item.certificateId.toString()))
            1 -> action(ShowCertificateDetails(item.certificateId.toString()))
            else -> action(ShowCertificateDetails(item.certificateId.toString()))
        }
    }
}
