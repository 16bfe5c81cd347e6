/*
 * Decodes length-prefixed fields from an Android Parcel and converts a map events response into
 * view entities. Each field starts with an int header, and readHeaderSize turns it into a payload
 * size that every reader relies on. Nullable readers treat size zero as an absent value, note the
 * start position, decode with the matching Parcel call, and then set the position to start plus
 * size, so the next header is read where the stated payload ends. Fixed-width readers instead
 * require the size to equal the primitive's width. readObjectHeader returns the end position of an
 * object's payload, and checkEnd compares the final position against that end.
 */
package app.ui3

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.parcel.ParcelException
import app.ui3.AppFonts
import map.view.EventInformationViewEntity
import map.view.FileInformationViewEntity
import map.view.MainSkillInformationViewEntity
import map.view.MapEventsViewEntity
import map.view.UserInformationViewEntity
import event.model.MapEventsResponseModel
import org.lannera.viwin.data.solmeNia.map.events.MapEventType
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Stateless helpers: all position state lives in the Parcel passed in, so calls must follow the
 * order of fields in the data.
 */
object ParcelCodec {

    /**
     * Takes the end value from readObjectHeader after an object's fields are consumed, and fails
     * unless the position is exactly on it. Stopping short fails as well as reading past it.
     */
    fun checkEnd(
        parcel: Parcel,
        end: Int,
    ) {
        if (parcel.dataPosition() != end) {
            throw ParcelException("Overread allowed size end=$end", parcel)
        }
    }

    /**
     * Compares two sizes the caller already has, without reading from the Parcel. The message
     * shows the size in decimal and in hex.
     */
    fun assertSize(
        parcel: Parcel,
        size: Int,
        expectedSize: Int,
    ) {
        if (size != expectedSize) {
            throw ParcelException(
                "Expected size $expectedSize got $size (0x" + Integer.toHexString(size) + ")",
                parcel,
            )
        }
    }

    // A size that fits into the upper 16 bits is packed into the header; otherwise it follows as an int.
    fun readHeaderSize(
        parcel: Parcel,
        header: Int,
    ): Int =
        if ((header and -0x10000) != -0x10000) {
            (header shr 16) and 0xFFFF
        } else {
            // Only a header whose upper 16 bits are all ones reaches this line. Examples: header
            // 0x00080003 yields 8 with nothing more read; header 0xFFFF0003 consumes the next int
            // as the size.
            parcel.readInt()
        }

    /**
     * Consumes the size (and the extra int when the header asks for it) before checking. On
     * success it returns Unit, which the fixed-width readers chain on with let.
     */
    fun readExpectedSize(
        parcel: Parcel,
        header: Int,
        expectedSize: Int,
    ): Unit = readHeaderSize(parcel, header)
        .let { size ->
            if (size != expectedSize) {
                throw ParcelException(
                    "Expected size $expectedSize got $size (0x" + Integer.toHexString(size) + ")",
                    parcel,
                )
            }
        }

    /**
     * Shared pattern for the nullable readers: size 0 returns null with no payload read. Otherwise
     * the position after the call is start plus size, whatever the platform reader consumed.
     */
    fun bundle(
        source: Parcel,
        header: Int,
    ): Bundle? =
        readHeaderSize(source, header)
            .takeIf { it != 0 }
            ?.let { size ->
                val start = source.dataPosition()

                val value = source.readBundle()
                // Realigns to the declared end of the field, so padding or extra bytes in the
                // payload do not shift the following header.
                source.setDataPosition(start + size)

                value
            }

    fun byteArray(
        source: Parcel,
        header: Int,
    ): ByteArray? =
        readHeaderSize(source, header)
            .takeIf { it != 0 }
            ?.let { size ->
                val start = source.dataPosition()

                // The array reads its own length prefix from inside the payload; the header size
                // only sets where reading resumes.
                val value = source.createByteArray()
                source.setDataPosition(start + size)

                value
            }

    fun intArray(
        source: Parcel,
        header: Int,
    ): IntArray? =
        readHeaderSize(source, header)
            .takeIf { it != 0 }
            ?.let { size ->
                val start = source.dataPosition()

                val value = source.createIntArray()
                source.setDataPosition(start + size)

                value
            }

    /**
     * Builds the list by hand: one count int, then that many ints, each boxed into the list.
     */
    fun integerArrayList(
        source: Parcel,
        header: Int,
    ): ArrayList<Int>? =
        readHeaderSize(source, header)
            .takeIf { it != 0 }
            ?.let { size ->
                val start = source.dataPosition()

                val items = ArrayList<Int>()
                // The count comes from the payload. A count of zero or less runs no iterations and
                // leaves an empty list.
                repeat(source.readInt()) {
                    items += source.readInt()
                }
                source.setDataPosition(start + size)

                items
            }

