/*
 * Holds one immutable snapshot of the chat detail screen: the incoming room id, the loaded chat
 * and block-list entities, the draft message text, and loading and enabled flags for refreshing,
 * fetching and updating information, unblocking and sending. A new snapshot comes from copy with
 * only the changed fields. Snapshots are compared through equals and hashCode, which both cover
 * the same eleven properties.
 */
package app.chat.state

import app.chat.ChatDetailViewEntity
import app.blocklist.BlockListViewEntity

class ChatDetailScreenState(
    val incomingRoomId: String?,
    val information: ChatDetailViewEntity?,
    val blockListViewEntity: BlockListViewEntity?,
    val isRefreshing: Boolean,
    val isInformationFetcherLoading: Boolean,
    val isInformationUpdating: Boolean,
    val unblockUserIsEnabled: Boolean,
    val unblockUserIsLoading: Boolean,
    val messageTextField: String?,
    val sendButtonIsEnabled: Boolean,
    val sendButtonIsLoading: Boolean,
) {
    /**
     * Each parameter defaults to the current value, so copy(sendButtonIsLoading = true) yields a
     * new instance with that flag changed and the other ten values kept; the receiver itself is
     * never modified.
     */
    fun copy(
        incomingRoomId: String? = this.incomingRoomId,
        information: ChatDetailViewEntity? = this.information,
        blockListViewEntity: BlockListViewEntity? = this.blockListViewEntity,
        isRefreshing: Boolean = this.isRefreshing,
        isInformationFetcherLoading: Boolean = this.isInformationFetcherLoading,
        isInformationUpdating: Boolean = this.isInformationUpdating,
        unblockUserIsEnabled: Boolean = this.unblockUserIsEnabled,
        unblockUserIsLoading: Boolean = this.unblockUserIsLoading,
        messageTextField: String? = this.messageTextField,
        sendButtonIsEnabled: Boolean = this.sendButtonIsEnabled,
        sendButtonIsLoading: Boolean = this.sendButtonIsLoading,
    ): ChatDetailScreenState {
        // Arguments go by position, so their order must match the constructor exactly; swapping
        // two adjacent Boolean arguments would still compile but put a flag into the wrong
        // property.
        return ChatDetailScreenState(
            incomingRoomId,
            information,
            blockListViewEntity,
            isRefreshing,
            isInformationFetcherLoading,
            isInformationUpdating,
            unblockUserIsEnabled,
            unblockUserIsLoading,
            messageTextField,
            sendButtonIsEnabled,
            sendButtonIsLoading,
        )
    }

    /**
     * showSearchLoadingState=false is fixed text with no property behind it.
     */
    override fun toString(): String {
        return "ChatDetailScreenState(" +
            "incomingRoomId=$incomingRoomId, " +
            "information=$information, " +
            "blockListViewEntity=$blockListViewEntity, " +
            "isRefreshing=$isRefreshing, " +
            "isInformationFetcherLoading=$isInformationFetcherLoading, " +
            "isInformationUpdating=$isInformationUpdating, " +
            "showSearchLoadingState=false, " +
            "unblockUserIsEnabled=$unblockUserIsEnabled, " +
            "unblockUserIsLoading=$unblockUserIsLoading, " +
            "messageTextField=$messageTextField, " +
            "sendButtonIsEnabled=$sendButtonIsEnabled, " +
            "sendButtonIsLoading=$sendButtonIsLoading" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChatDetailScreenState

        // Nullable entities and the message text count as equal when both are null; for the
        // entities the result rests on how ChatDetailViewEntity and BlockListViewEntity define
        // equals.
        return this.incomingRoomId == other.incomingRoomId &&
            this.information == other.information &&
            this.blockListViewEntity == other.blockListViewEntity &&
            this.isRefreshing == other.isRefreshing &&
            this.isInformationFetcherLoading == other.isInformationFetcherLoading &&
            this.isInformationUpdating == other.isInformationUpdating &&
            this.unblockUserIsEnabled == other.unblockUserIsEnabled &&
            this.unblockUserIsLoading == other.unblockUserIsLoading &&
            this.messageTextField == other.messageTextField &&
            this.sendButtonIsEnabled == other.sendButtonIsEnabled &&
            this.sendButtonIsLoading == other.sendButtonIsLoading
    }

    override fun hashCode(): Int {
        // Nulls hash as 0, and each step multiplies the running total by 31 before adding the next
        // property, so the order of properties shapes the result.
        var result = this.incomingRoomId?.hashCode() ?: 0
        result = 31 * result + (this.information?.hashCode() ?: 0)
        result = 31 * result + (this.blockListViewEntity?.hashCode() ?: 0)
        result = 31 * result + this.isRefreshing.hashCode()
        result = 31 * result + this.isInformationFetcherLoading.hashCode()
        result = 31 * result + this.isInformationUpdating.hashCode()
        // false.hashCode() is 1237 for every instance, so this slot shifts all hashes alike and
        // needs no matching check in equals.
        result = 31 * result + false.hashCode()
        result = 31 * result + this.unblockUserIsEnabled.hashCode()
        result = 31 * result + this.unblockUserIsLoading.hashCode()
        result = 31 * result + this.messageTextField.hashCode()
        result = 31 * result + this.sendButtonIsEnabled.hashCode()
        result = 31 * result + this.sendButtonIsLoading.hashCode()
        return result
    }
}
