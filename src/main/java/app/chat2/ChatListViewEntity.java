/*
 * Wraps one list as the whole state of the value. Equality, hash and text form are all taken from
 * that list, so two holders are equal exactly when their lists are equal.
 */
package app.chat2;

import java.util.ArrayList;

import app.text.StringConcat;

public final class ChatListViewEntity {
    public final ArrayList messageInformationSolmeNia;

    public ChatListViewEntity(ArrayList arrayList) {
        // The list is stored by reference, not copied, so later changes to it change this holder's
        // equality and hash.
        this.messageInformationSolmeNia = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ChatListViewEntity) && this.messageInformationSolmeNia.equals(((ChatListViewEntity) obj).messageInformationSolmeNia);
    }

    @Override
    public final int hashCode() {
        return this.messageInformationSolmeNia.hashCode();
    }

    @Override
    public final String toString() {
        // The printed prefix reads ChatListInformationViewEntity rather than this class's name, so
        // log searches must use that prefix.
        return StringConcat.appendWithSuffix(")", new StringBuilder("ChatListInformationViewEntity(messageInformationSolmeNia="), this.messageInformationSolmeNia);
    }
}
