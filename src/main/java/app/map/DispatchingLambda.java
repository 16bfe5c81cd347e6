/*
 * Packs up to three captured objects and a fixed caseIndex into one two-argument function. On each
 * invoke it casts the objects to the types one composable or calculation expects and calls it. In
 * every branch but case 1, the first argument is a Composer and the second an Integer that is
 * unboxed but otherwise unused; those branches pass the Composer and a changedFlags value and
 * return Unit. Case 1 takes two DensityScale values and returns a new DensityScale. The
 * constructors differ in parameter order and fixed caseIndex, so which slot holds which object
 * depends on the constructor used.
 */
package app.map;

import android.content.Context;

import animation.Animatable;

import screens.AlertScreenKt;
import app.ui3.AttendeesScreenKt;
import screens.ButtonScreenKt;
import app.ui3.EventListScreens;
import app.ui3.EventScreens;
import screens.IconScreenKt;
import screens.IconTextStyle;
import app.ui3.PathCameraUtils;
import screens.ProgressScreenKt;
import app.ui3.ScreenMapper;
import screens.ScrollScreenKt;
import app.ui3.SignUpScreenKt;
import screens.ToolbarScreenKt;
import app.ui3.UiHelpers;

import mandate.MandateData;
import mandate.MandateItem;

import app.core2.BrandChoiceSections;
import components.ChipScreenKt;
import components.DialogsKt;
import app.core2.ListContent;
import components.SepaMandateDetails;
import app.core2.SepaMandateScreen;
import components.SwitchScreenKt;
import components.ToggleScreenKt;

import choice.BrandChoiceState;

import app.ui4.TextFieldController2;

import androidx.compose.runtime.Composer;
import app.payment.ComposeUpdater;
import androidx.compose.runtime.MutableIntState;

import app.users.UserInformationViewEntity;
import app.users.UsersInformationViewEntity;

import viewentity.SearchResultsViewEntity;

import app.events6.EventInformationViewEntity;
import app.feature.details.CheckedUserInformationViewEntity;
import app.entity.AddressGalleryViewEntity;
import app.events.screens.EventDetailScreenState;
import app.events.details.EventDetailsComposablesKt;
import app.events.details.PaymentSheetViewModel;
import dispatch.LambdaDispatcher;
import app.geo.model.ReverseGeocodingItemViewEntity;

import app.focus.FocusRequester;

import signup.SignUpScreenState;

import chips.ChipGroupState;
import chips.ChipItem;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import modifier.Modifier;
import modifier.ModifierCompanion;

import androidx.compose.runtime.internal.ComposableLambda;

import units.DensityScale;

import avatar.AvatarState;

import button.ButtonState;

import icon.IconInfo;

import alert.AlertState;
import alert.ProgressState;

import toolbar.ToolbarState;

import scroll.ScrollState;

import toggle.ToggleState;

import lists.ListState;

import painter.Painter;

import kotlin.Unit;

/**
 * Standalone lambda replacements.
 * Each instance holds captured state and dispatches invoke() by caseIndex.
 */
public final class DispatchingLambda implements Function2 {
    /**
     * Fixed at construction. Values 0 to 28 select a named branch; every other value, including
     * negatives, renders switchRow.
     */
    public final int caseIndex;
    /**
     * f1, f2 and f3 are untyped slots whose meaning comes only from the chosen branch. A slot that
     * does not match its caseIndex is not detected here; it fails with ClassCastException on the
     * first invoke.
     */
    public final Object f1;
    public final Object f2;
    public final Object f3;

    /**
     * Always sets caseIndex 21. That branch reads f2 as the ChipItem, f3 as the callback and f1 as
     * the Modifier, matching this parameter order.
     */
    public DispatchingLambda(ChipItem f2, Function1 f3, Modifier f1, int unused) {
        this.caseIndex = 21;
        this.f2 = f2;
        this.f3 = f3;
        this.f1 = f1;
    }

    /**
     * Takes the Modifier as the second parameter but stores it in f1, the slot most branches read
     * as a Modifier.
     */
    public DispatchingLambda(Object f2, Modifier f1, Object f3, int unused, int caseIndex) {
        this.caseIndex = caseIndex;
        this.f2 = f2;
        this.f1 = f1;
        this.f3 = f3;
    }

