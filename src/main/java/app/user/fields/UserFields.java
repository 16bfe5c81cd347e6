/*
 * Declares fourteen DataStore preferences keys for user profile, location and completion flags,
 * each identified by the string name it is built from.
 */
package app.user.fields;

import androidx.datastore.preferences.core.Preferences.Key;

public abstract class UserFields {
    /**
     * The keys are raw, so nothing here fixes the value type stored under each name.
     */
    public static final Key idKey = new Key("id");
    public static final Key firstNameKey = new Key("first_name");
    public static final Key lastNameKey = new Key("last_name");
    public static final Key emailKey = new Key("email");
    public static final Key usernameKey = new Key("username");
    public static final Key providerKey = new Key("provider");
    public static final Key photoUrlKey = new Key("photo_url");
    /**
     * The location_* pair and the last_known_* pair below are separate keys, so each coordinate
     * pair is stored on its own.
     */
    public static final Key locationLatitudeKey = new Key("location_latitude");
    public static final Key locationLongitudeKey = new Key("location_longitude");
    public static final Key lastKnownLatitudeKey = new Key("last_known_latitude");
    public static final Key lastKnownLongitudeKey = new Key("last_known_longitude");
    public static final Key locationNameKey = new Key("location_name");
    public static final Key hobbiesSectionVisibleKey = new Key("hobbies_section_is_visible");
    public static final Key bankInformationCompletedKey = new Key("bank_information_is_completed");
}
