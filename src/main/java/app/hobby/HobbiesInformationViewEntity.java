package app.hobby;

import java.util.ArrayList;

import v.StringConcat;

/**
 * Equality, hash and text all go by the hobbies list alone; a null list makes equals and hashCode
 * throw.
 */
public final class HobbiesInformationViewEntity {
    public final ArrayList hobbies;

    public HobbiesInformationViewEntity(ArrayList hobbies) {
        this.hobbies = hobbies;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof HobbiesInformationViewEntity) && this.hobbies.equals(((HobbiesInformationViewEntity) obj).hobbies);
        }
        return true;
    }

    public final int hashCode() {
        return this.hobbies.hashCode();
    }

    public final String toString() {
        return StringConcat.concatWithSuffix(")", new StringBuilder("HobbiesInformationViewEntity(hobbies="), this.hobbies);
    }
}
