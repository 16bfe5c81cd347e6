/*
 * Holds every argument of a full-screen composable call in fields and makes the call when Compose
 * invokes it. The $id, fixed by which constructor was used, picks the target. Id 0 calls
 * EventDetailsComposablesKt.EventDetailsScreen and id 1 calls ProfileSections.showProfileScreen,
 * each with the Composer from the first invoke argument. Several fields are shared slots whose
 * content type depends on $id, so invoke casts them back in each branch.
 */
package app.events.details;

import androidx.compose.runtime.Composer;

import app.profile3.ProfileViewModel;

import app.core2.ProfileSections;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentFunction implements Function2 {
    public final int $id;
    /**
     * Holds the Modifier for id 0 and the ProfileViewModel for id 1.
     */
    public final Object $onTryReloadInformation;
    public final String $onRequestAudio;
    /**
     * Holds the PaymentSheetViewModel for id 0 and a Function2 for id 1.
     */
    public final Object $onRequestText;
    public final androidx.compose.runtime.internal.ComposableLambda $subscribedImages;
    public final Function1 $onRequestVideo;
    public final Function1 $onRequestVideoLink;
    public final Function1 $subscribedAudios;
    public final Function1 $onHeightSet;
    public final Function1 $onLoadStarted;
    public final Function1 $onChangePrivacyStatus;
    public final Function0 $onLoadingOnForeground;
    public final Function1 $onLogOutDone;
    public final Function1 $onChangeNotification;
    /**
     * Holds a Function0 for id 0 and a Function2 for id 1.
     */
    public final Function $onChangeAdminCanView;
    public final Function1 $onForceLayoutUpdate;
    /**
     * Holds a pd.g_2 for id 0 and a Function1 for id 1.
     */
    public final Function $onFlyItemToUri;

    /**
     * Sets $id to 0 whatever is passed, and the trailing int is not read. The arguments must keep
     * this order, because each one lands in the field that invoke passes at the matching position
     * of EventDetailsScreen.
     */
    public ScreenContentFunction(androidx.compose.ui.Modifier modifier, String str, PaymentSheetViewModel eventDetailsViewModel, androidx.compose.runtime.internal.ComposableLambda composableLambda, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function0 actionFunction, Function1 function17, Function1 function18, Function0 actionFunction2, Function1 function19, pd.g_2 combiner, int i) {
        this.$id = 0;
        this.$onTryReloadInformation = modifier;
        this.$onRequestAudio = str;
        this.$onRequestText = eventDetailsViewModel;
        this.$subscribedImages = composableLambda;
        this.$onRequestVideo = function1;
        this.$onRequestVideoLink = function12;
        this.$subscribedAudios = function13;
        this.$onHeightSet = function14;
        this.$onLoadStarted = function15;
        this.$onChangePrivacyStatus = function16;
        this.$onLoadingOnForeground = actionFunction;
        this.$onLogOutDone = function17;
        this.$onChangeNotification = function18;
        this.$onChangeAdminCanView = actionFunction2;
        this.$onForceLayoutUpdate = function19;
        this.$onFlyItemToUri = combiner;
    }

    /**
     * Sets $id to 1, and the trailing int is not read. The Function0 given last is stored in
     * $onLoadingOnForeground and passed last to showProfileScreen, after the Function1 held in
     * $onFlyItemToUri.
     */
    public ScreenContentFunction(ProfileViewModel profileViewModel, String str, androidx.compose.runtime.internal.ComposableLambda composableLambda, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function2 function2, Function1 function17, Function1 function18, Function2 function22, Function1 function19, Function1 function110, Function0 actionFunction, int i) {
        this.$id = 1;
        this.$onTryReloadInformation = profileViewModel;
        this.$onRequestAudio = str;
        this.$subscribedImages = composableLambda;
        this.$onRequestVideo = function1;
        this.$onRequestVideoLink = function12;
        this.$subscribedAudios = function13;
        this.$onHeightSet = function14;
        this.$onLoadStarted = function15;
        this.$onChangePrivacyStatus = function16;
        this.$onRequestText = function2;
        this.$onLogOutDone = function17;
        this.$onChangeNotification = function18;
        this.$onChangeAdminCanView = function22;
        this.$onForceLayoutUpdate = function19;
        this.$onFlyItemToUri = function110;
        this.$onLoadingOnForeground = actionFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$id;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                // The int passed after the Composer comes from D0.e_2.d0, with argument 1 here and
                // 1794049 in the profile branch.
                int iD0 = D0.e_2.d0(1);
                EventDetailsComposablesKt.EventDetailsScreen((androidx.compose.ui.Modifier) this.$onTryReloadInformation, this.$onRequestAudio, (PaymentSheetViewModel) this.$onRequestText, this.$subscribedImages, this.$onRequestVideo, this.$onRequestVideoLink, this.$subscribedAudios, this.$onHeightSet, this.$onLoadStarted, this.$onChangePrivacyStatus, this.$onLoadingOnForeground, this.$onLogOutDone, this.$onChangeNotification, (Function0) this.$onChangeAdminCanView, this.$onForceLayoutUpdate, (pd.g_2) this.$onFlyItemToUri, composer, iD0);
                return Unit.INSTANCE;
            default:
                int iD02 = D0.e_2.d0(1794049);
                // Every $id other than 0 reaches this branch, and the casts here rely on the
                // fields holding the types the second constructor stored. The second invoke
                // argument is not read.
                ProfileSections.showProfileScreen((ProfileViewModel) this.$onTryReloadInformation, this.$onRequestAudio, this.$subscribedImages, this.$onRequestVideo, this.$onRequestVideoLink, this.$subscribedAudios, this.$onHeightSet, this.$onLoadStarted, this.$onChangePrivacyStatus, (Function2) this.$onRequestText, this.$onLogOutDone, this.$onChangeNotification, (Function2) this.$onChangeAdminCanView, this.$onForceLayoutUpdate, (Function1) this.$onFlyItemToUri, this.$onLoadingOnForeground, composer, iD02);
                return Unit.INSTANCE;
        }
    }
}
