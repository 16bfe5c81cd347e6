/*
 * Maps five notification toggles from JSON through Gson, each field read from the key named in its
 * @SerializedName. The fields have no setters or constructor, so their values come from Gson's
 * field writes and default to false when a key is absent. equals and hashCode both cover all five
 * flags in the same order.
 */
package app.notifications3;

import com.google.gson.annotations.SerializedName;

import app.helpers.CompositionHelpers;

public final class NotificationSettings {
    @SerializedName("chats")
    private boolean chatsEnabled;

    /**
     * The JSON key contains a space, so the payload must use exactly "profile activity". Renaming
     * the Java field does not change the key.
     */
    @SerializedName("profile activity")
    private boolean profileActivityEnabled;

    @SerializedName("events")
    private boolean eventsEnabled;

    @SerializedName("email")
    private boolean emailEnabled;

    @SerializedName("push")
    private boolean pushEnabled;

    public final boolean getChatsEnabled() {
        return this.chatsEnabled;
    }

    public final boolean getEmailEnabled() {
        return this.emailEnabled;
    }

    public final boolean getEventsEnabled() {
        return this.eventsEnabled;
    }

    public final boolean getProfileActivityEnabled() {
        return this.profileActivityEnabled;
    }

    public final boolean getPushEnabled() {
        return this.pushEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationSettings)) {
            return false;
        }
        NotificationSettings notificationSettings = (NotificationSettings) obj;
        // The flags are compared in the order chats, email, events, profileActivity, push, not
        // declaration order, and hashCode uses the same order.
        return this.chatsEnabled == notificationSettings.chatsEnabled && this.emailEnabled == notificationSettings.emailEnabled && this.eventsEnabled == notificationSettings.eventsEnabled && this.profileActivityEnabled == notificationSettings.profileActivityEnabled && this.pushEnabled == notificationSettings.pushEnabled;
    }

    @Override
    public int hashCode() {
        // Each flag contributes 1231 when true and 1237 when false, and the results are chained
        // with multiplier 31. With all five true, the steps are 1231, then 39392, 1222383,
        // 37895104 and finally 1174749455, which stays within int range.
        return ((((((((this.chatsEnabled ? 1231 : 1237) * 31) + (this.emailEnabled ? 1231 : 1237)) * 31) + (this.eventsEnabled ? 1231 : 1237)) * 31) + (this.profileActivityEnabled ? 1231 : 1237)) * 31) + (this.pushEnabled ? 1231 : 1237);
    }

    @Override
    public String toString() {
        boolean chats = this.chatsEnabled;
        boolean email = this.emailEnabled;
        boolean events = this.eventsEnabled;
        boolean profileActivity = this.profileActivityEnabled;
        boolean push = this.pushEnabled;
        // The printed label reads NotificationsInformationResponseModel, not this class's name.
        // The push value and closing ")" are passed to CompositionHelpers.appendAndBuild rather
        // than appended here.
        return CompositionHelpers.appendAndBuild(new StringBuilder("NotificationsInformationResponseModel(chats=").append(chats).append(", email=").append(email).append(", events=").append(events).append(", profileActivity=").append(profileActivity).append(", push="), push, ")");
    }
}
