/*
 * Wraps a list of EventInformationViewEntity items in its own ArrayList and gives value equality
 * and hashing based on that list.
 */
package app.events6;


import java.util.ArrayList;
import java.util.List;

import v.StringConcat;

public final class AllEventsViewEntity {

    public static final Object helper = new Object();

    public final ArrayList<EventInformationViewEntity> eventInformationSolmeNia;

    public AllEventsViewEntity(List<EventInformationViewEntity> eventInformationSolmeNia) {
        // Copying into a new ArrayList means later changes to the caller's list do not show here.
        // A null argument throws NullPointerException.
        this.eventInformationSolmeNia = new ArrayList<>(eventInformationSolmeNia);
    }

    @Override
    public final String toString() {
        return StringConcat.appendAndClose(")", new StringBuilder("AllEventsViewEntity(eventInformationSolmeNia="), this.eventInformationSolmeNia);
    }

    @Override
    public final int hashCode() {
        // Hash and equality follow List rules, so order matters: the same events in another order
        // are neither equal nor guaranteed the same hash.
        return this.eventInformationSolmeNia.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AllEventsViewEntity) {
                AllEventsViewEntity that = (AllEventsViewEntity)other;
                if (!this.eventInformationSolmeNia.equals(that.eventInformationSolmeNia)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

}
