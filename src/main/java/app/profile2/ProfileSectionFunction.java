/*
 * Composable function that draws one event item from a ProfileEventInformationViewEntity, a
 * Modifier and a one-argument callback. It chooses the renderer by index: 0 uses
 * AccountItems.ProfileEventItem, and any other index uses ProfileSections.showProfileEventItem.
 * Both branches pass the same three stored values, the caller's Composer and an int from the D0
 * call.
 */
package app.profile2;

import app.core2.ProfileSections;
import app.profile.ProfileEventInformationViewEntity;
import app.ui3.AccountItems;

public final class ProfileSectionFunction implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final kotlin.jvm.functions.Function1 callback;
    public final ProfileEventInformationViewEntity entity;
    public final androidx.compose.ui.Modifier repository;

    /**
     * The index, given last, picks the renderer. The modifier is kept in the field named
     * repository.
     */
    public ProfileSectionFunction(androidx.compose.ui.Modifier repository2, ProfileEventInformationViewEntity entity2, kotlin.jvm.functions.Function1 callback2, int flags, int index2) {
        this.index = index2;
        this.repository = repository2;
        this.entity = entity2;
        this.callback = callback2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer;
        int changed;
        switch (this.index) {
            case 0:
                composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                changed = D0.e_2.d0(1);
                AccountItems.ProfileEventItem(this.repository, this.entity, this.callback, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                changed = D0.e_2.d0(1);
                ProfileSections.showProfileEventItem(this.repository, this.entity, this.callback, composer, changed);
                return kotlin.Unit.INSTANCE;
        }
    }
}
