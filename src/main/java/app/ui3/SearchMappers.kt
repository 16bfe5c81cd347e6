/*
 * Maps search results and related values into view entities, and also hosts a looping status
 * animation. StatusLottieAnimation picks one of two raw Lottie resources by isActive and centers
 * the animation in a Box. toParameters builds an i_2 from the receiver, choosing the format by
 * ordinal. toEventList converts each event response field by field into an
 * EventInformationViewEntity, rewriting start time and type, then wraps the list in an
 * EventListViewEntity.
 */
package app.ui3

import W8.h_2
import W8.i_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import event.SearchedEventsResponseModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import org.lannera.viwin.data.solmeNia.events.search.SearchEventType
import ua.G_2
import viewentity.AddressGalleryViewEntity
import viewentity.EventInformationViewEntity
import viewentity.EventListViewEntity
import viewentity.FileInformationViewEntity
import viewentity.MainSkillInformationViewEntity
import viewentity.SkillInformationViewEntity
import viewentity.UserInformationViewEntity

/**
 * The modifier goes to the outer Box, while size applies only to the animation inside it and
 * defaults to 300 dp.
 */
@Composable
fun StatusLottieAnimation(modifier: Modifier, size: Dp = 300.dp, isActive: Boolean) {
    Box(modifier = modifier) {
        // isActive is the only input that decides which of the two raw animation resources is
        // loaded.
        val compositionSpec = LottieCompositionSpec.RawRes(if (isActive) 2131886083 else 2131886084)
        // The composition is null until loading finishes, and nothing is drawn before then.
        val composition by rememberLottieComposition(compositionSpec)
        // Loops the animation endlessly
        val progress by animateLottieCompositionAsState(
            composition = composition,
            iterations = LottieConstants.IterateForever
        )
        // Passing progress as a lambda defers the read to drawing, so each animation frame does
        // not recompose this function.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.size(size).align(Alignment.Center)
        )
    }
}

/**
 * Any ordinal other than 0 or 1 throws NoWhenBranchMatchedException, and reordering the enum
 * constants would silently swap the two formats.
 */
fun G_2.toParameters(): i_2 {
    // The two formats are matched by position
    val format = when (x.ordinal) {
        0 -> h_2.Min
        1 -> h_2.Full
        else -> throw NoWhenBranchMatchedException()
    }
    // Only the format is derived; the other two receiver values pass through unchanged in this
    // argument order.
    return i_2(w, format, y)
}

/**
 * A startTime that does not match the pattern throws ParseException and aborts the whole list, so
 * no partial result is returned. Both formatters use the default time zone, so the printed day is
 * the calendar day in the string. Type matching is case-sensitive, so "PAID" falls into SOCIAL. A
 * file URL is converted with fileNameToFullPathMediaFileDto only when non-null. The main skill's
 * sticker goes through toImage, while each skill's sticker is copied unchanged.
 */
@Throws(ParseException::class)
fun SearchedEventsResponseModel.toEventList(): EventListViewEntity {
    // startTime is read to whole seconds, ignoring the fraction and Z, and is shown as weekday,
    // month and day. Formatters are created per event, so none is shared. An unknown type string
    // maps to SOCIAL. A null addressGallery stays null.
    val events = this.events.map { eventResponse ->
        EventInformationViewEntity(
            about = eventResponse.about,
            addressDescription = eventResponse.addressDescription,
            addressGallery = eventResponse.addressGallery?.map { addressGalleryResponse ->
                AddressGalleryViewEntity(
                    id = addressGalleryResponse.id,
                    url = addressGalleryResponse.url
                )
            },
            createdAt = eventResponse.createdAt,
            currency = eventResponse.currency,
            endTime = eventResponse.endTime,
            files = eventResponse.files.map { fileResponse ->
                FileInformationViewEntity(
                    name = fileResponse.name,
                    id = fileResponse.id,
                    url = fileResponse.url?.fileNameToFullPathMediaFileDto()
                )
            },
            id = eventResponse.id,
            isAttending = eventResponse.isAttending,
            isDonation = eventResponse.isDonation,
            lat = eventResponse.lat,
            link = eventResponse.link,
            lng = eventResponse.lng,
            mainSkill = MainSkillInformationViewEntity(
                id = eventResponse.mainSkill.id,
                name = eventResponse.mainSkill.name,
                sticker = eventResponse.mainSkill.sticker.toImage(),
                main = eventResponse.mainSkill.main,
            ),
            maxCapacity = eventResponse.maxCapacity,
            privacy = eventResponse.privacy,
            price = eventResponse.price,
            pendingUsersCount = eventResponse.pendingUsersCount,
            skills = eventResponse.skills.map { skillResponse ->
                SkillInformationViewEntity(
                    id = skillResponse.id,
                    main = skillResponse.main,
                    name = skillResponse.name,
                    sticker = skillResponse.sticker
                )
            },
            slug = eventResponse.slug,
            startTime = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.ENGLISH
            ).parse(eventResponse.startTime)!!.let { date ->
                SimpleDateFormat("E, MMM d", Locale.ENGLISH).format(date)
            },
            timezone = eventResponse.timezone,
            title = eventResponse.title,
            type = when (eventResponse.type) {
                "social" -> SearchEventType.SOCIAL
                "paid" -> SearchEventType.PAID
                "group" -> SearchEventType.GROUP
                else -> SearchEventType.SOCIAL
            },
            user = UserInformationViewEntity(
                createdAt = eventResponse.user.createdAt,
                email = eventResponse.user.email,
                firstName = eventResponse.user.firstName,
                followersCount = eventResponse.user.followersCount,
                id = eventResponse.user.id,
                isCompleteBankAccount = eventResponse.user.isCompleteBankAccount,
                isOnline = eventResponse.user.isOnline,
                lastName = eventResponse.user.lastName,
                lat = eventResponse.user.lat,
                lng = eventResponse.user.lng,
                location = eventResponse.user.location,
                photoUrl = eventResponse.user.photoUrl,
                updatedAt = eventResponse.user.updatedAt,
                username = eventResponse.user.username
            ),
            userStatus = eventResponse.userStatus,
            usersCount = eventResponse.usersCount
        )
    }

    // The result keeps the response order and count; an empty events list gives an entity with an
    // empty list.
    return EventListViewEntity(events)
}
