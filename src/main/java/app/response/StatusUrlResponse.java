/*
 * Gson-mapped response holding the JSON status and url strings; only url has a getter.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public final class StatusUrlResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("url")
    private String url;

    public final String getUrl() {
        return this.url;
    }
}
