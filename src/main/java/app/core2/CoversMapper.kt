package app.core2

import app.cover.CoverInformationViewEntity
import app.cover.ItemListState
import cover.CoversResponseModel

/**
 * Any nonzero main value marks the main cover; urls are upgraded to https.
 */
fun CoversResponseModel.mapResponse(): ItemListState = ItemListState(
    items = coverInformationResponseModels.map { cover ->
        CoverInformationViewEntity(
            coverId = cover.fileId.toString(),
            isMainCover = cover.main != 0,
            url = cover.url.replace("http://", "https://"),
        )
    }
)
