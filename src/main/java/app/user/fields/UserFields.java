package app.user.fields;

import E2.e_2;

/**
 * Search by the strings, not the field names, since several differ: hobbiesSectionVisibleKey holds
 * hobbies_section_is_visible.
 */
public abstract class UserFields {
    public static final e_2 idKey = new e_2("id");
    public static final e_2 firstNameKey = new e_2("first_name");
    public static final e_2 lastNameKey = new e_2("last_name");
    public static final e_2 emailKey = new e_2("email");
    public static final e_2 usernameKey = new e_2("username");
    public static final e_2 providerKey = new e_2("provider");
    public static final e_2 photoUrlKey = new e_2("photo_url");
    public static final e_2 locationLatitudeKey = new e_2("location_latitude");
    public static final e_2 locationLongitudeKey = new e_2("location_longitude");
    public static final e_2 lastKnownLatitudeKey = new e_2("last_known_latitude");
    public static final e_2 lastKnownLongitudeKey = new e_2("last_known_longitude");
    public static final e_2 locationNameKey = new e_2("location_name");
    public static final e_2 hobbiesSectionVisibleKey = new e_2("hobbies_section_is_visible");
    public static final e_2 bankInformationCompletedKey = new e_2("bank_information_is_completed");
}
