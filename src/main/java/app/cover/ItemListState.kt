package app.cover

/**
 * The profile's covers in display order.
 */
data class ItemListState(
    val items: List<CoverInformationViewEntity>,
)
