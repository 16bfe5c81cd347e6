/*
 * Composable content function that renders the profile screen by forwarding a SessionViewModel, a
 * composable lambda and twenty-five callbacks to AccountItems.ProfileScreenContent. The
 * constructor only stores these values. Each invoke receives a Composer and a change argument and
 * passes everything on in a fixed order.
 */
package app.profile2;

import app.ui3.AccountItems;

public final class ProfileLoadFunction implements kotlin.jvm.functions.Function2 {
    /**
     * The action fields hold zero-argument callbacks and the callback fields hold one-argument
     * callbacks. Their numbering follows this split, not the constructor's parameter names: for
     * example, the constructor's callback5 is stored in action.
     */
    public final kotlin.jvm.functions.Function0 action;
    public final kotlin.jvm.functions.Function0 action1;
    public final kotlin.jvm.functions.Function0 action2;
    public final kotlin.jvm.functions.Function0 action3;
    public final kotlin.jvm.functions.Function0 action4;
    public final kotlin.jvm.functions.Function0 action5;
    public final kotlin.jvm.functions.Function0 action6;
    public final kotlin.jvm.functions.Function0 action7;
    public final androidx.compose.runtime.internal.ComposableLambda composable;
    public final kotlin.jvm.functions.Function1 callback;
    public final kotlin.jvm.functions.Function1 callback1;
    public final kotlin.jvm.functions.Function1 callback2;
    public final kotlin.jvm.functions.Function1 callback3;
    public final kotlin.jvm.functions.Function1 callback4;
    public final kotlin.jvm.functions.Function1 callback5;
    public final kotlin.jvm.functions.Function1 callback6;
    public final kotlin.jvm.functions.Function1 callback7;
    public final kotlin.jvm.functions.Function1 callback8;
    public final kotlin.jvm.functions.Function1 callback9;
    public final kotlin.jvm.functions.Function1 callback10;
    public final kotlin.jvm.functions.Function1 callback11;
    public final kotlin.jvm.functions.Function0 action8;
    public final kotlin.jvm.functions.Function0 action9;
    public final kotlin.jvm.functions.Function0 action10;
    public final kotlin.jvm.functions.Function0 action11;
    public final kotlin.jvm.functions.Function0 action12;
    public final SessionViewModel presenter;

    /**
     * Arguments are stored in exactly the order ProfileScreenContent later receives them. For
     * example, the constructor's callback5 lands in action, which invoke passes right after the
     * field callback3 (the constructor's callback4). Adding, removing or reordering a parameter
     * here means changing the call in invoke in step. The types alone cannot catch a swap between
     * two callbacks of the same arity.
     */
    public ProfileLoadFunction(SessionViewModel presenter2, androidx.compose.runtime.internal.ComposableLambda content, kotlin.jvm.functions.Function1 callback1, kotlin.jvm.functions.Function1 callback2, kotlin.jvm.functions.Function1 callback3, kotlin.jvm.functions.Function1 callback4, kotlin.jvm.functions.Function0 callback5, kotlin.jvm.functions.Function0 callback6, kotlin.jvm.functions.Function0 callback7, kotlin.jvm.functions.Function0 callback8, kotlin.jvm.functions.Function1 callback9, kotlin.jvm.functions.Function1 callback10, kotlin.jvm.functions.Function0 callback11, kotlin.jvm.functions.Function0 callback12, kotlin.jvm.functions.Function0 callback13, kotlin.jvm.functions.Function0 callback14, kotlin.jvm.functions.Function0 callback15, kotlin.jvm.functions.Function1 video, kotlin.jvm.functions.Function1 content1, kotlin.jvm.functions.Function0 viewPhoto, kotlin.jvm.functions.Function0 subscribe, kotlin.jvm.functions.Function1 onPurchaseSuccess, kotlin.jvm.functions.Function0 onPurchase, kotlin.jvm.functions.Function1 phoneNumber, kotlin.jvm.functions.Function1 showFitnessApps, kotlin.jvm.functions.Function1 showProfileTrainers, kotlin.jvm.functions.Function0 createChallenge, int index) {
        this.presenter = presenter2;
        this.composable = content;
        this.callback = callback1;
        this.callback1 = callback2;
        this.callback2 = callback3;
        this.callback3 = callback4;
        this.action = callback5;
        this.action1 = callback6;
        this.action2 = callback7;
        this.action3 = callback8;
        this.callback4 = callback9;
        this.callback5 = callback10;
        this.action4 = callback11;
        this.action5 = callback12;
        this.action6 = callback13;
        this.action7 = callback14;
        this.action8 = callback15;
        this.callback6 = video;
        this.callback7 = content1;
        this.action9 = viewPhoto;
        this.action10 = subscribe;
        this.callback8 = onPurchaseSuccess;
        this.action11 = onPurchase;
        this.callback9 = phoneNumber;
        this.callback10 = showFitnessApps;
        this.callback11 = showProfileTrainers;
        this.action12 = createChallenge;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both arguments are cast, so a first argument that is not a Composer, or a second that is
        // not a Number, throws ClassCastException. The int handed to ProfileScreenContent comes
        // from the D0 call below, not from the change argument.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        int i = D0.e_2.d0(1);
        // The stored composable is cast to Function3 at this point, so it must take three
        // arguments. The two trailing zeros are fixed int arguments of ProfileScreenContent.
        AccountItems.ProfileScreenContent(this.presenter, (kotlin.jvm.functions.Function3) this.composable, this.callback, this.callback1, this.callback2, this.callback3, this.action, this.action1, this.action2, this.action3, this.callback4, this.callback5, this.action4, this.action5, this.action6, this.action7, this.action8, this.callback6, this.callback7, this.action9, this.action10, this.callback8, this.action11, this.callback9, this.callback10, this.callback11, this.action12, composer, i, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
