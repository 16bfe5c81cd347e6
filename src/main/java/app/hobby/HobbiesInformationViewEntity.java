/*
 * Value holder for a list of hobbies whose equality, hash and text all come from that list, so two
 * entities holding equal lists are equal.
 */
package app.hobby;

import java.util.ArrayList;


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
        // A null list makes this throw NullPointerException.
        return this.hobbies.hashCode();
    }

    public final String toString() {
        return new StringBuilder("HobbiesInformationViewEntity(hobbies=").append(this.hobbies).append(")").toString();
    }
}
