package app.profile2;

import app.profile.ProfileAchievementViewEntity;

/**
 * Index 0 passes the whole achievement entity to the callback. Any other index passes only its
 * link, so the callback's expected argument type depends on the index.
 */
public final class ProfileDescriptionRunnable implements pd.a_2 {
    public final int index;
    public final pd.c_2 callback;
    public final ProfileAchievementViewEntity entity;

    public ProfileDescriptionRunnable(pd.c_2 callback2, ProfileAchievementViewEntity entity2, int index2) {
        this.index = index2;
        this.callback = callback2;
        this.entity = entity2;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.callback.invoke(this.entity);
                return ad.A_2.a;
            case 1:
                this.callback.invoke(this.entity.link);
                return ad.A_2.a;
            default:
                this.callback.invoke(this.entity.link);
                return ad.A_2.a;
        }
    }
}
