package app.events.steps

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.attachments.EventCreateViewModel
import app.entity.AddressGalleryViewEntity
import app.entity.FileInformationViewEntity
import app.map.events2.ItemUriMapper
import app.map.events2.ResultUriMapper

/**
 * Creates a `LazyColumn` content set for [EventRow] or [FileRow].
 *
 * It selects the right composable based on [kind].
 *
 * @param kind The kind used for row content: 0 for [EventRow], 1 for [FileRow].
 * @param items The list of items to display as rows in the `LazyColumn`.
 * @param onItemClick A callback set to use on a [AddressGalleryViewEntity] or
 * [FileInformationViewEntity] when its corresponding row is activated.
 * @param viewModel The [EventCreateViewModel] used across composables.
 */
class ListItemContent(
    private val kind: Int,
    private val items: List<Any>,
    private val onItemClick: (Any) -> Unit,
    private val viewModel: EventCreateViewModel
) {
    /**
     * Renders the row for the item at [index], chosen by [kind].
     *
     * Even rows get a wider start padding, odd rows a wider end padding.
     *
     * @param index The position of the item in the list.
     */
    @Composable
    fun ItemScope.invoke(index: Int) {
        // Index 0 is even, so row 0 gets 16 dp start and 4 dp end, row 1 gets 4 dp start and 16 dp
        // end.
        val isEven: Boolean = index % 2 == 0
        when (kind) {
            0 -> {
                // When kind is 0, every item must be an AddressGalleryViewEntity or this cast
                // throws; any nonzero kind takes the file branch.
                val item: AddressGalleryViewEntity = items[index] as AddressGalleryViewEntity
                val modifier: Modifier = Modifier.padding(
                    start = if (isEven) 16.dp else 4.dp,
                    end = if (isEven) 4.dp else 16.dp
                )
                // Keyed on callback and item, so the mapper is rebuilt only when either changes
                // across recompositions.
                val clickCallback: (Any) -> Unit =
                    remember(onItemClick, item) { ItemUriMapper(onItemClick, item, 1) }
                // Keyed only on viewModel: the callback receives the item as its argument, so it
                // does not depend on this row's item.
                val reportCallback: (Any) -> Unit =
                    remember(viewModel) { ForwardingCallback(viewModel, 0) }

                EventRow(modifier, item, clickCallback, reportCallback)
            }

            else -> {
                // When kind is nonzero, every item must be a FileInformationViewEntity or this
                // cast throws.
                val fileInformationViewEntity: FileInformationViewEntity =
                    items[index] as FileInformationViewEntity
                val modifier2: Modifier = Modifier.padding(
                    start = if (isEven) 16.dp else 4.dp,
                    end = if (isEven) 4.dp else 16.dp
                )
                val clickCallback: (Any) -> Unit =
                    remember(onItemClick, fileInformationViewEntity) { ResultUriMapper(onItemClick, fileInformationViewEntity, 1) }
                val reportCallback: (Any) -> Unit =
                    remember(viewModel) { ForwardingCallback(viewModel, 1) }
                FileRow(modifier2, fileInformationViewEntity, clickCallback, reportCallback)
            }
        }
    }

}
