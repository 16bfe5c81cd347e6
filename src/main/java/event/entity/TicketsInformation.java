/*
 * Value holder for a list of ticket entities; equality and hash come only from that list, so the
 * list must not be null.
 */
package event.entity;

import java.util.ArrayList;

import strings.StringConcat;

public final class TicketsInformation {
    /**
     * Stored as given, so later changes to the caller's list also change equals and hashCode.
     */
    public final ArrayList entities;

    public TicketsInformation(ArrayList arrayList) {
        this.entities = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact type is not required; any TicketsInformation instance with an equal list counts as
        // equal.
        if (!(obj instanceof TicketsInformation)) {
            return false;
        }
        TicketsInformation ticketsInformation = (TicketsInformation) obj;
        return this.entities.equals(ticketsInformation.entities);
    }

    @Override
    public final int hashCode() {
        return this.entities.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.appendWithSuffix(")", new StringBuilder("TicketsInformationViewEntity(ticketInformationSolmeNia="), this.entities);
    }
}
