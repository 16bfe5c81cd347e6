/*
 * Implements PageDataSource over SkillApi, running every request inside networkHelper.call so
 * ApiRequestExecutor decides how calls run and how results are wrapped.
 */
package app.page

import app.api.SkillApi
import app.coroutines.ApiRequestExecutor
import app.skill.AttachSkillsRequest

class PageRepository(
    private val apiService: SkillApi,
    private val networkHelper: ApiRequestExecutor
) : PageDataSource {

    /**
     * The return type is inferred from call and holds the skill list.
     */
    override suspend fun fetchPage() = networkHelper.call {
        apiService.listSkills()
    }

    /**
     * Posts the request to attachSkills; the result type again comes from call.
     */
    override suspend fun fetchPageWithRequest(request: AttachSkillsRequest) =
        networkHelper.call {
            apiService.attachSkills(request)
        }

}
