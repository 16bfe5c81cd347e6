/*
 * Adapts one untyped callback value into the argument a screen action expects, with the integer
 * size picking the conversion. Each case casts the value and may wrap it in a route, destination
 * or intent object before forwarding it to actionCallback. A value of the wrong type throws
 * ClassCastException. Every branch except 1 throws NullPointerException when actionCallback is
 * null. Sizes outside 0 to 19 ignore the value and send a new ClickIntent.
 */
package app.map2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import destinations.CertificatesDestination
import destinations.EventManagementDestination
import eventinfo.EventInformation
import groups.Group
import inputs.TextInput
import kotlinx.serialization.json.Json
import listitems.ListItem
import media.MediaFile
import mediaactions.OpenMediaAction
import memberinfo.MemberInformation
import org.lannera.viwin.data.solmeNia.certificates.CertificateType
import org.lannera.viwin.data.solmeNia.profile.profile.ProfileCertificateType
import org.lannera.viwin.data.viewModelEntries.normal.events.list.EventListType
import results.OperationResult
import routes.EventDetailsRoute
import routes.EventListRoute
import routes.EventManagementRoute
import screenintents.ClickIntent
import screenintents.GroupIntent
import screenintents.ListItemIntent
import screenintents.SelectionIntent
import selections.Selection

/** Converts the incoming value into what [actionCallback] expects; the conversion is chosen by [size]. */
class CallbackMapper(
    private val size: Int,
    private val actionCallback: ((Any?) -> Unit)?
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (size) {
            0 -> {
                val coordinates = value as LayoutCoordinates
                // Example: a 200 by 100 element at window position (40, 60) yields an anchor of
                // (140, 160).
                val width = coordinates.size.width.toFloat()
                val height = coordinates.size.height.toFloat()
                // Bottom centre of the measured element
                val anchor = Offset(
                    width / 2 + coordinates.positionInWindow().x,
                    coordinates.positionInWindow().y + height
                )
                actionCallback!!(anchor)
            }
            1 -> {
                // Unlike the other branches, this one does nothing when actionCallback is null.
                actionCallback?.invoke(value as OperationResult)
            }
            2 -> {
                actionCallback!!(value as String)
            }
            3 -> {
                actionCallback!!(TextInput(value as String))
            }
            4 -> {
                actionCallback!!(value as String)
            }
            5 -> {
                actionCallback!!(value as String)
            }
            6 -> {
                actionCallback!!(value as String)
            }
            7 -> {
                actionCallback!!(EventListRoute(value as EventListType, null))
            }
            8 -> {
                val information = value as EventInformation
                // The id is passed in its string form, so the route carries text rather than the
                // original id type.
                actionCallback!!(EventDetailsRoute(information.id.toString()))
            }
            9 -> {
                // The enum constants are mapped by matching names. Because this when is an
                // exhaustive expression, adding a ProfileCertificateType constant stops
                // compilation until a branch is added for it.
                val type = when (value as ProfileCertificateType) {
                    ProfileCertificateType.SPORT -> CertificateType.SPORT
                    ProfileCertificateType.PERSONAL -> CertificateType.PERSONAL
                    ProfileCertificateType.EDUCATIONAL -> CertificateType.EDUCATIONAL
                }
                actionCallback!!(CertificatesDestination(type, null))
            }
            10 -> {
                val mediaFile = value as MediaFile
                actionCallback!!(OpenMediaAction(mediaFile.uri, mediaFile.name))
            }
            11 -> {
                actionCallback!!(value as String)
            }
            12 -> {
                val route = value as EventManagementRoute
                // The route is serialized to a JSON string with its generated serializer, so it
                // travels as a single text argument.
                actionCallback!!(
                    EventManagementDestination(Json.encodeToString(EventManagementRoute.serializer(), route))
                )
            }
            13 -> {
                val route = value as EventManagementRoute
                actionCallback!!(
                    EventManagementDestination(Json.encodeToString(EventManagementRoute.serializer(), route))
                )
            }
            14 -> {
                val route = value as EventManagementRoute
                actionCallback!!(
                    EventManagementDestination(Json.encodeToString(EventManagementRoute.serializer(), route))
                )
            }
            15 -> {
                val information = value as MemberInformation
                // The details route uses the id of the member's entry, in string form.
                actionCallback!!(EventDetailsRoute(information.entry.id.toString()))
            }
            16 -> {
                val information = value as MemberInformation
                actionCallback!!(EventDetailsRoute(information.entry.id.toString()))
            }
            17 -> {
                // The nullable cast lets a null value through, producing an intent with no
                // selection.
                actionCallback!!(SelectionIntent(value as Selection?))
            }
            18 -> {
                actionCallback!!(ListItemIntent(value as ListItem))
            }
            19 -> {
                actionCallback!!(GroupIntent(value as Group))
            }
            else -> {
                // The incoming value is ignored here, including null.
                actionCallback!!(ClickIntent())
            }
        }
    }
}
