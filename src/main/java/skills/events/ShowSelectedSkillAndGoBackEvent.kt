/*
 * Dialog event carrying the information entity of one selected skill.
 */
package skills.events

import skill.entity.SkillInformationViewEntity

data class ShowSelectedSkillAndGoBackEvent(
    val skillInformationViewEntity: SkillInformationViewEntity
) : DialogEvent()