    /**
     * The caller supplies the creator, which reads the object's fields starting at the payload
     * start.
     */
    fun <T : Parcelable> parcelable(
        source: Parcel,
        header: Int,
        creator: Parcelable.Creator<T>,
    ): T? =
        readHeaderSize(source, header)
            .takeIf { it != 0 }
            ?.let { size ->
                val start = source.dataPosition()

                val value = creator.createFromParcel(source)
                source.setDataPosition(start + size)

                value
            }

    /**
     * Header size must be 4. Any nonzero int reads as true, so 1 and -1 both give true and 0 gives
     * false.
     */
    fun readBoolean(
        parcel: Parcel,
        header: Int,
    ): Boolean =
        readExpectedSize(
            parcel = parcel,
            header = header,
            expectedSize = Int.SIZE_BYTES,
        ).let {
            parcel.readInt() != 0
        }

    /**
     * Header size must be 8 bytes. Example: a header with upper bits 0x0004 throws "Expected size
     * 8 got 4 (0x4)".
     */
    fun readDouble(
        parcel: Parcel,
        header: Int,
    ): Double =
        readExpectedSize(
            parcel = parcel,
            header = header,
            expectedSize = Double.SIZE_BYTES,
        ).let {
            parcel.readDouble()
        }

    /**
     * Header size must be 4, then exactly one int is read. Unlike the nullable readers, it does
     * not reposition afterwards.
     */
    fun readInt(
        parcel: Parcel,
        header: Int,
    ): Int =
        readExpectedSize(
            parcel = parcel,
            header = header,
            expectedSize = Int.SIZE_BYTES,
        ).let {
            parcel.readInt()
        }

    /**
     * Header size must be 8. A mismatch throws before anything else is read.
     */
    fun readLong(
        parcel: Parcel,
        header: Int,
    ): Long =
        readExpectedSize(
            parcel = parcel,
            header = header,
            expectedSize = Long.SIZE_BYTES,
        ).let {
            parcel.readLong()
        }

    // Returns the position where the object ends.
    fun readObjectHeader(parcel: Parcel): Int =
        parcel.readInt()
            .let {
                // The header int is kept alongside the size because the tag check below uses the
                // header, not the size.
                readHeaderSize(
                    parcel = parcel,
                    header = it,
                ).let { size -> Pair(it, size) }
            }.let { (header, size) ->
                parcel.dataPosition()
                    .let { start ->
                        if (header.toChar() != '\u4f45') {
                            // The low 16 bits of the header (toChar keeps them) must equal the
                            // fixed object tag; otherwise decoding stops here.
                            throw ParcelException(
                                "Expected object header. Got 0x" + Integer.toHexString(header),
                                parcel,
                            )
                        }

                        // Start is taken after the size is read, so the end excludes the header
                        // and any separate size int. Example: start 12 and size 40 give end 52.
                        val end = size + start
                        // end < start catches Int overflow from a huge size. end > dataSize
                        // rejects an object that claims more bytes than the Parcel holds.
                        if (end < start || end > parcel.dataSize()) {
                            throw ParcelException("Size read is invalid start=$start end=$end", parcel)
                        }

                        end
                    }
            }

    /**
     * Same null-on-zero rule as the other nullable readers; the binder is read and then the
     * position jumps to the declared end.
     */
    fun readStrongBinder(
        parcel: Parcel,
        header: Int,
    ): IBinder? =
        readHeaderSize(
            parcel = parcel,
            header = header,
        ).takeIf { it != 0 }
            ?.let { size ->
                parcel.dataPosition()
                    .let { start ->
                        parcel.readStrongBinder()
                            .also {
                                // Runs as a side effect so the binder itself is still the result
                                // of the expression.
                                parcel.setDataPosition(start + size)
                            }
                    }
            }

    /**
     * Discards a field by advancing past its payload. A size of zero moves nothing beyond the
     * header and size already read.
     */
    fun skipField(
        parcel: Parcel,
        header: Int,
    ) = readHeaderSize(
        parcel = parcel,
        header = header,
    ).let { size ->
        parcel.setDataPosition(parcel.dataPosition() + size)
    }

    /**
     * Zero size gives null here. A nonzero payload can still yield null if readString finds a null
     * marker inside it.
     */
    fun string(
        source: Parcel,
        header: Int,
    ): String? =
        readHeaderSize(source, header)
            .takeIf { it != 0 }
            ?.let { size ->
                val start = source.dataPosition()

                val value = source.readString()
                source.setDataPosition(start + size)

                value
            }

