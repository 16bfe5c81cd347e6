package app.credentials;

import android.content.Context;

import app.events.attendees.ShowMessageCoroutine;

import app.profile.settings.ProfileSettingItem;

import Bd.F_2;
import Bd.u_2;

import Ed.l0_2;

import U4.K0_2;

import ab.H_2;
import ab.J_2;

import ad.A_2;

import org.lannera.viwin.data.solmeNia.settings.profileSettings.home.ProfileSettingItemType;

public final class ActionDispatcher implements pd.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * The meaning of each slot depends on kind. Every kind above 2 takes the default branch and
     * needs a ProfileSettingItem in first.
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
                // The four state values are read at call time and passed in slot order, second to
                // fifth.
                return ((pd.g_2) this.first).i(((l0_2) this.second).getValue(), ((l0_2) this.third).getValue(), ((l0_2) this.fourth).getValue(), ((l0_2) this.fifth).getValue());
            case 1:
                W3.h_2 state = (W3.h_2) this.first;
                // f is checked before e. If neither holds, state.c() runs instead.
                if (K0_2.f(state.b())) {
                    ((pd.a_2) this.second).invoke();
                } else if (K0_2.e(state.b())) {
                    pd.c_2 callback = (pd.c_2) this.fourth;
                    Context context = (Context) this.fifth;
                    // Uses third as the scope, and fourth and fifth to build the coroutine.
                    F_2.v((Gd.c_2) this.third, null, new ShowMessageCoroutine(callback, context, null), 3);
                } else {
                    state.c();
                }
                return A_2.a;
            case 2:
                ab.c_2 entry = (ab.c_2) this.fourth;
                gb.g_2 extra = entry.c;
                ab.m_2 option = (ab.m_2) this.second;
                ab.e_2 parameters = (ab.e_2) this.third;
                H_2 listener = new H_2(option, parameters, extra);
                J_2 handler = (J_2) this.first;
                // The listener is registered with handler.a before handler.b is notified.
                handler.a.e(handler.d, listener);
                Object entryValue = entry.a;
                Object source = this.fifth;
                handler.b.a(source, entryValue, option, parameters);
                return A_2.a;
            default:
                ProfileSettingItem profileSettingItem = (ProfileSettingItem) this.first;
                ProfileSettingItemType profileSettingItemType = profileSettingItem.type;
                switch (profileSettingItemType) {
                    case PERSONAL_DETAILS:
                        ((pd.a_2) this.second).invoke();
                        break;
                    case SKILLS:
                        ((pd.a_2) this.third).invoke();
                        break;
                    case SOCIAL_PROFILES:
                        ((pd.a_2) this.fourth).invoke();
                        break;
                    case HOBBIES:
                        ((pd.a_2) this.fifth).invoke();
                        break;
                    default:
                        // Item types outside these four throw u_2.
                        throw new u_2(0);
                }
                return A_2.a;
        }
    }
}
