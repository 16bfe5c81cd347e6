/*
 * Turns a notification-list response into the view entity, one item per response item in the same
 * order. Title and body come from each item's data, and type and seen come from the item itself.
 */
package skill.remote

import notification.NotificationInformationResponseModel

object NotificationMapper {

    fun map(response: NotificationInformationResponseModel): NotificationInformationViewEntity =
        NotificationInformationViewEntity(
            response.notificationItemInformationResponseModels.map { item ->
                val data = item.notificationDataResponseModel
                // Page and slug are null together when the item has no deep link, so its content
                // carries no action.
                NotificationItemViewEntity(
                    title = data.title,
                    body = data.body,
                    type = item.type,
                    seen = item.seen,
                    page = data.deepLinkInformationResponseModel?.page,
                    slug = data.deepLinkInformationResponseModel?.slug,
                )
            }
        )
}
