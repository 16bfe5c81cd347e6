/*
 * Action that passes data from a ProfilePersonalInformationViewEntity to a one-argument callback,
 * choosing what to pass by index. Indexes 0 and 3 wrap the photo URL in a new
 * PhotoViewerViewEntity with a null first argument. Every other index passes the username string.
 * The callback must accept whichever of the two types its index sends, and Unit is always
 * returned.
 */
package app.profile2;

import app.photo.PhotoViewerViewEntity;
import app.profile.ProfilePersonalInformationViewEntity;

public final class ProfileStringCallbackRunnable implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final kotlin.jvm.functions.Function1 callback;
    public final ProfilePersonalInformationViewEntity state;

    public ProfileStringCallbackRunnable(kotlin.jvm.functions.Function1 callback2, ProfilePersonalInformationViewEntity state2, int index2) {
        this.index = index2;
        this.callback = callback2;
        this.state = state2;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                // The state's getter is read on each call, not at construction, and a new
                // PhotoViewerViewEntity is built every time.
                PhotoViewerViewEntity photo = new PhotoViewerViewEntity(null, this.state.getPhotoUrl());
                this.callback.invoke(photo);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // Branches 1, 2 and 4 and the default are identical.
                String username = this.state.getUsername();
                this.callback.invoke(username);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                String username = this.state.getUsername();
                this.callback.invoke(username);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                PhotoViewerViewEntity photo = new PhotoViewerViewEntity(null, this.state.getPhotoUrl());
                this.callback.invoke(photo);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                String username = this.state.getUsername();
                this.callback.invoke(username);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String username = this.state.getUsername();
                this.callback.invoke(username);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
