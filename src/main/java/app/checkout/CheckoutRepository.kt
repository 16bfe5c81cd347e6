/*
 * Builds a SkillsViewEntity by parsing the page from the injected PageRepository, and posts skill
 * ids back through that repository. loadOrders needs the CartRepository page first: if it is null,
 * loadOrders fails with ResumeSignal and never fetches skills. Otherwise each skill whose id is in
 * the profile's skill list is marked selected. syncItems sends the ids as a request, then runs
 * SyncService.sync.
 */
package app.checkout

import app.fetch.CartRepository
import app.common.parse
import app.coroutines.ResumeSignal
import app.page.PageRepository
import app.skill.AttachSkillsRequest as SkillsRequest
import sync.SyncService
import skill.entity.SkillsViewEntity
import org.koin.java.KoinJavaComponent.inject

class CheckoutRepository : SkillsRepository {
    private val authService: PageRepository by inject<PageRepository>(PageRepository::class.java)
    private val syncService: SyncService by inject<SyncService>(SyncService::class.java)
    private val cartRepository: CartRepository by inject<CartRepository>(CartRepository::class.java)

    override suspend fun loadOrders(): Result<SkillsViewEntity> {
        val getCurrentUserResult = cartRepository.fetchPage()
        getCurrentUserResult ?: return Result.failure(ResumeSignal())
        val getCurrentSkillsResult = authService.fetchPage()
        // mapCatching turns an exception from parse or from the marking into a failed Result.
        return getCurrentSkillsResult.mapCatching { response ->
            val skills = parse(response)
            // Skills the profile already has are marked as selected
            getCurrentUserResult.profileInformationResponseModel.profileSkillInformationResponseModels?.map { skillId -> skillId.id }?.forEach { id ->
                skills.skills.find {
                    it.id == id
                }?.isSelected = true

            }
            skills
        }

    }

    override suspend fun fetchAuthState(): Result<SkillsViewEntity> {
        return authService.fetchPage().mapCatching { parse(it) }
    }

    override suspend fun syncItems(validSkillIds: ArrayList<Int>): Result<Boolean> {
        val getSkillsResult = authService.fetchPageWithRequest(SkillsRequest(validSkillIds))
        // sync runs only after the request succeeds; an exception from sync gives a failure
        // instead of true.
        return getSkillsResult.mapCatching {
            syncService.sync()
            true
        }

    }
}
