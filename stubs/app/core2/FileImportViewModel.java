// Stands in for the R8 outline that the button enums (ButtonSize, ButtonStyle, the button colours)
// name app.core2.FileImportViewModel.enumEntries: the static `entries` list of a Kotlin enum, handed
// on to the Kotlin runtime's enumEntries. (The same name is also used as a view model type by
// app/cvc and app/continuation files outside the build; that part is not here.)
package app.core2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class FileImportViewModel {
    private FileImportViewModel() {
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }
}
