package app.skills

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.editor.FollowingsViewModel
import skills.events.AddSkillsScreenState

/** The skill picker's chips, one per skill; a click selects or clears the skill in [viewModel]. */
@Composable
fun SkillChips(state: AddSkillsScreenState, viewModel: FollowingsViewModel) {
    state.skillsViewEntity?.skills?.forEach { skill ->
        FilterChip(
            selected = skill.isSelected,
            onClick = { viewModel.onSkillClicked(skill) },
            label = { Text("${skill.sticker} ${skill.name}") },
            modifier = Modifier.padding(end = 8.dp),
            enabled = skill.isEnabled,
        )
    }
}
