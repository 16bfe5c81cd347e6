/*
 * Gson response model holding one flag read from the JSON key "isRegister", with equality based
 * only on that flag.
 */
package account;

import com.google.gson.annotations.SerializedName;

public final class CheckUserAccountExistenceResponseModel {

    /**
     * The JSON key differs from the field name; when the key is absent, the field keeps its
     * default false.
     */
    @SerializedName("isRegister")
    private boolean isRegistered;

    public final boolean getIsRegistered() {
        return this.isRegistered;
    }

    public boolean equals(
            Object other
    ) {
        if (this == other) return true;
        if ((other instanceof CheckUserAccountExistenceResponseModel) == false) return false;
        CheckUserAccountExistenceResponseModel that = (CheckUserAccountExistenceResponseModel)other;
        return this.isRegistered == that.isRegistered;
    }

    public int hashCode() {
        // Uses the same two constants as Boolean.hashCode, so equal models always hash alike.
        if (this.isRegistered) {
            return 1231;
        }
        return 1237;
    }

    public String toString() {
        return "CheckUserAccountExistenceResponseModel(isRegistered=" + this.isRegistered + ")";
    }
}
