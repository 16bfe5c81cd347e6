/*
 * Turns a two-argument callback into navigation. The constructor's kind picks the destination, and
 * invoke casts its untyped arguments to the types that destination needs before calling the
 * NavController. Kind 0 opens the certificate list; every other kind opens event management with a
 * nested event list route.
 */
package app.navigation5

import androidx.navigation.NavController
import app.navigation2.NavRoute
import app.navigation2.ShowAllEvents
import kotlinx.serialization.json.Json
import org.lannera.viwin.data.solmeNia.certificates.CertificateType
import org.lannera.viwin.data.solmeNia.profile.profile.ProfileCertificateType
import org.lannera.viwin.data.viewModelEntries.normal.events.list.EventListType

class NavigateWithTypeAndUsername(
    private val navigator: NavController,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(first: Any?, second: Any?): Unit = when (kind) {
        0 -> navigator.navigate(
            route = ShowAllCertificates(
                // Profile certificate types map one-to-one onto certificate list types
                when (first as ProfileCertificateType) {
                    ProfileCertificateType.SPORT -> CertificateType.SPORT
                    ProfileCertificateType.PERSONAL -> CertificateType.PERSONAL
                    ProfileCertificateType.EDUCATIONAL -> CertificateType.EDUCATIONAL
                },
                second as String
            )
        )

        else -> navigator.navigate(
            route = EventManagement(
                screenRoute = Json.encodeToString(
                    serializer = NavRoute.serializer(),
                    value = ShowAllEvents(
                        first as EventListType,
                        second as String
                    )
                )
            )
        )

    }
}
