/*
 * Gson model for a JSON response carrying status and message strings, with no accessors.
 */
package response;

import com.google.gson.annotations.SerializedName;

public  final class StatusMessageResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

}
