/*
 * Handles a tap on a settings item by reading the view model's current SettingHomeScreenState,
 * passing it through a SettingItemStates helper and emitting the result. Some branches also run a
 * completion callback or request a logout dialog. The mode chosen at construction selects one of
 * two tables keyed directly on the item type's ordinal. Any ordinal without a case leaves the
 * state untouched and just returns Unit.
 */
package app.ui.screen2;

import app.dialog2.SettingHomeScreenState;

import app.dialog2.ShowLogoutDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import org.lannera.viwin.data.solmeNia.settings.homeScreen.SettingItemType;

import app.settings2.SettingItemViewEntity;

import app.errors.BaseViewModel;

public final class SettingItemClickAction implements Function0 {
    /**
     * Zero selects the first ordinal table; every other value selects the second.
     */
    public final int mode;
    public final SettingItemViewEntity event;
    /**
     * Runs only after the close-account section has been hidden and the new state emitted, so the
     * callback sees the updated store.
     */
    public final Function0 onDone;
    public final SettingsViewModel viewModel;

    public SettingItemClickAction(SettingItemViewEntity settingItemViewEntity, SettingsViewModel settingsViewModel, Function0 function0, int i) {
        this.mode = i;
        this.event = settingItemViewEntity;
        this.viewModel = settingsViewModel;
        this.onDone = function0;
    }

    public final Object invoke() {
        switch (this.mode) {
            case 0:
                SettingHomeScreenState copy;
                SettingItemType type = this.event.getType();
                // Cases match the raw enum ordinal, not SettingItemTypeMapping, so reordering
                // SettingItemType constants changes which item reaches which branch.
                switch (type.ordinal()) {
                    case 8:
                        BaseViewModel baseViewModel = this.viewModel;
                        // Each branch reads the current store value, transforms it and emits the
                        // result before doing anything else.
                        copy = SettingItemStates.toggleStripeConnect((SettingHomeScreenState) baseViewModel.store.getValue());
                        baseViewModel.emit(copy);
                        break;
                    case 9:
                        BaseViewModel baseViewModel2 = this.viewModel;
                        copy = SettingItemStates.hideCloseAccount((SettingHomeScreenState) baseViewModel2.store.getValue());
                        baseViewModel2.emit(copy);
                        this.onDone.invoke();
                        break;
                }
                break;
            default:
                SettingItemType type2 = this.event.getType();
                // Same ordinal numbers mean different items here than in the first table only if
                // the enum differs; here 5, 6 and 7 are handled and every other ordinal does
                // nothing.
                switch (type2.ordinal()) {
                    case 5:
                        BaseViewModel baseViewModel3 = this.viewModel;
                        SettingHomeScreenState copy2 = SettingItemStates.hideCloseAccount((SettingHomeScreenState) baseViewModel3.store.getValue());
                        baseViewModel3.emit(copy2);
                        this.onDone.invoke();
                        break;
                    case 6:
                        BaseViewModel baseViewModel4 = this.viewModel;
                        SettingHomeScreenState copy3 = SettingItemStates.toggleCloseAccount((SettingHomeScreenState) baseViewModel4.store.getValue());
                        baseViewModel4.emit(copy3);
                        break;
                    case 7:
                        BaseViewModel baseViewModel5 = this.viewModel;
                        SettingHomeScreenState copy4 = SettingItemStates.hideCloseAccount((SettingHomeScreenState) baseViewModel5.store.getValue());
                        baseViewModel5.emit(copy4);
                        SettingsViewModel settingsViewModel = (SettingsViewModel) baseViewModel5;
                        // Hides the close-account section first, then asks the UI for a logout
                        // dialog whose action is a reference to this view model's logout method;
                        // the first and third resource ids are the same value.
                        settingsViewModel.sendEvent(new ShowLogoutDialog(2131951947, 2131951948, 2131951947, settingsViewModel::logout));
                        break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
