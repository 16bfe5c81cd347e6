/*
 * Gson-mapped holder for five notification on/off flags, with value equality, hashing and a
 * readable string form. Gson fills each field from the JSON name given in its SerializedName. Two
 * instances are equal only when all five flags match, and hashCode combines the same five fields,
 * so it stays consistent with equals.
 */
package response;

import com.google.gson.annotations.SerializedName;

import helpers.CompositionHelpers;

public final class NotificationsInformationResponseModel {
    @SerializedName("chats")
    private boolean chats;
    @SerializedName("email")
    private boolean email;
    @SerializedName("events")
    private boolean events;
    /**
     * The JSON key contains a space, which no Java field name can match, so the explicit
     * SerializedName is required here.
     */
    @SerializedName("profile activity")
    private boolean profileActivity;
    @SerializedName("push")
    private boolean push;

    @Override
    public final boolean equals(final Object obj) {
        // The identity check skips the field comparison when an object is compared with itself.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without any cast.
        if (!(obj instanceof NotificationsInformationResponseModel)) {
            return false;
        }
        final NotificationsInformationResponseModel notificationsInformationResponseModel = (NotificationsInformationResponseModel) obj;
        return this.chats == notificationsInformationResponseModel.chats && this.email == notificationsInformationResponseModel.email && this.events == notificationsInformationResponseModel.events && this.profileActivity == notificationsInformationResponseModel.profileActivity && this.push == notificationsInformationResponseModel.push;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier fold in field order. Boolean.hashCode gives 1231 for true
        // and 1237 for false, so swapping two differing flags changes the result.
        return (((Boolean.hashCode(this.chats) * 31 + Boolean.hashCode(this.email)) * 31 + Boolean.hashCode(this.events)) * 31 + Boolean.hashCode(this.profileActivity)) * 31 + Boolean.hashCode(this.push);
    }

    @Override
    public final String toString() {
        final boolean chats = this.chats;
        final boolean email = this.email;
        final boolean events = this.events;
        final boolean profileActivity = this.profileActivity;
        final boolean push = this.push;
        // Produces fields in declaration order, for example
        // NotificationsInformationResponseModel(chats=true, email=false, ...).
        final StringBuilder sb = new StringBuilder("NotificationsInformationResponseModel(chats=");
        sb.append(chats);
        sb.append(", email=");
        sb.append(email);
        sb.append(", events=");
        sb.append(events);
        sb.append(", profileActivity=");
        sb.append(profileActivity);
        sb.append(", push=");
        return CompositionHelpers.appendAndBuild(sb, push, ")");
    }
}
