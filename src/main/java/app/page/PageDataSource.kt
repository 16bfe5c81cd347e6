package app.page

import app.skill.AttachSkillsRequest
import app.model.skill.SkillsResponseModel
import skill.response.SubmitSkillsResponseModel

/**
 * The skills catalogue and the skills chosen for the user's profile.
 */
interface PageDataSource {

    suspend fun fetchPage(): Result<SkillsResponseModel>

    suspend fun fetchPageWithRequest(request: AttachSkillsRequest): Result<SubmitSkillsResponseModel>
}
