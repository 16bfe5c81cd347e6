package skill.remote

import notifications.settings.Snapshot

/**
 * The user's notifications and notification switches.
 */
interface Provider {

    suspend fun fetchSkill(): Result<Snapshot>

    /** One page of [count] notifications. */
    suspend fun fetchSkillLevel(count: Int, page: Int): Result<NotificationInformationViewEntity>

    /** The switches in the order chats, push, events, email, profile activity. */
    suspend fun updateSkillFlags(
        account: Boolean,
        push: Boolean,
        skills: Boolean,
        email: Boolean,
        sub: Boolean,
    ): Result<Boolean>
}

typealias SkillDataSource = Provider
