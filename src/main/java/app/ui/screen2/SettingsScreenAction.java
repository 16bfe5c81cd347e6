/*
 * Renders the settings screen content when invoked as a two-argument composable function. It
 * forwards the stored view model, a composable lambda, nine no-argument callbacks and four
 * one-argument callbacks to SettingsContent, together with the Composer received as the first
 * argument. The nine Function0 fields are named after the first nine entries of
 * SettingItemTypeMapping; logout has no callback here.
 */
package app.ui.screen2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import settings.ui.SettingsScreenKt;

public final class SettingsScreenAction implements Function2 {
    /**
     * Stored as a ComposableLambda but cast to Function3 when passed on, so the lambda given must
     * implement Function3 or invoke throws ClassCastException.
     */
    public final androidx.compose.runtime.internal.ComposableLambda initialState;
    public final kotlin.jvm.functions.Function1 onCancel;
    public final kotlin.jvm.functions.Function1 onDismiss;
    public final kotlin.jvm.functions.Function1 onFailure;
    public final kotlin.jvm.functions.Function1 onSuccess;
    public final Function0 onProfile;
    public final Function0 onNotifications;
    public final Function0 onIntegrations;
    public final Function0 onAbout;
    public final Function0 onBlockedUsers;
    public final Function0 onCurrency;
    public final Function0 onStripeConnect;
    public final Function0 onChangePassword;
    public final Function0 onCloseAccount;
    public final SettingsViewModel viewModel;

    /**
     * Callbacks are assigned in parameter order, so callers must pass them in that exact order;
     * swapping two Function0 arguments still compiles but wires the wrong settings item.
     */
    public SettingsScreenAction(SettingsViewModel settingsViewModel, androidx.compose.runtime.internal.ComposableLambda composableLambda, Function0 actionFunction, Function0 actionFunction2, Function0 actionFunction3, Function0 actionFunction4, Function0 actionFunction5, Function0 actionFunction6, Function0 actionFunction7, Function0 actionFunction8, Function0 actionFunction9, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, kotlin.jvm.functions.Function1 function13, kotlin.jvm.functions.Function1 function14, int i) {
        this.viewModel = settingsViewModel;
        this.initialState = composableLambda;
        this.onProfile = actionFunction;
        this.onNotifications = actionFunction2;
        this.onIntegrations = actionFunction3;
        this.onAbout = actionFunction4;
        this.onBlockedUsers = actionFunction5;
        this.onCurrency = actionFunction6;
        this.onStripeConnect = actionFunction7;
        this.onChangePassword = actionFunction8;
        this.onCloseAccount = actionFunction9;
        this.onSuccess = function1;
        this.onFailure = function12;
        this.onCancel = function13;
        this.onDismiss = function14;
    }

    /**
     * The first argument must be the current Composer and the second an Integer, or a cast throws.
     */
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        SettingsScreenKt.SettingsContent(this.viewModel, (kotlin.jvm.functions.Function3) this.initialState, this.onProfile, this.onNotifications, this.onIntegrations, this.onAbout, this.onBlockedUsers, this.onCurrency, this.onStripeConnect, this.onChangePassword, this.onCloseAccount, this.onSuccess, this.onFailure, this.onCancel, this.onDismiss, (androidx.compose.runtime.Composer) obj, D0.e_2.d0(1), 0);
        return Unit.INSTANCE;
    }
}
