package app.credentials;

import Ed.l0_2;
import Ed.n0_2;

import ad.A_2;

import app.settings2.SettingItemViewEntity;
import app.dialog2.SettingHomeScreenState;
import app.errors.BaseViewModel;
import app.ui.settings.SettingsViewModel;

public final class SettingsAction implements pd.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object sixth;
    public final Object seventh;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Always sets kind 0. mutableStateFlow2 goes to sixth and mutableState to seventh, so case 0
     * passes the values to d in this constructor's parameter order.
     */
    public SettingsAction(l0_2 mutableStateFlow, l0_2 mutableStateFlow2, l0_2 mutableStateFlow3, l0_2 mutableStateFlow4, l0_2 mutableStateFlow5, n0_2 mutableState, pd.i_2 combiner6) {
        this.kind = 0;
        this.first = combiner6;
        this.second = mutableStateFlow;
        this.sixth = mutableStateFlow2;
        this.seventh = mutableState;
        this.third = mutableStateFlow3;
        this.fourth = mutableStateFlow4;
        this.fifth = mutableStateFlow5;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((pd.i_2) this.first).d(((l0_2) this.second).getValue(), ((l0_2) this.sixth).getValue(), ((n0_2) this.seventh).getValue(), ((l0_2) this.third).getValue(), ((l0_2) this.fourth).getValue(), ((l0_2) this.fifth).getValue());
            case 1:
                SettingItemViewEntity item = (SettingItemViewEntity) this.first;
                int ordinal = item.type.ordinal();
                BaseViewModel viewModel = (SettingsViewModel) this.second;
                // Each ordinal from 0 to 4 applies the same state copy before calling its
                // callback: third, fourth, fifth, sixth or seventh in turn.
                switch (ordinal) {
                    case 0:
                        viewModel.updateState(SettingHomeScreenState.copy((SettingHomeScreenState) viewModel.state.getValue(), false, false, false, false, false, null, false, false, 0, null, false, false, 16127));
                        ((pd.a_2) this.third).invoke();
                        break;
                    case 1:
                        viewModel.updateState(SettingHomeScreenState.copy((SettingHomeScreenState) viewModel.state.getValue(), false, false, false, false, false, null, false, false, 0, null, false, false, 16127));
                        ((pd.a_2) this.fourth).invoke();
                        break;
                    case 2:
                        viewModel.updateState(SettingHomeScreenState.copy((SettingHomeScreenState) viewModel.state.getValue(), false, false, false, false, false, null, false, false, 0, null, false, false, 16127));
                        ((pd.a_2) this.fifth).invoke();
                        break;
                    case 3:
                        viewModel.updateState(SettingHomeScreenState.copy((SettingHomeScreenState) viewModel.state.getValue(), false, false, false, false, false, null, false, false, 0, null, false, false, 16127));
                        ((pd.a_2) this.sixth).invoke();
                        break;
                    case 4:
                        viewModel.updateState(SettingHomeScreenState.copy((SettingHomeScreenState) viewModel.state.getValue(), false, false, false, false, false, null, false, false, 0, null, false, false, 16127));
                        ((pd.a_2) this.seventh).invoke();
                        break;
                    default:
                        // Other ordinals change no state and call nothing, but still return A_2.a.
                        break;
                }
                return A_2.a;
            default:
                jm.a_2 scope = (jm.a_2) this.sixth;
                // Any kind other than 0 and 1 needs first as wd.c_2, second and fourth as pd.a_2,
                // third as String, fifth as hm.a_2 and sixth as jm.a_2.
                return qm.b_2.a((wd.c_2) this.first, (pd.a_2) this.second, (String) this.third, (pd.a_2) this.fourth, (hm.a_2) this.fifth, scope, (pd.a_2) this.seventh);
        }
    }

    /**
     * fourth and seventh are typed pd.a_2 because case 1 and the default branch both invoke them.
     */
    public SettingsAction(Object first, Object second, Object third, pd.a_2 fourth, Object fifth, Object sixth, pd.a_2 seventh, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
