/*
 * One Function2 type that renders one of four profile screens, chosen by which constructor built
 * it. The ProfileHomeState variant (index 0) calls AccountItems.Content. The
 * ProfileInformationViewEntity variant (1) calls AccountItems.showDetails. The Modifier.Companion
 * variant (2) calls ProfileSectionContent.show, and the CertificateState variant (3) calls
 * CertificateScreen.CertificatesScreen. Each constructor spreads its eleven values over the same
 * eleven shared slots. invoke casts them back and passes them to the chosen screen in that
 * constructor's own parameter order, together with the Composer it receives and an int from a D0
 * call.
 */
package app.profile2;

import app.core2.ProfileSectionContent;
import app.profile.ProfileInformationViewEntity;
import app.profile.ProfilePersonalInformationViewEntity;
import app.sections.SectionItems;
import app.ui.certificate.CertificateState;
import app.ui.state3.ProfileHomeState;
import app.ui3.AccountItems;
import app.ui3.CertificateScreen;
import org.lannera.viwin.data.solmeNia.certificates.CertificateType;

// Each constructor picks the composable that invoke() renders; the variants share the fields.
public final class ProfileSectionLoader implements kotlin.jvm.functions.Function2 {
    /**
     * Set by each constructor to a fixed value: 0, 1, 3 and 2 for the four constructors in the
     * order they appear. invoke handles 0, 1 and 2 explicitly and sends every other value,
     * including 3, to the certificate screen.
     */
    public final int index;
    /**
     * The slots are typed Object or kotlin.Function because each variant stores different types in
     * them. For example, second holds a String username in variants 0 and 3, a Function1 in
     * variant 1 and a SectionItems in variant 2. A slot only has meaning together with index. The
     * casts in invoke must match what the matching constructor stored, or a ClassCastException
     * follows at render time.
     */
    public final Object first;
    public final Object second;
    public final kotlin.Function third;
    /**
     * callback and callback1 hold a Function1, and action holds a Function0, in every variant, so
     * invoke reads these three without a cast.
     */
    public final kotlin.jvm.functions.Function1 callback;
    public final kotlin.jvm.functions.Function1 callback1;
    public final kotlin.Function fourth;
    public final kotlin.Function fifth;
    public final kotlin.jvm.functions.Function0 action;
    public final Object seventh;
    public final kotlin.Function sixth;
    public final Object eighth;

    /**
     * Variant 0: invoke reads first, second, callback, action, eighth, seventh, sixth, third,
     * fourth, callback1, fifth. This hands the values to AccountItems.Content in exactly the order
     * they are passed here.
     */
    public ProfileSectionLoader(ProfileHomeState state, String username, kotlin.jvm.functions.Function1 photo, kotlin.jvm.functions.Function0 viewPhoto, ProfilePersonalInformationViewEntity subscription, kotlin.jvm.functions.Function0 subscribe, kotlin.jvm.functions.Function0 showPhotos, kotlin.jvm.functions.Function0 showSubscribers, kotlin.jvm.functions.Function0 showSubscriptions, kotlin.jvm.functions.Function1 onPurchaseSuccess, kotlin.jvm.functions.Function0 onPurchase, int index) {
        this.index = 0;
        this.first = state;
        this.second = username;
        this.callback = photo;
        this.action = viewPhoto;
        this.eighth = subscription;
        this.seventh = subscribe;
        this.sixth = showPhotos;
        this.third = showSubscribers;
        this.fourth = showSubscriptions;
        this.callback1 = onPurchaseSuccess;
        this.fifth = onPurchase;
    }

    /**
     * Variant 1: invoke reads first, eighth, callback, action, seventh, callback1, second, third,
     * fourth, sixth, fifth, which again reproduces this parameter order for
     * AccountItems.showDetails. Here second, third, fourth and fifth carry Function1 values, and
     * seventh and sixth carry Function0 values.
     */
    public ProfileSectionLoader(ProfileInformationViewEntity information, ProfilePersonalInformationViewEntity personalInformation, kotlin.jvm.functions.Function1 expand, kotlin.jvm.functions.Function0 login, kotlin.jvm.functions.Function0 update, kotlin.jvm.functions.Function1 about, kotlin.jvm.functions.Function1 version, kotlin.jvm.functions.Function1 onPurchaseSuccess, kotlin.jvm.functions.Function1 onPurchase, kotlin.jvm.functions.Function0 permissions, kotlin.jvm.functions.Function1 phoneNumber, int index) {
        this.index = 1;
        this.first = information;
        this.eighth = personalInformation;
        this.callback = expand;
        this.action = login;
        this.seventh = update;
        this.callback1 = about;
        this.second = version;
        this.third = onPurchaseSuccess;
        this.fourth = onPurchase;
        this.sixth = permissions;
        this.fifth = phoneNumber;
    }

