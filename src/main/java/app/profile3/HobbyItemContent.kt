/*
 * Renders one hobby as a disabled, read-only, single-line labeled field, with the hobby's name as
 * the label and its sticker as the right icon, padded 6dp at the end; the animation scope receiver
 * is unused.
 */
package app.profile3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.profile.ProfileHobbyInformationViewEntity
import app.ui3.LabeledTextField

val HobbyItemContent: @Composable AnimatedContentScope.(ProfileHobbyInformationViewEntity) -> Unit = { hobby ->
    LabeledTextField(
        modifier = Modifier.padding(end = 6.dp),
        label = hobby.name,
        rightIcon = hobby.sticker,
        enabled = false,
        readOnly = true,
        isError = false,
        singleLine = true
    )
}