    /**
     * Stores the arguments in slot order. The caller must choose a caseIndex whose casts match
     * what each slot holds.
     */
    public DispatchingLambda(Object f1, Object f2, Object f3, int unused, int caseIndex) {
        this.caseIndex = caseIndex;
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
    }

    /**
     * Accepts the callback as the second parameter and stores it in f3. This suits branches such
     * as 9, 13 and 22, which read f3 as a Function1.
     */
    public DispatchingLambda(Object f1, Function1 f3, Object f2, int unused, int caseIndex) {
        this.caseIndex = caseIndex;
        this.f1 = f1;
        this.f3 = f3;
        this.f2 = f2;
    }

    /**
     * Fixes caseIndex 1. The Context supplies the display density, and the two integer states are
     * summed on each call.
     */
    public DispatchingLambda(Context f1, MutableIntState f2, MutableIntState f3) {
        this.caseIndex = 1;
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
    }

    /**
     * Fixes caseIndex 7, whose branch passes f3, f1, f2 to ScreenMapper.map in that order.
     */
    public DispatchingLambda(Function1 f3, Function1 f1, Function0 f2, int unused) {
        this.caseIndex = 7;
        this.f3 = f3;
        this.f1 = f1;
        this.f2 = f2;
    }

    /**
     * A wrong argument type for the chosen branch throws ClassCastException before the target is
     * called.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseIndex) {
            case 0:
                // This branch and cases 4 and 5 pass changedFlags(7); cases 2 and 3 have the same
                // slot layout with changedFlags(1).
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                EventScreens.UserInfoRow(
                    (Modifier) f1,
                    (UserInformationViewEntity) f2,
                    (Function1) f3,
                    composer,
                    ComposeUpdater.changedFlags(7));
                return Unit.INSTANCE;
            
            case 1:
                // Both arguments are cast but not otherwise used, so the result depends only on
                // captured state at the moment of the call.
                DensityScale p1 = (DensityScale) obj;
                DensityScale p2 = (DensityScale) obj2;
                // Both states are read fresh on every invoke, so later changes to them are
                // reflected in the next result.
                int w1 = ((MutableIntState) f2).getIntValue();
                int w2 = ((MutableIntState) f3).getIntValue();
                // The sum is divided by the display density. For example, 300 + 120 with density
                // 2.0 gives DensityScale(210.0).
                float scale = ((Context) f1).getResources().getDisplayMetrics().density;
                // The addition is int arithmetic, so a sum beyond Integer.MAX_VALUE wraps before
                // the float division. A density of 0 yields infinity rather than an exception.
                return new DensityScale((w1 + w2) / scale);
            
            case 2:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                EventScreens.EventListContent(
                    (Modifier) f1,
                    (UsersInformationViewEntity) f2,
                    (Function1) f3,
                    composer2,
                    ComposeUpdater.changedFlags(1));
                return Unit.INSTANCE;
            
            case 3:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                EventScreens.SearchResultsContent(
                    (Modifier) f1,
                    (SearchResultsViewEntity) f2,
                    (Function1) f3,
                    composer3,
                    ComposeUpdater.changedFlags(1));
                return Unit.INSTANCE;
            
            case 4:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                EventListScreens.eventItem(
                    (Modifier) f1,
                    (EventInformationViewEntity) f2,
                    (Function1) f3,
                    composer4,
                    ComposeUpdater.changedFlags(7));
                return Unit.INSTANCE;
            
            case 5:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                AttendeesScreenKt.UserRow(
                    (Modifier) f1,
                    (CheckedUserInformationViewEntity) f2,
                    (Function1) f3,
                    composer5,
                    ComposeUpdater.changedFlags(7));
                return Unit.INSTANCE;
            
            case 6:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike its neighbours, this branch passes f2, read as a String, first and the
                // Modifier from f1 second.
                PathCameraUtils.TextWithIcon(
                    (String) f2,
                    (Modifier) f1,
                    (IconTextStyle) f3,
                    composer6,
                    ComposeUpdater.changedFlags(49));
                return Unit.INSTANCE;
            
            case 7:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The f3, f1, f2 order mirrors the dedicated constructor, which takes them in that
                // same sequence.
                ScreenMapper.map(
                    (Function1) f3,
                    (Function1) f1,
                    (Function0) f2,
                    composer7,
                    ComposeUpdater.changedFlags(1));
                return Unit.INSTANCE;
            
            case 8:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                // f2 and f3 both stand for Function0 values. Case 14 (buttonRow) and case 25
                // (toggleButton) use the same state-plus-two-actions layout.
                ScrollScreenKt.scrollRow(
                    (ScrollState) f1,
                    (Function0) f2,
                    (Function0) f3,
                    composer8,
                    ComposeUpdater.changedFlags(1));
                return Unit.INSTANCE;
            
            case 9:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                // f3 goes before f2 here, so the Function1 must sit in the third slot and the
                // Function0 in the second.
                ToolbarScreenKt.toolbar(
                    (ToolbarState) f1,
                    (Function1) f3,
                    (Function0) f2,
                    composer9,
                    ComposeUpdater.changedFlags(1));
                return Unit.INSTANCE;
            
            case 10:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                Modifier m = (Modifier) f1;
                AvatarState avatar = (AvatarState) f2;
                Function0 action = (Function0) f3;
                // Locals only name the casts; the values pass straight through with
                // changedFlags(3073).
                UiHelpers.labeledIconRow(
                    m,
                    avatar,
                    action,
                    composer10,
                    ComposeUpdater.changedFlags(3073));
                return Unit.INSTANCE;
            
            case 11:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                // All three slots hold non-Modifier objects here: a text field controller, the
                // screen state and a focus requester.
                SignUpScreenKt.EmailVerificationContent(
                    (TextFieldController2) f1,
                    (SignUpScreenState) f2,
                    (FocusRequester) f3,
                    composer11,
                    ComposeUpdater.changedFlags(7));
                return Unit.INSTANCE;
            
            case 12:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                // f2 is read as the message String between the alert state and its action.
                AlertScreenKt.showAlert(
                    (AlertState) f1,
                    (String) f2,
                    (Function0) f3,
                    composer12,
                    ComposeUpdater.changedFlags(7));
                return Unit.INSTANCE;
            
            case 13:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                // f2 holds a ModifierCompanion and is passed last, after the Function1 from f3.
                ProgressScreenKt.progressIndicator(
                    (ProgressState) f1,
                    (Function1) f3,
                    (ModifierCompanion) f2,
                    composer13,
                    ComposeUpdater.changedFlags(1));
                return Unit.INSTANCE;
            
            case 14:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                ButtonScreenKt.buttonRow(
                    (ButtonState) f1,
                    (Function0) f2,
                    (Function0) f3,
                    composer14,
                    ComposeUpdater.changedFlags(1));
                return Unit.INSTANCE;
            
            case 15:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The String comes from f3 and the Painter from f2, the reverse of the slot order
                // used by cases 6 and 17.
                IconScreenKt.iconWithLabel(
                    (IconInfo) f1,
                    (Painter) f2,
                    (String) f3,
                    composer15,
                    ComposeUpdater.changedFlags(1));
                return Unit.INSTANCE;
            
            case 16:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                Context ctx = (Context) f1;
                PaymentSheetViewModel vm = (PaymentSheetViewModel) f2;
                ReverseGeocodingItemViewEntity location = (ReverseGeocodingItemViewEntity) f3;
                // The Context, view model and location pass in captured slot order with
                // changedFlags(65).
                EventDetailsComposablesKt.renderLocationMap(
                    ctx,
                    vm,
                    location,
                    composer16,
                    ComposeUpdater.changedFlags(65));
                return Unit.INSTANCE;
            
            case 17:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 17 to 19 share the Modifier-first layout, differing in what f2 and f3
                // hold.
                EventDetailsComposablesKt.renderLabeledRow(
                    (Modifier) f1,
                    (String) f2,
                    (String) f3,
                    composer17,
                    ComposeUpdater.changedFlags(1));
                return Unit.INSTANCE;
            
            case 18:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                EventDetailsComposablesKt.renderProgressSteps(
                    (Modifier) f1,
                    (EventDetailScreenState) f2,
                    (Function1) f3,
                    composer18,
                    ComposeUpdater.changedFlags(1));
                return Unit.INSTANCE;
            
            case 19:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                EventDetailsComposablesKt.renderAvatar(
                    (Modifier) f1,
                    (AddressGalleryViewEntity) f2,
                    (Function1) f3,
                    composer19,
                    ComposeUpdater.changedFlags(1));
                return Unit.INSTANCE;
            
            case 20:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                // f2, read as the dispatcher, goes first and the Modifier from f1 second. f3 must
                // already be a ComposableLambda.
                DialogsKt.showDialog(
                    (LambdaDispatcher) f2,
                    (Modifier) f1,
                    (ComposableLambda) f3,
                    composer20,
                    ComposeUpdater.changedFlags(3081));
                return Unit.INSTANCE;
            
            case 21:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags are computed before the call, with changedFlags(385), and chipItem
                // receives f2, f3, f1 in the dedicated constructor's order.
                int flags = ComposeUpdater.changedFlags(385);
                ChipScreenKt.chipItem(
                    (ChipItem) f2,
                    (Function1) f3,
                    (Modifier) f1,
                    composer21,
                    flags);
                return Unit.INSTANCE;
            
            case 22:
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                // f2 must be a ModifierCompanion here, not a general Modifier, or the cast fails.
                ChipScreenKt.chipRow(
                    (ChipGroupState) f1,
                    (ModifierCompanion) f2,
                    (Function1) f3,
                    composer22,
                    ComposeUpdater.changedFlags(1));
                return Unit.INSTANCE;
            
            case 23:
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                // f2 is passed on as a raw List, so its element type is not checked at this point.
                BrandChoiceSections.brandChoiceDropdown(
                    (BrandChoiceState) f1,
                    (List) f2,
                    (Function1) f3,
                    composer23,
                    ComposeUpdater.changedFlags(1));
                return Unit.INSTANCE;
            
            case 24:
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Uses the same flag value as case 21, changedFlags(385), with f3 as the row
                // content lambda.
                ListContent.renderList(
                    (ListState) f1,
                    (Animatable) f2,
                    (ComposableLambda) f3,
                    composer24,
                    ComposeUpdater.changedFlags(385));
                return Unit.INSTANCE;
            
            case 25:
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToggleScreenKt.toggleButton(
                    (ToggleState) f1,
                    (Function0) f2,
                    (Function0) f3,
                    composer25,
                    ComposeUpdater.changedFlags(1));
                return Unit.INSTANCE;
            
            case 26:
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).intValue();
                String locale = (String) f1;
                Function0 onAccept = (Function0) f2;
                Function0 onDecline = (Function0) f3;
                // The flags and Composer come first and the captured values after, the reverse of
                // every other branch.
                SepaMandateScreen.SepaMandateContent(
                    ComposeUpdater.changedFlags(1),
                    composer26,
                    locale,
                    onAccept,
                    onDecline);
                return Unit.INSTANCE;
            
            case 27:
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).intValue();
                String fkey = (String) f2;
                MandateData mandate = (MandateData) f3;
                String locale2 = (String) f1;
                // f1 is read as a locale string and passed ahead of f2. Case 28 uses the same
                // layout for a single MandateItem.
                SepaMandateDetails.mandateDetails(
                    locale2,
                    fkey,
                    mandate,
                    composer27,
                    ComposeUpdater.changedFlags(513));
                return Unit.INSTANCE;
            
            case 28:
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).intValue();
                String mkey = (String) f2;
                MandateItem item = (MandateItem) f3;
                String locale3 = (String) f1;
                SepaMandateDetails.mandateItem(
                    locale3,
                    mkey,
                    item,
                    composer28,
                    ComposeUpdater.changedFlags(513));
                return Unit.INSTANCE;
            
            // Reached for any caseIndex outside 0 to 28. f2 must be a Boolean and f3 a Function0.
            default:
                Composer composer29 = (Composer) obj;
                ((Integer) obj2).intValue();
                SwitchScreenKt.switchRow(
                    (Modifier) f1,
                    (Boolean) f2,
                    (Function0) f3,
                    composer29,
                    ComposeUpdater.changedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