    /**
     * Variant 3, although it is the third constructor: values are read back as first, second,
     * seventh, sixth, callback, action, callback1, third, fourth, fifth, eighth for
     * CertificateScreen.CertificatesScreen, matching this parameter order. seventh carries the
     * CertificateType, and sixth carries a ComposableLambda rather than a plain callback.
     */
    public ProfileSectionLoader(CertificateState state, String username, CertificateType type, androidx.compose.runtime.internal.ComposableLambda contentPadding, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function0 callback1, kotlin.jvm.functions.Function1 callback2, kotlin.jvm.functions.Function1 callback3, kotlin.jvm.functions.Function1 callback4, kotlin.jvm.functions.Function1 callback5, kotlin.jvm.functions.Function1 callback6, int index) {
        this.index = 3;
        this.first = state;
        this.second = username;
        this.seventh = type;
        this.sixth = contentPadding;
        this.callback = callback;
        this.action = callback1;
        this.callback1 = callback2;
        this.third = callback3;
        this.fourth = callback4;
        this.fifth = callback5;
        this.eighth = callback6;
    }

    /**
     * Variant 2: values are read back as first, second, third, callback, callback1, fourth, fifth,
     * action, seventh, sixth, eighth for ProfileSectionContent.show, matching this parameter
     * order. third holds the ComposableLambda here.
     */
    public ProfileSectionLoader(androidx.compose.ui.Modifier.Companion modifier, SectionItems sectionItems, androidx.compose.runtime.internal.ComposableLambda resultLauncher, kotlin.jvm.functions.Function1 callback1, kotlin.jvm.functions.Function1 callback2, kotlin.jvm.functions.Function1 callback3, kotlin.jvm.functions.Function1 callback4, kotlin.jvm.functions.Function0 callback5, kotlin.jvm.functions.Function0 callback6, kotlin.jvm.functions.Function0 callback7, kotlin.jvm.functions.Function1 callback8, int index) {
        this.index = 2;
        this.first = modifier;
        this.second = sectionItems;
        this.third = resultLauncher;
        this.callback = callback1;
        this.callback1 = callback2;
        this.fourth = callback3;
        this.fifth = callback4;
        this.action = callback5;
        this.seventh = callback6;
        this.sixth = callback7;
        this.eighth = callback8;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any index other than 0, 1 or 2 takes the default branch; among the constructors, only
        // the CertificateState one sets such a value (3).
        switch (this.index) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // Each branch casts the Composer and unboxes the change argument, and these throw
                // if the types are wrong. The int passed on comes from the D0 call instead, with
                // its own constant in each branch.
                int i = D0.e_2.d0(1);
                // The casts below assume this object came from the ProfileHomeState constructor.
                // Moving a value to another slot in that constructor without changing the matching
                // cast here fails only when the screen is rendered.
                ProfileHomeState state = (ProfileHomeState) this.first;
                String str = (String) this.second;
                kotlin.jvm.functions.Function1 onPhotoClick = this.callback;
                kotlin.jvm.functions.Function0 onShowMyPages = this.action;
                ProfilePersonalInformationViewEntity personalInformation = (ProfilePersonalInformationViewEntity) this.eighth;
                kotlin.jvm.functions.Function0 showPhotos = (kotlin.jvm.functions.Function0) this.seventh;
                kotlin.jvm.functions.Function0 onShowMyPublications = (kotlin.jvm.functions.Function0) this.sixth;
                kotlin.jvm.functions.Function0 onShowMySubscribers = (kotlin.jvm.functions.Function0) this.third;
                kotlin.jvm.functions.Function0 onShowMySubscriptions = (kotlin.jvm.functions.Function0) this.fourth;
                kotlin.jvm.functions.Function1 function1 = this.callback1;
                kotlin.jvm.functions.Function0 actionFunction = (kotlin.jvm.functions.Function0) this.fifth;
                AccountItems.Content(state, str, onPhotoClick, onShowMyPages, personalInformation, showPhotos, onShowMyPublications, onShowMySubscribers, onShowMySubscriptions, function1, actionFunction, composer, i);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int i = D0.e_2.d0(1);
                // In this variant, the slots seventh and sixth must hold Function0 values, and
                // second, third, fourth and fifth must hold Function1 values.
                ProfileInformationViewEntity information = (ProfileInformationViewEntity) this.first;
                ProfilePersonalInformationViewEntity personalInformation = (ProfilePersonalInformationViewEntity) this.eighth;
                kotlin.jvm.functions.Function1 openMyShots = this.callback;
                kotlin.jvm.functions.Function0 gotoProfilePreferences = this.action;
                kotlin.jvm.functions.Function0 checkPhoneNeedPermission = (kotlin.jvm.functions.Function0) this.seventh;
                kotlin.jvm.functions.Function1 confirmEmail = this.callback1;
                kotlin.jvm.functions.Function1 confirmPhoneNumber = (kotlin.jvm.functions.Function1) this.second;
                kotlin.jvm.functions.Function1 onResult = (kotlin.jvm.functions.Function1) this.third;
                kotlin.jvm.functions.Function1 onPurchase = (kotlin.jvm.functions.Function1) this.fourth;
                kotlin.jvm.functions.Function0 gotoPreferences = (kotlin.jvm.functions.Function0) this.sixth;
                kotlin.jvm.functions.Function1 navigateToNotificationSettings = (kotlin.jvm.functions.Function1) this.fifth;
                AccountItems.showDetails(information, personalInformation, openMyShots, gotoProfilePreferences, checkPhoneNeedPermission, confirmEmail, confirmPhoneNumber, onResult, onPurchase, gotoPreferences, navigateToNotificationSettings, composer, i);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int i = D0.e_2.d0(1794049);
                // The cast is to Modifier.Companion itself, matching the constructor's parameter
                // type; a composed Modifier could not be stored in this variant.
                androidx.compose.ui.Modifier.Companion modifier = (androidx.compose.ui.Modifier.Companion) this.first;
                SectionItems sectionItems = (SectionItems) this.second;
                androidx.compose.runtime.internal.ComposableLambda resultLauncher = (androidx.compose.runtime.internal.ComposableLambda) this.third;
                kotlin.jvm.functions.Function1 callback1 = this.callback;
                kotlin.jvm.functions.Function1 callback2 = this.callback1;
                kotlin.jvm.functions.Function1 callback3 = (kotlin.jvm.functions.Function1) this.fourth;
                kotlin.jvm.functions.Function1 callback4 = (kotlin.jvm.functions.Function1) this.fifth;
                kotlin.jvm.functions.Function0 callback5 = this.action;
                kotlin.jvm.functions.Function0 callback6 = (kotlin.jvm.functions.Function0) this.seventh;
                kotlin.jvm.functions.Function0 callback7 = (kotlin.jvm.functions.Function0) this.sixth;
                kotlin.jvm.functions.Function1 callback8 = (kotlin.jvm.functions.Function1) this.eighth;
                ProfileSectionContent.show(modifier, sectionItems, resultLauncher, callback1, callback2, callback3, callback4, callback5, callback6, callback7, callback8, composer, i);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int i = D0.e_2.d0(114819073);
                // Reached with index 3 from the CertificateState constructor. The casts below
                // mirror that constructor's slot choices.
                CertificateState certificateState = (CertificateState) this.first;
                String str = (String) this.second;
                CertificateType certificateType = (CertificateType) this.seventh;
                androidx.compose.runtime.internal.ComposableLambda composableLambda = (androidx.compose.runtime.internal.ComposableLambda) this.sixth;
                kotlin.jvm.functions.Function1 function1 = this.callback;
                kotlin.jvm.functions.Function0 actionFunction = this.action;
                kotlin.jvm.functions.Function1 function12 = this.callback1;
                kotlin.jvm.functions.Function1 function13 = (kotlin.jvm.functions.Function1) this.third;
                kotlin.jvm.functions.Function1 function14 = (kotlin.jvm.functions.Function1) this.fourth;
                kotlin.jvm.functions.Function1 function15 = (kotlin.jvm.functions.Function1) this.fifth;
                kotlin.jvm.functions.Function1 function16 = (kotlin.jvm.functions.Function1) this.eighth;
                CertificateScreen.CertificatesScreen(certificateState, str, certificateType, composableLambda, function1, actionFunction, function12, function13, function14, function15, function16, composer, i);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
