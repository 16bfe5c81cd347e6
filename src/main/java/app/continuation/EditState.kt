/*
 * Holds whether editing is active and allowed, plus the edit-icon callback, and prints itself
 * under the name Maybe.
 */
package app.continuation

data class EditState(
    val isEditing: Boolean,
    val canEdit: Boolean,
    val onEditIconPressed: () -> Unit,
) {
    override fun toString(): String =
        "Maybe(isEditing=$isEditing, canEdit=$canEdit, onEditIconPressed=$onEditIconPressed)"
}
