/*
 * Lets a one-argument callback be used where a no-argument function is expected. Each invoke
 * passes one fixed value, chosen by constantIndex at construction, to the callback. It then
 * discards the callback's result and returns Unit. The values include singleton markers for
 * selection, alerts, validation, status and playback, Boolean constants, null, a string, newly
 * built Toggle and navigation objects, and ProfileCertificateType values.
 */
package app.map;

import org.lannera.viwin.data.solmeNia.profile.profile.ProfileCertificateType;

import routes.NoArgs;

import app.navigation5.ShowAddEditCertification;
import app.navigation5.ShowAddEditBrivoLor;

import selection.Primary;
import selection.Secondary;
import selection.Selection;

import alert.Confirm;
import alert.Dismiss;

import validation.Invalid;
import validation.Valid;

import status.Ready;
import status.Toggle;

import playback.Pause;
import playback.Reset;
import playback.Resume;
import playback.Skip;
import playback.Start;
import playback.Stop;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Standalone lambda replacements.
 * Each instance holds captured state and dispatches invoke() by constantIndex.
 */
public final class ConstantCallbackInvoker implements Function0 {
    /**
     * Stored without a null check, so in every branch except case 9 a null callback throws
     * NullPointerException when invoked.
     */
    public final Function1 callback;
    /**
     * Values 0 to 28 have their own branch. Any other value, including a negative one, falls
     * through to the Reset default.
     */
    public final int constantIndex;

    public ConstantCallbackInvoker(int constantIndex, Function1 callback) {
        this.constantIndex = constantIndex;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Several indices deliver the same value: 0 and 15 both pass NoArgs, 10, 18 and 22 pass
        // Boolean.FALSE, and 23 and 26 pass Stop. Either index of a pair has the same effect.
        switch (constantIndex) {
            case 0:
                callback.invoke(NoArgs.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                callback.invoke(Selection.DEFAULT);
                return Unit.INSTANCE;
            case 2:
                callback.invoke(Primary.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                callback.invoke(Secondary.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                // The callback itself receives null here, so it must accept a null argument.
                callback.invoke(null);
                return Unit.INSTANCE;
            case 5:
                callback.invoke(Confirm.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                callback.invoke(Dismiss.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                callback.invoke(Invalid.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                callback.invoke(Valid.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                // Only this branch tolerates a missing callback; it returns Unit without calling
                // anything. Otherwise it behaves like case 10.
                if (callback == null) return Unit.INSTANCE;
                callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12:
                callback.invoke(Ready.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                // A new Toggle(false) is built on every invoke rather than shared between calls.
                callback.invoke(new Toggle(false));
                return Unit.INSTANCE;
            case 14:
                callback.invoke("");
                return Unit.INSTANCE;
            case 15:
                callback.invoke(NoArgs.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                // Builds a new navigation object with a null argument on each call. Case 17 does
                // the same with ShowAddEditBrivoLor.
                callback.invoke(new ShowAddEditCertification(null));
                return Unit.INSTANCE;
            case 17:
                callback.invoke(new ShowAddEditBrivoLor(null));
                return Unit.INSTANCE;
            case 18:
                callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                // Cases 19 to 21 each pass one ProfileCertificateType constant: EDUCATIONAL, SPORT
                // and PERSONAL in that order.
                callback.invoke(ProfileCertificateType.EDUCATIONAL);
                return Unit.INSTANCE;
            case 20:
                callback.invoke(ProfileCertificateType.SPORT);
                return Unit.INSTANCE;
            case 21:
                callback.invoke(ProfileCertificateType.PERSONAL);
                return Unit.INSTANCE;
            case 22:
                callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                callback.invoke(Stop.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                callback.invoke(Skip.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                callback.invoke(Resume.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                callback.invoke(Stop.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                callback.invoke(Pause.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                callback.invoke(Start.INSTANCE);
                return Unit.INSTANCE;
            // Reached for constantIndex 29 and above or below 0.
            default:
                callback.invoke(Reset.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
