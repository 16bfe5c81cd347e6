/*
 * Zero-argument callback that binds an AddressGalleryViewEntity to a one-argument action: invoking
 * it calls the action with that entity and returns Unit, discarding the action's own result.
 */
package app.map.events2;

import kotlin.Unit;

import app.entity.AddressGalleryViewEntity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ZeroArgInvoke implements Function0 {
    public final Function1 action;
    public final AddressGalleryViewEntity argument;
    public final int kind;

    @Override
    public final Object invoke() {
        // The five branches are identical, so every kind, including values outside 0 to 3, runs
        // the action exactly once.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            case 1:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            case 2:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            case 3:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }

    public ZeroArgInvoke(Function1 function1, AddressGalleryViewEntity addressGalleryViewEntity, int i) {
        this.kind = i;
        this.action = function1;
        this.argument = addressGalleryViewEntity;
    }
}
