/*
 * Action that hands part of a ProfileAchievementViewEntity to a one-argument callback. Index 0
 * passes the whole entity, and every other index passes the entity's link. The callback's own
 * return value is ignored, and Unit is returned.
 */
package app.profile2;

import app.profile.ProfileAchievementViewEntity;

public final class ProfileDescriptionRunnable implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final kotlin.jvm.functions.Function1 callback;
    public final ProfileAchievementViewEntity entity;

    public ProfileDescriptionRunnable(kotlin.jvm.functions.Function1 callback2, ProfileAchievementViewEntity entity2, int index2) {
        this.index = index2;
        this.callback = callback2;
        this.entity = entity2;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.callback.invoke(this.entity);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.entity.getLink());
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(this.entity.getLink());
                return kotlin.Unit.INSTANCE;
        }
    }
}
