/*
 * Holder for one list with value semantics. Two instances are equal exactly when their lists are
 * equal, the hash is the list's hash, and toString prints the list wrapped in the class name.
 */
package app.users;

import java.util.ArrayList;

public final class UsersInformationViewEntity {
    public final ArrayList userInformationSolmeNia;

    public UsersInformationViewEntity(ArrayList userInformationSolmeNia) {
        this.userInformationSolmeNia = userInformationSolmeNia;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UsersInformationViewEntity(userInformationSolmeNia=");
        builder.append(this.userInformationSolmeNia);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        return this.userInformationSolmeNia.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        // Identity is checked first, so an object always equals itself. Anything that is not a
        // UsersInformationViewEntity, including null, gives false.
        if (this != other) {
            if (other instanceof UsersInformationViewEntity) {
                UsersInformationViewEntity entity = (UsersInformationViewEntity) other;
                if (this.userInformationSolmeNia.equals(entity.userInformationSolmeNia)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
