package app.repository

import com.google.gson.annotations.SerializedName

/**
 * A server message with the data it concerns, e.g. {"message": "Hobby added", "data": ["Chess"]}.
 */
data class MessageResponse<T>(
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: T,
)
