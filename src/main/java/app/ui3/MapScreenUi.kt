/*
 * Holds two unrelated helpers: a composable that draws one form section element inside a Section
 * with its localized error text, and a parser that finds a metadata block in a font file held in a
 * mapped buffer. The composable collects the element controller's `secondary` flow as state, so
 * the error text updates whenever that flow emits. The parser walks a big-endian table directory
 * to the metadata table and then to its data maps. It returns a MetadataTable pointing at the
 * little-endian flatbuffer root it finds there. It throws IOException if the table count is out of
 * range or no matching entry exists.
 */
package app.ui3
import org.lannera.viwin.R

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mapbox.geojson.Point
import app.map.markers.MapViewModel
import app.map.events.GeocodingItemViewEntity
import app.map.markers.backEvent
import app.map.markers.dialogConfirmButtonEvent
import app.map.markers.dialogDismissButtonEvent
import app.map.markers.openDialogScreenEvent
import app.map.markers.confirmSelectedLocation
import app.map.markers.hideSearchBottomSheet
import app.map.markers.onMapCenterChanged
import app.map.markers.showSearchBottomSheet
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor

object MapScreenUi {
    @Composable
    fun DisplayElement(
        isFormSubmitted: Boolean,
        element: SectionElement,
        errorIds: Set<Any>,
        menuExpanderController: TextFieldController?,
        modifier: Modifier,
        nextDirection: Int = 6,
        previousDirection: Int = 5
    ) {
        // The element is drawn only when its identifier is absent from errorIds; when it is
        // present the composable emits nothing at all.
        val errorIsActive = !errorIds.contains(element.identifier)

        if (errorIsActive) {
            val controller = element.controller
            val currentError by controller.secondary.collectAsState()
            // A null error gives null text; with formatArgs the message resource is formatted with
            // them spread as varargs, otherwise the plain resource string is used.
            val errorText = currentError?.let {
                it.formatArgs?.let { args ->
                    stringResource(it.messageResId, *args)
                } ?: stringResource(it.messageResId)
            }
            // `controller.primary` is passed through an unchecked cast to Int?, so its runtime
            // value must be an Int or null or the cast throws.
            Section(
                controller.primary as Int?,
                errorText,
                modifier,
                false
            ) {
                SectionElementContent(
                    element,
                    isFormSubmitted,
                    errorIds,
                    menuExpanderController,
                    nextDirection,
                    previousDirection
                )
            }
        }
    }

    @Throws(IOException::class)
    fun readMetadata(
        byteBuffer: MappedByteBuffer
    ): MetadataTable {
        // Working on a duplicate gives an independent position and byte order, so the caller's
        // buffer state is not moved by the reads below.
        val buffer = byteBuffer.duplicate()
        buffer.order(ByteOrder.BIG_ENDIAN)

        // skip the font version
        (buffer as Buffer).position(buffer.position() + 4)

        // Masking with 0xffff reads the count as unsigned: a stored short of -1 becomes 65535 and
        // is rejected by the limit check.
        val tableEntryCount = buffer.short.toInt() and 0xffff

        // more than 100 tables is treated as unreadable
        if (tableEntryCount > 100) {
            throw IOException("Cannot read metadata.")
        }

        // skip 6 bytes of the header
        (buffer as Buffer).position(buffer.position() + 6)

        // look for the "meta" table
        var offset: Long = -1
        // With 4 bytes of version, 2 of count and 6 skipped, the directory starts at byte 12, and
        // each record is 16 bytes: tag, checksum, offset, length.
        for (i in 0 until tableEntryCount) {
            val tableEntryTag = buffer.int
            // skip 4 bytes - checksum
            (buffer as Buffer).position(buffer.position() + 4)
            // The offset is widened to an unsigned long so values with the top bit set do not turn
            // negative.
            val tableEntryOffset = buffer.int.toLong() and 0x00000000ffffffffL
            // skip 4 bytes - length
            (buffer as Buffer).position(buffer.position() + 4)

            if (0x6d657461 == tableEntryTag) {
                offset = tableEntryOffset
                break
            }
        }

        // An offset of -1 means no directory record matched, and control falls through to the
        // final throw. The jump below sets the position to exactly `offset`, as an absolute
        // position in the file.
        if (offset != -1L) {
            // Jump to the "meta" table
            (buffer as Buffer).position(buffer.position() + (offset - buffer.position()).toInt())

            // skip 12 bytes of the table header
            (buffer as Buffer).position(buffer.position() + 12)

            // After the 12-byte header, each data map record is 12 bytes: tag, offset and length.
            // Each offset is relative to the start of the meta table.
            val dataMapCount = buffer.int.toLong() and 0x00000000ffffffffL

            var i = 0
            // Only the first data map with a matching tag is used; the method returns from inside
            // the loop.
            while (i < dataMapCount) {
                val dataMapTag = buffer.int
                val dataOffset = buffer.int.toLong() and 0x00000000ffffffffL
                // skip the data length
                buffer.int

                // only the "Emji" and "emji" entries hold the metadata
                if (0x456d6a69 != dataMapTag && 0x656d6a69 != dataMapTag) {
                    i++
                    continue
                }

                (buffer as Buffer).position((dataOffset + offset).toInt())

                val metadataTable = MetadataTable()

                // the metadata is a little endian flatbuffer whose first 4 bytes point to the root table
                buffer.order(ByteOrder.LITTLE_ENDIAN)
                // The absolute getInt reads the root offset without advancing the position, so
                // tablePosition is measured from the start of the data.
                val rootOffset = buffer.getInt(buffer.position())

                val tablePosition = buffer.position() + rootOffset
                metadataTable.buffer = buffer
                metadataTable.offset = tablePosition

                // The int at the table start is a signed distance back to the vtable, so
                // subtracting it gives the vtable position.
                val vtableStart = tablePosition - buffer.getInt(tablePosition)
                metadataTable.vtableStart = vtableStart

                // The stored buffer stays in little-endian order with its position at the data
                // start, and later reads through MetadataTable depend on that.
                metadataTable.vtableSize = metadataTable.buffer!!.getShort(vtableStart).toInt()

                return metadataTable
            }
        }

        // Reached when no meta table was found or none of its data maps carried a matching tag.
        throw IOException("Cannot read metadata.")
    }
}
