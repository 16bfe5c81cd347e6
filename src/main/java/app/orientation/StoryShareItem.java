package app.orientation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlowKt;

import app.errors.BaseViewModel;

import app.sharescreen.ShareEventScreenState;

import org.lannera.viwin.data.solmeNia.events.share.ImageType;

public final class StoryShareItem extends BaseViewModel<ShareEventScreenState, Object> {
    public StoryShareItem() {
        // The initial state has four null fields and the image type fixed to STORY.
        super(StateFlowKt.MutableStateFlow(new ShareEventScreenState(null, null, null, null, ImageType.STORY)));
    }

    /**
     * Shows the incoming event on the share screen; the chosen image type stays.
     */
    public final void loadEvent(String imageUrl, String title, String date, String location, Function1<? super String, Unit> showSnackBar) {
        ShareEventScreenState current = (ShareEventScreenState) state.getValue();
        emit(new ShareEventScreenState(imageUrl, title, date, location, current.getImageType()));
    }

    /**
     * Keeps the event and switches the image type to the one whose index is given (the share
     * screen's STORY / POST toggle). An index with no ImageType throws.
     */
    public final void onImageTypeSelected(int index) {
        for (ImageType type : ImageType.values()) {
            if (type.index == index) {
                ShareEventScreenState current = state.getValue();
                setState(new ShareEventScreenState(current.getIncomingEventImageURL(), current.getIncomingEventTitle(),
                        current.getIncomingEventDate(), current.getIncomingEventLocation(), type));
                return;
            }
        }
        throw new IllegalArgumentException("No ImageType with index " + index);
    }
}
