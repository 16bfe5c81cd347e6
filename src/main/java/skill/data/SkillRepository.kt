package skill.data

/** The skills repository that DataModule binds is the page repository over SkillApi. */
typealias SkillRepository = app.page.PageRepository

typealias SkillContract = app.page.PageDataSource
