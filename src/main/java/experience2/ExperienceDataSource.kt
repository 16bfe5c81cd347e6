package experience2

/**
 * The professional experiences on the backend (ExperienceRepository).
 */
interface ExperienceDataSource

typealias ExperienceContract = ExperienceDataSource
