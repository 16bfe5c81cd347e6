package app.feature.ui

/** Sizes of the cover editor's items: the corner radius of a cover's overlay, in dp. */
internal object EditorDimens {
    const val cornerRadius: Float = 10f
}
