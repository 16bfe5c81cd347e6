/*
 * Retrofit endpoints on one skills path: GET lists the skills and POST attaches a chosen set.
 */
package app.api

import app.model.skill.SkillsResponseModel
import app.skill.AttachSkillsRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import skill.response.SubmitSkillsResponseModel

interface SkillApi {

    @GET("api/skills")
    suspend fun listSkills(): Response<SkillsResponseModel>

    /**
     * Same path as listSkills; only the HTTP method tells them apart.
     */
    @POST("api/skills")
    suspend fun attachSkills(@Body request: AttachSkillsRequest): Response<SubmitSkillsResponseModel>
}
