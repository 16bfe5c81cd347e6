/*
 * Adapts a captured no-argument action into a Compose-style function of a Composer and an Integer.
 * Each call hands the action and the Composer to one of several composables, chosen by caseIndex,
 * and returns Unit.
 */
package app.map;

import choice.ActionBinder;

import androidx.compose.runtime.Composer;
import app.payment.ComposeUpdater;

import app.ui3.EventScreens;
import screens.FabScreenKt;

import actions.Dispatcher;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Standalone lambda replacements.
 * Each instance holds captured state and dispatches invoke() by caseIndex (here 5 cases).
 */
public final class ActionDispatchLambda implements Function2 {
    public final Function0 action;
    public final int caseIndex;

    /**
     * The first argument is not stored. caseIndex is fixed here, so a given instance always calls
     * the same composable.
     */
    public ActionDispatchLambda(int unused, int caseIndex, Function0 action) {
        this.caseIndex = caseIndex;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument throws ClassCastException. A null second argument throws
        // NullPointerException when it is unboxed, even though its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (caseIndex) {
            case 0:
                EventScreens.CloseIconButton(action, composer, ComposeUpdater.changedFlags(1));
                return Unit.INSTANCE;

            case 1:
                FabScreenKt.fabButton(action, composer, ComposeUpdater.changedFlags(1));
                return Unit.INSTANCE;

            case 2:
                // Cases 2 and 3 pass changedFlags(7) where the other branches pass
                // changedFlags(1).
                ActionBinder.onClick(action, composer, ComposeUpdater.changedFlags(7));
                return Unit.INSTANCE;

            case 3:
                ActionBinder.onDismiss(action, composer, ComposeUpdater.changedFlags(7));
                return Unit.INSTANCE;

            // Any caseIndex other than 0 to 3, including negative values, reaches
            // Dispatcher.dispatch.
            default:
                Dispatcher.dispatch(action, composer, ComposeUpdater.changedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
