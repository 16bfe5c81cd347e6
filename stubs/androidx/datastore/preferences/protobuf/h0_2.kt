// Stands in for an R8 outline that the app's code calls under a renamed name in this package: it
// builds the chat list view entity from the backend's chat list answer.
package androidx.datastore.preferences.protobuf

import app.chat2.ChatListViewEntity
import app.chat2.MessageInformationViewEntity
import chat.response.ChatListInformationResponseModel

object h0_2 {
    fun d(response: ChatListInformationResponseModel): ChatListViewEntity =
        ChatListViewEntity(ArrayList(response.messageInformationResponseModels.map(::MessageInformationViewEntity)))
}
