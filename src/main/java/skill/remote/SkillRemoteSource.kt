/*
 * Reads and writes notification settings through a SkillService obtained from Injector. Each
 * method calls the service and, on failure, returns a new failure that carries the same exception.
 * On success, it maps the value inside runCatching, so an exception thrown while mapping also
 * becomes a failure rather than being thrown to the caller.
 */
package skill.remote

import notifications.settings.Snapshot
import ui.binding.Injector

class SkillRemoteSource : SkillDataSource {

    /**
     * The service is supplied through the Injector property delegate instead of the constructor.
     */
    private val service by Injector.inject<SkillService>(SkillService::class.java)

    override suspend fun fetchSkill(): kotlin.Result<Snapshot> {
        val resultSkill = service.loadSkill()

        if (resultSkill.isFailure) {
            // Because isFailure is true, exceptionOrNull is non-null at this point.
            return Result.failure(resultSkill.exceptionOrNull()!!)
        }

        return runCatching {
            val responseModel = resultSkill.getOrThrow()
            // The five notification flags are copied into the Snapshot in this fixed order.
            Snapshot(
                responseModel.notifications.enabledCommentNotifications,
                responseModel.notifications.enabledLovedPostNotifications,
                responseModel.notifications.enabledLikeNotifications,
                responseModel.notifications.enabledFollowersPostNotifications,
                responseModel.notifications.enabledUserMaximumNotifications,
            )
        }
    }

    override suspend fun fetchSkillLevel(
        skillId: Int,
        level: Int
    ): kotlin.Result<NotificationInformationViewEntity> {

        val skillResult = service.loadSkillLevel(skillId, level)

        if (skillResult.isFailure) {
            return kotlin.Result.failure(skillResult.exceptionOrNull()!!)
        }

        return runCatching {
            // The service value is turned into a NotificationInformationViewEntity by
            // NotificationMapper.
            NotificationMapper.map(skillResult.getOrThrow())
        }
    }

    override suspend fun updateSkillFlags(
        skillEnabledCommentNotifications: Boolean,
        skillEnabledLovedPostNotifications: Boolean,
        skillEnabledLikeNotifications: Boolean,
        skillEnabledFollowersPostNotifications: Boolean,
        skillEnabledUserMaximumNotifications: Boolean
    ): kotlin.Result<Boolean> {

        // The five flags go to updateFlags in the same order as this method's parameters.
        val skillResult =
            service.updateFlags(
                skillEnabledCommentNotifications, skillEnabledLovedPostNotifications,
                skillEnabledLikeNotifications, skillEnabledFollowersPostNotifications,
                skillEnabledUserMaximumNotifications,
            )

        if (skillResult.isFailure) {
            return Result.failure(skillResult.exceptionOrNull()!!)
        }

        return runCatching {
            // The service's value is unwrapped only to confirm success and is then discarded, so a
            // successful result always holds true.
            skillResult.getOrThrow()
            true
        }
    }
}
