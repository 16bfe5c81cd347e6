/*
 * Packs four unrelated zero-argument actions into one Function0, chosen by kind, with five untyped
 * captures whose meaning depends on that kind. Kind 0 reads the current values of four StateFlows
 * and hands them to a four-argument function, returning its result. Kind 1 checks a state and then
 * runs a callback, launches a message coroutine, or calls c on the state. Kind 2 registers a
 * listener and forwards an entry to a handler, and every other kind runs one of four callbacks
 * picked by a profile setting item's type; all kinds but 0 return Unit.
 */
package app.credentials;

import android.content.Context;

import app.events.attendees.ShowMessageCoroutine;

import app.profile.settings.ProfileSettingItem;

import kotlinx.coroutines.BuildersKt;
import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.StateFlow;

import U4.K0_2;

import ab.H_2;
import ab.J_2;

import kotlin.Unit;

import org.lannera.viwin.data.solmeNia.settings.profileSettings.home.ProfileSettingItemType;

public final class ActionDispatcher implements kotlin.jvm.functions.Function0 {
    /**
     * Any value other than 0, 1 or 2 takes the profile-setting branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Captures are stored uncast, so a capture of the wrong type for its kind fails with
     * ClassCastException only when invoke runs.
     */
    public ActionDispatcher(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Values are read on each call, so the function gets the flows' latest values
                // rather than those present at construction.
                return ((kotlin.jvm.functions.Function4) this.first).invoke(((StateFlow) this.second).getValue(), ((StateFlow) this.third).getValue(), ((StateFlow) this.fourth).getValue(), ((StateFlow) this.fifth).getValue());
            case 1:
                W3.h_2 state = (W3.h_2) this.first;
                // f is tested before e, so when both hold for state.b() only the callback in
                // second runs.
                if (K0_2.f(state.b())) {
                    ((kotlin.jvm.functions.Function0) this.second).invoke();
                } else if (K0_2.e(state.b())) {
                    kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.fourth;
                    Context context = (Context) this.fifth;
                    // The mask 3 makes launch use its default context and start; the coroutine
                    // receives the callback and the context.
                    BuildersKt.launch$default((kotlinx.coroutines.CoroutineScope) this.third, null, null, new ShowMessageCoroutine(callback, context, null), 3, null);
                } else {
                    state.c();
                }
                return Unit.INSTANCE;
            case 2:
                ab.c_2 entry = (ab.c_2) this.fourth;
                gb.g_2 extra = entry.c;
                ab.m_2 option = (ab.m_2) this.second;
                ab.e_2 parameters = (ab.e_2) this.third;
                H_2 listener = new H_2(option, parameters, extra);
                J_2 handler = (J_2) this.first;
                // The listener is registered with handler.a before handler.b receives the entry
                // value, the option and the parameters.
                handler.a.e(handler.d, listener);
                Object entryValue = entry.a;
                Object source = this.fifth;
                handler.b.a(source, entryValue, option, parameters);
                return Unit.INSTANCE;
            default:
                ProfileSettingItem profileSettingItem = (ProfileSettingItem) this.first;
                ProfileSettingItemType profileSettingItemType = profileSettingItem.type;
                switch (profileSettingItemType) {
                    case PERSONAL_DETAILS:
                        ((kotlin.jvm.functions.Function0) this.second).invoke();
                        break;
                    case SKILLS:
                        ((kotlin.jvm.functions.Function0) this.third).invoke();
                        break;
                    case SOCIAL_PROFILES:
                        ((kotlin.jvm.functions.Function0) this.fourth).invoke();
                        break;
                    case HOBBIES:
                        ((kotlin.jvm.functions.Function0) this.fifth).invoke();
                        break;
                    default:
                        // An item type other than these four throws instead of silently doing
                        // nothing.
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
        }
    }
}
