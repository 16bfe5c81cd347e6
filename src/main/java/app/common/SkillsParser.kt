/*
 * Builds one view entity per response item, in the response's order.
 */
package app.common

import app.model.skill.SkillsResponseModel
import skill.entity.SkillInformationViewEntity
import skill.entity.SkillsViewEntity

/**
 * Every skill starts unselected and enabled.
 */
fun parse(response: SkillsResponseModel): SkillsViewEntity = SkillsViewEntity(
    ArrayList(response.skillInformationResponseModels.map {
        // Id, name and sticker are copied unchanged.
        SkillInformationViewEntity(it.id, it.name, it.sticker, isSelected = false, isEnabled = true)
    })
)
