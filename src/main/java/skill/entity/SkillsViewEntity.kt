package skill.entity

/**
 * The skills list as the skill screens show it.
 */
data class SkillsViewEntity(
    @JvmField val skills: ArrayList<SkillInformationViewEntity>,
)
