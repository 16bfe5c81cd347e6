/*
 * Action that passes its ProfileEventInformationViewEntity unchanged to a one-argument callback
 * and returns Unit. Both switch branches do the same thing, so the index has no effect on the
 * behaviour. The callback's own result is dropped.
 */
package app.profile2;

import app.profile.ProfileEventInformationViewEntity;

public final class ProfileEntityRunnable implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final kotlin.jvm.functions.Function1 callback;
    public final ProfileEventInformationViewEntity entity;

    public ProfileEntityRunnable(kotlin.jvm.functions.Function1 callback2, ProfileEventInformationViewEntity entity2, int index2) {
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
            default:
                this.callback.invoke(this.entity);
                return kotlin.Unit.INSTANCE;
        }
    }
}
