package app.orientation;

import kotlinx.coroutines.flow.StateFlowKt;

import app.errors.BaseViewModel;

import app.sharescreen.ShareEventScreenState;

import org.lannera.viwin.data.solmeNia.events.share.ImageType;

public final class StoryShareItem extends BaseViewModel {
    public StoryShareItem() {
        // The initial state has four null fields and the image type fixed to STORY.
        super(StateFlowKt.MutableStateFlow(new ShareEventScreenState(null, null, null, null, ImageType.STORY)));
    }
}
