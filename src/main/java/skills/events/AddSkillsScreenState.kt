/*
 * Add-skills screen state: nullable skills entity plus loading, save-button and bulk-update flags.
 */
package skills.events

import skill.entity.SkillsViewEntity

data class AddSkillsScreenState(
    @JvmField val skillsViewEntity: SkillsViewEntity?,
    val informationFetcherLoading: Boolean,
    val isSaveButtonEnabled: Boolean,
    val isBulkUpdateOnSkills: Boolean,
)
