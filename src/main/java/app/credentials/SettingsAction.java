/*
 * Packs three zero-argument actions into one Function0, chosen by kind, over seven untyped
 * captures. Kind 0 passes the current values of five StateFlows and one MutableStateFlow to a
 * six-argument function and returns its result. Kind 1 resets the settings view model's state and
 * runs one of five callbacks picked by a setting item's type ordinal, returning Unit. Any other
 * kind lazily resolves a view model through Koin from the seven captures.
 */
package app.credentials;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import app.settings2.SettingItemViewEntity;
import app.dialog2.SettingHomeScreenState;
import app.errors.BaseViewModel;
import app.ui.settings.SettingsViewModel;

public final class SettingsAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Declared out of order: sixth holds the second flow for kind 0, a callback for kind 1 and the
     * Koin scope otherwise.
     */
    public final Object sixth;
    public final Object seventh;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Always sets kind 0; mutableStateFlow2 goes into sixth and mutableState into seventh.
     */
    public SettingsAction(StateFlow mutableStateFlow, StateFlow mutableStateFlow2, StateFlow mutableStateFlow3, StateFlow mutableStateFlow4, StateFlow mutableStateFlow5, MutableStateFlow mutableState, kotlin.jvm.functions.Function6 combiner6) {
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
                // Arguments reach the function in constructor order, the five flows first and then
                // the mutable state, each read fresh on every call.
                return ((kotlin.jvm.functions.Function6) this.first).invoke(((StateFlow) this.second).getValue(), ((StateFlow) this.sixth).getValue(), ((StateFlow) this.third).getValue(), ((StateFlow) this.fourth).getValue(), ((StateFlow) this.fifth).getValue(), ((MutableStateFlow) this.seventh).getValue());
            case 1:
                SettingItemViewEntity item = (SettingItemViewEntity) this.first;
                // Branching on the ordinal ties each callback to the enum's declaration order, so
                // reordering its constants changes which callback runs.
                int ordinal = item.type.ordinal();
                BaseViewModel viewModel = (SettingsViewModel) this.second;
                switch (ordinal) {
                    case 0:
                        // Each branch stores a copy of the current state built with the same
                        // arguments before invoking its callback.
                        viewModel.updateState(SettingHomeScreenState.copy((SettingHomeScreenState) viewModel.state.getValue(), false, false, false, false, false, null, false, false, 0, null, false, false, 16127));
                        ((kotlin.jvm.functions.Function0) this.third).invoke();
                        break;
                    case 1:
                        viewModel.updateState(SettingHomeScreenState.copy((SettingHomeScreenState) viewModel.state.getValue(), false, false, false, false, false, null, false, false, 0, null, false, false, 16127));
                        ((kotlin.jvm.functions.Function0) this.fourth).invoke();
                        break;
                    case 2:
                        viewModel.updateState(SettingHomeScreenState.copy((SettingHomeScreenState) viewModel.state.getValue(), false, false, false, false, false, null, false, false, 0, null, false, false, 16127));
                        ((kotlin.jvm.functions.Function0) this.fifth).invoke();
                        break;
                    case 3:
                        viewModel.updateState(SettingHomeScreenState.copy((SettingHomeScreenState) viewModel.state.getValue(), false, false, false, false, false, null, false, false, 0, null, false, false, 16127));
                        ((kotlin.jvm.functions.Function0) this.sixth).invoke();
                        break;
                    case 4:
                        viewModel.updateState(SettingHomeScreenState.copy((SettingHomeScreenState) viewModel.state.getValue(), false, false, false, false, false, null, false, false, 0, null, false, false, 16127));
                        ((kotlin.jvm.functions.Function0) this.seventh).invoke();
                        break;
                    // Ordinals above 4 change neither state nor callbacks, yet still return Unit.
                    default:
                        break;
                }
                return Unit.INSTANCE;
            default:
                org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) this.sixth;
                // The seven captures are passed in field order with sixth as the scope, so the
                // general constructor must place each one at the matching position.
                return org.koin.viewmodel.GetViewModelKt.lazyResolveViewModel((wd.c_2) this.first, (kotlin.jvm.functions.Function0) this.second, (String) this.third, (kotlin.jvm.functions.Function0) this.fourth, (org.koin.core.qualifier.Qualifier) this.fifth, scope, (kotlin.jvm.functions.Function0) this.seventh);
        }
    }

    /**
     * fourth and seventh are typed Function0 because both the kind 1 branch and the Koin branch
     * cast them to Function0.
     */
    public SettingsAction(Object first, Object second, Object third, kotlin.jvm.functions.Function0 fourth, Object fifth, Object sixth, kotlin.jvm.functions.Function0 seventh, int kind) {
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
