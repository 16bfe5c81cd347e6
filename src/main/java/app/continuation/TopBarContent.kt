/*
 * Composable top-bar content that draws an edit button only when params.canEdit is true. It picks
 * one of two resource ids by isEditing and passes flag, offset and the edit-icon callback through
 * unchanged.
 */
package app.continuation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.core2.PaymentSheetComposables

class TopBarContent(
    val params: CounterKey,
    val flag: Boolean,
    val offset: Long,
) {

    @Composable
    fun invoke(topAppBarScope: RowScope) {
        if (params.canEdit) {
            val i = if (params.isEditing) 2131952448 else 2131952449
            PaymentSheetComposables.EditButton(i, flag, offset, params.onEditIconPressed)
        }
    }
}
