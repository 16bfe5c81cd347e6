package app.data.skills

import app.checkout.AppModule

/** The skill list as the event wizard sees it. */
typealias SkillsRepository = AppModule
