/*
 * Builds NotificationDataResponseModel by hand instead of by reflection. It reads body and title
 * as strings and deserializes "data" through the context only when it is a JSON object, so other
 * shapes give a null deep link instead of an error.
 */
package notification

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class NotificationDeserializer : JsonDeserializer<NotificationDataResponseModel> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): NotificationDataResponseModel {
        val jsonObject = json.asJsonObject
        // If the key is missing, get returns null and asString then throws a NullPointerException.
        val body: String = jsonObject.get("body").asString
        val title: String = jsonObject.get("title").asString
        // Because of the safe call, a missing key, JSON null, a string or an array all lead to
        // null.
        val deepLinkInformation: DeepLinkInformationResponseModel? = if (jsonObject.get("data")?.isJsonObject == true) {
            context.deserialize(jsonObject.get("data"), DeepLinkInformationResponseModel::class.java)
        } else {
            null
        }
        return NotificationDataResponseModel(body, deepLinkInformation, title)
    }
}
