/*
 * Composable content lambda that draws one album entry by handing its stored modifier,
 * AddressGalleryViewEntity and two callbacks to a screen's AlbumItem; kind 0 uses
 * EventPhotosScreenKt and any other value uses EventStepsScreenKt.
 */
package app.map.events2;

import kotlin.Unit;

import app.entity.AddressGalleryViewEntity;
import app.events.steps.EventStepsScreenKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TwoArgInvoke implements Function2 {
    public final Modifier modifier;
    public final AddressGalleryViewEntity argument;
    public final Function1 primaryAction;
    public final Function1 secondaryAction;
    /**
     * Only 0 is special; every other value, negative ones included, takes the default branch.
     */
    public final int kind;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // arg1 is cast to Composer; arg2 is not read.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) arg1;
                // AlbumItem always receives D0.e_2.d0(1) as its flags rather than the caller's
                // arg2.
                int changed = D0.e_2.d0(1);
                Function1 primaryAction = this.primaryAction;
                Function1 secondaryAction = this.secondaryAction;
                // The two callbacks are forwarded in constructor order, primary before secondary.
                EventPhotosScreenKt.AlbumItem(this.modifier, this.argument, primaryAction, secondaryAction, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg1;
                int changed = D0.e_2.d0(1);
                Function1 primaryAction = this.primaryAction;
                Function1 secondaryAction = this.secondaryAction;
                EventStepsScreenKt.AlbumItem(this.modifier, this.argument, primaryAction, secondaryAction, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    public TwoArgInvoke(Modifier modifier, AddressGalleryViewEntity addressGalleryViewEntity, Function1 primaryAction, Function1 secondaryAction, int i, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.argument = addressGalleryViewEntity;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }
}
