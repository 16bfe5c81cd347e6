// Stands in for an R8 outline class that the app's enums name app.core2.EnumEntriesFactory: the
// static `entries` list of a Kotlin enum, handed on to the Kotlin runtime's enumEntries.
package app.core2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class EnumEntriesFactory {
    private EnumEntriesFactory() {
    }

    public static <E extends Enum<E>> EnumEntries<E> of(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }
}
