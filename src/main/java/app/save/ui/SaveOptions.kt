package app.save.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.ChipButton
import kotlinx.coroutines.CoroutineScope
import settings.state.ProfileSkillsSettingScreenState
import skill.entity.SkillInformationViewEntity
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The skills as chips, "sticker name". A tap selects or clears one; at nine selected the others
 * are disabled (see [ToggleSkillContinuation]).
 */
@Composable
internal fun SaveOptions(state: State<ProfileSkillsSettingScreenState>, viewModel: SaveViewModel) {
    state.value.skillsViewEntity?.skills?.forEach { skill ->
        ChipButton(
            modifier = Modifier.padding(end = 8.dp, bottom = 8.dp),
            text = "${skill.sticker} ${skill.name}",
            isSelected = skill.isSelected,
            isEnabled = skill.isEnabled,
            skipColorAnimation = false,
            onClick = { viewModel.onSkillClicked(skill) }
        )
    }
}

/** A skill chip's tap: [ToggleSkillContinuation] flips it and emits the new state. */
@Suppress("UNCHECKED_CAST")
internal fun SaveViewModel.onSkillClicked(skill: SkillInformationViewEntity) =
    launchInContext(EmptyCoroutineContext, ToggleSkillContinuation(this, skill, null) as suspend CoroutineScope.() -> Unit)
