/*
 * Immutable state for the skills settings screen, holding the loaded skills and loading and button
 * flags.
 */
package settings.state

import skill.entity.SkillsViewEntity

data class ProfileSkillsSettingScreenState(
    @JvmField val skillsViewEntity: SkillsViewEntity?,
    val informationFetcherLoading: Boolean,
    val isSubmitLoading: Boolean,
    val isSaveButtonEnabled: Boolean,
    val isBulkUpdateOnSkills: Boolean,
)
