package experiencelist

/** The professional experiences list is read through experience2's repository. */
typealias ExperienceListRepository = experience2.ExperienceRepository

typealias ExperienceListContract = experience2.ExperienceDataSource