    /**
     * Elements are typed nullable because the platform string array can hold null entries.
     */
    fun stringArray(
        source: Parcel,
        header: Int,
    ): Array<String?>? =
        readHeaderSize(source, header)
            .takeIf { it != 0 }
            ?.let { size ->
                val start = source.dataPosition()

                val value = source.createStringArray()
                source.setDataPosition(start + size)

                value
            }

    /**
     * Decodes a list of strings from the payload, then moves to the field's declared end.
     */
    fun stringArrayList(
        source: Parcel,
        header: Int,
    ): ArrayList<String>? =
        readHeaderSize(source, header)
            .takeIf { it != 0 }
            ?.let { size ->
                val start = source.dataPosition()

                val value = source.createStringArrayList()
                source.setDataPosition(start + size)

                value
            }

    /**
     * Elements may be null, matching how typed arrays mark empty slots.
     */
    fun <T : Parcelable> typedArray(
        source: Parcel,
        header: Int,
        creator: Parcelable.Creator<T>,
    ): Array<T?>? =
        readHeaderSize(source, header)
            .takeIf { it != 0 }
            ?.let { size ->
                val start = source.dataPosition()

                val value = source.createTypedArray(creator)
                source.setDataPosition(start + size)

                value
            }

    /**
     * Each element is built with the supplied creator, then the position moves to the field's
     * declared end.
     */
    fun <T : Parcelable> typedArrayList(
        source: Parcel,
        header: Int,
        creator: Parcelable.Creator<T>,
    ): ArrayList<T>? =
        readHeaderSize(source, header)
            .takeIf { it != 0 }
            ?.let { size ->
                val start = source.dataPosition()

                // The list's own count and null markers live inside the payload; size only bounds
                // where reading resumes.
                val value = source.createTypedArrayList(creator)
                source.setDataPosition(start + size)

                value
            }

    /**
     * Maps every event and its nested photos, skill and user field by field. The last four
     * constructor arguments are passed positionally as 0.0, 0.0, 0.0 and null. A date that does
     * not match the input pattern throws ParseException out of the whole conversion.
     */
    @Throws(ParseException::class)
    fun MapEventsResponseModel.toEventsModel(): MapEventsViewEntity =
        MapEventsViewEntity(
            events =
                events.map { event ->
                    EventInformationViewEntity(
                        id = event.id,
                        capTotal = event.capTotal,
                        photos =
                            event.photos.map { photo ->
                                FileInformationViewEntity(
                                    id = photo.id,
                                    type = photo.type,
                                    preview =
                                        photo.preview?.let { url ->
                                            MediaUrls.photoPreview(url)
                                        },
                                )
                            },
                        distance = event.distanceMeters,
                        isSubscribed = event.isFollow,
                        latitude = event.latitude,
                        longitude = event.longitude,
                        mainSkill =
                            event.mainSkill.let { skill ->
                                MainSkillInformationViewEntity(
                                    id = skill.id,
                                    name = skill.name,
                                    sticker = MediaUrls.sticker(skill.sticker),
                                    preview = skill.preview,
                                )
                            },
                        slug = event.slug,
                        date =
                            Locale.ENGLISH
                                .let {
                                    // Parses the event date as a local timestamp without zone,
                                    // using English rules; trailing text after the seconds is
                                    // ignored by parse.
                                    SimpleDateFormat(
                                        "yyyy-MM-dd'T'HH:mm:ss",
                                        it,
                                    ).parse(event.date)
                                }.let {
                                    // Reformats as an abbreviated weekday, month and day with no
                                    // year. Unrecognized type strings fall through to SOCIAL in
                                    // the mapping below.
                                    SimpleDateFormat(
                                        "E, MMM d",
                                        Locale.ENGLISH,
                                    ).format(it)
                                },
                        title = event.title,
                        type =
                            when (event.type) {
                                "social" -> MapEventType.SOCIAL
                                "group" -> MapEventType.GROUP
                                "paid" -> MapEventType.PAID
                                else -> MapEventType.SOCIAL
                            },
                        user =
                            event.user.let { user ->
                                UserInformationViewEntity(
                                    avatar = user.avatar,
                                    email = user.email,
                                    firstname = user.firstname,
                                    followedCnt = user.followedCnt,
                                    id = user.id,
                                    isCompleteBankInfo = user.isCompleteBankInfo,
                                    isOnline = user.isOnline,
                                    lastname = user.lastname,
                                    latitude = user.latitude,
                                    longitude = user.longitude,
                                    location = user.location,
                                    photo = user.photo,
                                    provider = user.provider,
                                    providerId = user.providerId,
                                    role = user.roleCode,
                                    username = user.username,
                                )
                            },
                    )
                },
            0.0,
            0.0,
            0.0,
            null,
        )
}
