package skill.remote

import notifications.settings.Snapshot

/**
 * The user's notifications and notification switches.
 */
interface Provider {

    suspend fun fetchSkill(): Result<Snapshot>

    /** One page of [count] notifications. */
    suspend fun fetchSkillLevel(count: Int, page: Int): Result<NotificationInformationViewEntity>

    /** The switches in the order push, chats, email, events, profile activity. */
    suspend fun updateSkillFlags(
        push: Boolean,
        account: Boolean,
        email: Boolean,
        skills: Boolean,
        sub: Boolean,
    ): Result<Boolean>
}

typealias SkillDataSource = Provider
