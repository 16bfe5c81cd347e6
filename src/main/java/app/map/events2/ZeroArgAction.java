/*
 * Zero-argument callback that calls a stored one-argument action with a stored
 * FileInformationViewEntity and returns Unit, dropping whatever the action returns.
 */
package app.map.events2;

import kotlin.Unit;

import app.entity.FileInformationViewEntity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ZeroArgAction implements Function0 {
    public final Function1 action;
    public final FileInformationViewEntity argument;
    public final int kind;

    @Override
    public final Object invoke() {
        // All four branches make the identical call, so kind does not change the behavior; any
        // kind value, even an unlisted one, runs the action once.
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
            default:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }

    public ZeroArgAction(Function1 function1, FileInformationViewEntity fileInformationViewEntity, int i) {
        this.kind = i;
        this.action = function1;
        this.argument = fileInformationViewEntity;
    }
}
