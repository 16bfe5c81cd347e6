/*
 * Immutable value holding five notification toggles: push, chat, email, event and profile
 * activity. copy builds a new snapshot from explicit values, taking a field from a source snapshot
 * wherever its mask bit is set. equals, hashCode and toString each cover exactly these five
 * fields, so two snapshots with the same toggles are interchangeable.
 */
package notifications.settings;

import helpers.CompositionHelpers;

public final class Snapshot {
    public final boolean chatNotificationEnabled;
    public final boolean emailNotificationEnabled;
    public final boolean eventNotificationEnabled;
    public final boolean profileActivityEnabled;
    public final boolean pushNotificationEnabled;

    /**
     * Parameter order is push, chat, email, event, profile, which differs from the field
     * declaration order; callers must follow the parameters.
     */
    public Snapshot(boolean pushNotificationEnabled, boolean chatNotificationEnabled, boolean emailNotificationEnabled, boolean eventNotificationEnabled, boolean profileActivityEnabled) {
        this.pushNotificationEnabled = pushNotificationEnabled;
        this.chatNotificationEnabled = chatNotificationEnabled;
        this.emailNotificationEnabled = emailNotificationEnabled;
        this.eventNotificationEnabled = eventNotificationEnabled;
        this.profileActivityEnabled = profileActivityEnabled;
    }

    /**
     * Mask bits map 1 to push, 2 to chat, 4 to email, 8 to event and 0x10 to profile. Example:
     * mask 0x1E keeps chat, email, event and profile from the source and takes only push from the
     * arguments; mask 0 ignores the source entirely, and mask 0x1F returns a snapshot equal to it.
     */
    public static Snapshot copy(Snapshot snapshot, boolean pushNotificationEnabled, boolean chatNotificationEnabled, boolean emailNotificationEnabled, boolean eventNotificationEnabled, boolean profileActivityEnabled, int mask) {
        // Each set bit of the mask keeps the matching value of the given snapshot.
        boolean push = (mask & 1) != 0 ? snapshot.pushNotificationEnabled : pushNotificationEnabled;
        boolean chat = (mask & 2) != 0 ? snapshot.chatNotificationEnabled : chatNotificationEnabled;
        boolean email = (mask & 4) != 0 ? snapshot.emailNotificationEnabled : emailNotificationEnabled;
        boolean event = (mask & 8) != 0 ? snapshot.eventNotificationEnabled : eventNotificationEnabled;
        boolean profile = (mask & 0x10) != 0 ? snapshot.profileActivityEnabled : profileActivityEnabled;
        return new Snapshot(push, chat, email, event, profile);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Snapshot)) {
            return false;
        }
        Snapshot snapshot = (Snapshot) obj;
        // All five flags must match, so flipping any single toggle makes two snapshots unequal.
        return this.pushNotificationEnabled == snapshot.pushNotificationEnabled && this.chatNotificationEnabled == snapshot.chatNotificationEnabled && this.emailNotificationEnabled == snapshot.emailNotificationEnabled && this.eventNotificationEnabled == snapshot.eventNotificationEnabled && this.profileActivityEnabled == snapshot.profileActivityEnabled;
    }

    @Override
    public final int hashCode() {
        // Each flag contributes 1231 for true or 1237 for false, the same values Boolean.hashCode
        // uses, folded with the usual multiply-by-31 chain in constructor order; all true gives
        // 1174749455, which stays within int range.
        return ((((((((this.pushNotificationEnabled ? 1231 : 1237) * 31) + (this.chatNotificationEnabled ? 1231 : 1237)) * 31) + (this.emailNotificationEnabled ? 1231 : 1237)) * 31) + (this.eventNotificationEnabled ? 1231 : 1237)) * 31) + (this.profileActivityEnabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The labels read NotificationSettingViewEntity and the ...IsEnabled names rather than
        // this class and its field names, so logs show those labels.
        StringBuilder sb = new StringBuilder("NotificationSettingViewEntity(pushNotificationIsEnabled=");
        sb.append(this.pushNotificationEnabled);
        sb.append(", chatNotificationIsEnabled=");
        sb.append(this.chatNotificationEnabled);
        sb.append(", emailNotificationIsEnabled=");
        sb.append(this.emailNotificationEnabled);
        sb.append(", eventNotificationIsEnabled=");
        sb.append(this.eventNotificationEnabled);
        sb.append(", profileActivityIsEnabled=");
        // The last flag and the closing parenthesis are handed to CompositionHelpers.appendTail,
        // whose result is the returned string.
        return CompositionHelpers.appendTail(sb, this.profileActivityEnabled, ")");
    }
}
