package app.profile2;

import app.photo.PhotoViewerViewEntity;
import app.profile.ProfilePersonalInformationViewEntity;

/**
 * An action chosen by index. Indexes 0 and 3 pass a PhotoViewerViewEntity built from photoUrl with
 * a null first argument. Every other index, including unknown values, passes the username. The
 * callback must accept whichever type its index sends.
 */
public final class ProfileStringCallbackRunnable implements pd.a_2 {
    public final int index;
    public final pd.c_2 callback;
    public final ProfilePersonalInformationViewEntity state;

    public ProfileStringCallbackRunnable(pd.c_2 callback2, ProfilePersonalInformationViewEntity state2, int index2) {
        this.index = index2;
        this.callback = callback2;
        this.state = state2;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                PhotoViewerViewEntity photo = new PhotoViewerViewEntity(null, this.state.photoUrl);
                this.callback.invoke(photo);
                return ad.A_2.a;
            }
            case 1: {
                String username = this.state.username;
                this.callback.invoke(username);
                return ad.A_2.a;
            }
            case 2: {
                String username = this.state.username;
                this.callback.invoke(username);
                return ad.A_2.a;
            }
            case 3: {
                PhotoViewerViewEntity photo = new PhotoViewerViewEntity(null, this.state.photoUrl);
                this.callback.invoke(photo);
                return ad.A_2.a;
            }
            case 4: {
                String username = this.state.username;
                this.callback.invoke(username);
                return ad.A_2.a;
            }
            default: {
                String username = this.state.username;
                this.callback.invoke(username);
                return ad.A_2.a;
            }
        }
    }
}
