package experience

import app.profile.experience2.ExperienceResponse

/** The loaded details of one professional experience, as the details screen state keeps them. */
typealias ExperienceData = ExperienceResponse
