/*
 * Holds five on/off notification preferences that Gson reads from JSON. Each field is bound to a
 * JSON key by @SerializedName and exposed read-only through a getter. Equality, hashing and
 * toString all cover the same five flags in the same order, so two instances compare equal exactly
 * when every flag matches.
 */
package notification.response;

import com.google.gson.annotations.SerializedName;

import helpers.CompositionHelpers;

public final class NotificationSettingInformationResponseModel {
    @SerializedName(value="chats")
    private boolean chats;
    @SerializedName(value="email")
    private boolean email;
    @SerializedName(value="events")
    private boolean events;
    /**
     * This key contains a space, so it cannot be matched by the field name and needs the
     * annotation.
     */
    @SerializedName(value="profile activity")
    private boolean profileActivity;
    @SerializedName(value="push")
    private boolean push;

    public final boolean getChats() {
        return this.chats;
    }

    public final boolean getEmail() {
        return this.email;
    }

    public final boolean getEvents() {
        return this.events;
    }

    public final boolean getProfileActivity() {
        return this.profileActivity;
    }

    public final boolean getPush() {
        return this.push;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NotificationSettingInformationResponseModel)) {
            return false;
        }
        NotificationSettingInformationResponseModel notificationSettingInformationResponseModel = (NotificationSettingInformationResponseModel)object;
        // Flags are compared in declaration order, and the first mismatch returns false.
        if (this.chats != notificationSettingInformationResponseModel.chats) {
            return false;
        }
        if (this.email != notificationSettingInformationResponseModel.email) {
            return false;
        }
        if (this.events != notificationSettingInformationResponseModel.events) {
            return false;
        }
        if (this.profileActivity != notificationSettingInformationResponseModel.profileActivity) {
            return false;
        }
        return this.push == notificationSettingInformationResponseModel.push;
    }

    public final int hashCode() {
        // Each flag contributes 1231 when true and 1237 when false, the same values as
        // Boolean.hashCode, and is folded in with a factor of 31. For example, all five false
        // gives 1237, 39584, 1227104 + 1237 = 1228341, 38079808 and finally 1180475285.
        return ((((this.chats ? 1231 : 1237) * 31 + (this.email ? 1231 : 1237)) * 31 + (this.events ? 1231 : 1237)) * 31 + (this.profileActivity ? 1231 : 1237)) * 31 + (this.push ? 1231 : 1237);
    }

    public final String toString() {
        // The flags are copied into locals first, and the chain of appends then reads these
        // copies.
        boolean chats = this.chats;
        boolean email = this.email;
        boolean events = this.events;
        boolean profileActivity = this.profileActivity;
        boolean push = this.push;
        StringBuilder stringBuilder = new StringBuilder("NotificationSettingInformationResponseModel(chats=").append(chats).append(", email=").append(email).append(", events=").append(events).append(", profileActivity=").append(profileActivity).append(", push=");
        // The push value and the closing parenthesis are left to CompositionHelpers.appendEnd to
        // finish the string.
        return CompositionHelpers.appendEnd(stringBuilder, push, ")");
    }
}
