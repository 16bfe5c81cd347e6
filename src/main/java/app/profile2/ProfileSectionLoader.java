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
public final class ProfileSectionLoader implements pd.e_2 {
    /**
     * Set by the constructor overload used, not by the trailing int argument: 0, 1, 3, 2 in
     * constructor order. Any value other than 0, 1 or 2 renders the certificate screen.
     */
    public final int index;
    /**
     * These are shared slots. Each variant stores different values in them, so the casts in each
     * invoke branch must match the slot mapping in that variant's constructor.
     */
    public final Object first;
    public final Object second;
    public final ad.e_2 third;
    public final pd.c_2 callback;
    public final pd.c_2 callback1;
    public final ad.e_2 fourth;
    public final ad.e_2 fifth;
    public final pd.a_2 action;
    public final Object seventh;
    public final ad.e_2 sixth;
    public final Object eighth;

    /**
     * Variant 0, rendered by AccountItems.Content. Slots do not follow parameter order: viewPhoto
     * goes to action, subscription to eighth, subscribe to seventh and showPhotos to sixth. Case 0
     * reads them back in that same mapping.
     */
    public ProfileSectionLoader(ProfileHomeState state, String username, pd.c_2 photo, pd.a_2 viewPhoto, ProfilePersonalInformationViewEntity subscription, pd.a_2 subscribe, pd.a_2 showPhotos, pd.a_2 showSubscribers, pd.a_2 showSubscriptions, pd.c_2 onPurchaseSuccess, pd.a_2 onPurchase, int index) {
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
     * Variant 1, rendered by AccountItems.showDetails. version is stored in second, and
     * onPurchaseSuccess and onPurchase in third and fourth. Case 1 casts them back from those
     * slots.
     */
    public ProfileSectionLoader(ProfileInformationViewEntity information, ProfilePersonalInformationViewEntity personalInformation, pd.c_2 expand, pd.a_2 login, pd.a_2 update, pd.c_2 about, pd.c_2 version, pd.c_2 onPurchaseSuccess, pd.c_2 onPurchase, pd.a_2 permissions, pd.c_2 phoneNumber, int index) {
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
     * Variant 3, rendered by the default branch through CertificateScreen.CertificatesScreen. The
     * type goes to seventh and contentPadding to sixth.
     */
    public ProfileSectionLoader(CertificateState state, String username, CertificateType type, androidx.compose.runtime.internal.ComposableLambda contentPadding, pd.c_2 callback, pd.a_2 callback1, pd.c_2 callback2, pd.c_2 callback3, pd.c_2 callback4, pd.c_2 callback5, pd.c_2 callback6, int index) {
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
     * Variant 2, rendered by ProfileSectionContent.show. The modifier and section items take the
     * first two slots, and resultLauncher takes third.
     */
    public ProfileSectionLoader(P0.o_2 modifier, SectionItems sectionItems, androidx.compose.runtime.internal.ComposableLambda resultLauncher, pd.c_2 callback1, pd.c_2 callback2, pd.c_2 callback3, pd.c_2 callback4, pd.a_2 callback5, pd.a_2 callback6, pd.a_2 callback7, pd.c_2 callback8, int index) {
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
        switch (this.index) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int i = D0.e_2.d0(1);
                ProfileHomeState state = (ProfileHomeState) this.first;
                String str = (String) this.second;
                pd.c_2 onPhotoClick = this.callback;
                pd.a_2 onShowMyPages = this.action;
                ProfilePersonalInformationViewEntity personalInformation = (ProfilePersonalInformationViewEntity) this.eighth;
                pd.a_2 showPhotos = (pd.a_2) this.seventh;
                pd.a_2 onShowMyPublications = (pd.a_2) this.sixth;
                pd.a_2 onShowMySubscribers = (pd.a_2) this.third;
                pd.a_2 onShowMySubscriptions = (pd.a_2) this.fourth;
                pd.c_2 function1 = this.callback1;
                pd.a_2 actionFunction = (pd.a_2) this.fifth;
                // Arguments must follow Content's parameter order. Local names come from the
                // slots, not from what the values mean.
                AccountItems.Content(state, str, onPhotoClick, onShowMyPages, personalInformation, showPhotos, onShowMyPublications, onShowMySubscribers, onShowMySubscriptions, function1, actionFunction, composer, i);
                return ad.A_2.a;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int i = D0.e_2.d0(1);
                ProfileInformationViewEntity information = (ProfileInformationViewEntity) this.first;
                ProfilePersonalInformationViewEntity personalInformation = (ProfilePersonalInformationViewEntity) this.eighth;
                pd.c_2 openMyShots = this.callback;
                pd.a_2 gotoProfilePreferences = this.action;
                pd.a_2 checkPhoneNeedPermission = (pd.a_2) this.seventh;
                pd.c_2 confirmEmail = this.callback1;
                pd.c_2 confirmPhoneNumber = (pd.c_2) this.second;
                pd.c_2 onResult = (pd.c_2) this.third;
                pd.c_2 onPurchase = (pd.c_2) this.fourth;
                pd.a_2 gotoPreferences = (pd.a_2) this.sixth;
                pd.c_2 navigateToNotificationSettings = (pd.c_2) this.fifth;
                // The order must match showDetails. Swapping two slots of the same type still
                // compiles but wires the wrong callback.
                AccountItems.showDetails(information, personalInformation, openMyShots, gotoProfilePreferences, checkPhoneNeedPermission, confirmEmail, confirmPhoneNumber, onResult, onPurchase, gotoPreferences, navigateToNotificationSettings, composer, i);
                return ad.A_2.a;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int i = D0.e_2.d0(1794049);
                P0.o_2 modifier = (P0.o_2) this.first;
                SectionItems sectionItems = (SectionItems) this.second;
                androidx.compose.runtime.internal.ComposableLambda resultLauncher = (androidx.compose.runtime.internal.ComposableLambda) this.third;
                pd.c_2 callback1 = this.callback;
                pd.c_2 callback2 = this.callback1;
                pd.c_2 callback3 = (pd.c_2) this.fourth;
                pd.c_2 callback4 = (pd.c_2) this.fifth;
                pd.a_2 callback5 = this.action;
                pd.a_2 callback6 = (pd.a_2) this.seventh;
                pd.a_2 callback7 = (pd.a_2) this.sixth;
                pd.c_2 callback8 = (pd.c_2) this.eighth;
                // The order must match ProfileSectionContent.show. Callbacks 5 to 7 are the
                // no-argument ones.
                ProfileSectionContent.show(modifier, sectionItems, resultLauncher, callback1, callback2, callback3, callback4, callback5, callback6, callback7, callback8, composer, i);
                return ad.A_2.a;
            }
            // Covers variant 3 and any unexpected index.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int i = D0.e_2.d0(114819073);
                CertificateState certificateState = (CertificateState) this.first;
                String str = (String) this.second;
                CertificateType certificateType = (CertificateType) this.seventh;
                androidx.compose.runtime.internal.ComposableLambda composableLambda = (androidx.compose.runtime.internal.ComposableLambda) this.sixth;
                pd.c_2 function1 = this.callback;
                pd.a_2 actionFunction = this.action;
                pd.c_2 function12 = this.callback1;
                pd.c_2 function13 = (pd.c_2) this.third;
                pd.c_2 function14 = (pd.c_2) this.fourth;
                pd.c_2 function15 = (pd.c_2) this.fifth;
                pd.c_2 function16 = (pd.c_2) this.eighth;
                CertificateScreen.CertificatesScreen(certificateState, str, certificateType, composableLambda, function1, actionFunction, function12, function13, function14, function15, function16, composer, i);
                return ad.A_2.a;
            }
        }
    }
}
