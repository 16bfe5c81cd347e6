/*
 * Gson-mapped response body that holds two private strings, message and status.
 */
package app.api2;

import com.google.gson.annotations.SerializedName;

public final class StatusResponse {
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;
}
