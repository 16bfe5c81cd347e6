package app.checkout

import skill.entity.SkillsViewEntity

typealias SkillsRepository = AppModule
typealias CheckoutContract = AppModule

/**
 * The skill list and the signed-in user's skills.
 */
interface AppModule {

    /** All skills, the ones the profile already has marked as selected. */
    suspend fun loadOrders(): Result<SkillsViewEntity>

    /** All skills, none marked. */
    suspend fun fetchAuthState(): Result<SkillsViewEntity>

    /** Replaces the user's skills with the given ids. */
    suspend fun syncItems(validSkillIds: ArrayList<Int>): Result<Boolean>
}
