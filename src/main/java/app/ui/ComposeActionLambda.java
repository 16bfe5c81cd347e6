/*
 * A single Function2 class used as the content of several Compose screens. A constructor stores a
 * view model or modifier, plus the screen's callbacks and content, into the shared fields first to
 * ninth. invoke later casts them back and passes them, with the Composer, to the screen that kind
 * selects. The same field holds different types for different kinds, so the slot a constructor
 * fills must agree with the cast invoke applies for that kind. A mismatch shows up only as
 * ClassCastException when invoke runs. Each case returns Unit.INSTANCE.
 */
package app.ui;

import app.attachments.EventCreateViewModel;

import app.certificate.editor.CertificateScreenKt;
import app.certificate.editor.CertificateViewModel;

import app.certificates.addedit.AddEditCertificateViewModel;

import androidx.compose.runtime.internal.ComposableLambda;

import app.core2.CoreComposables;

import app.errors.BaseViewModel;

import app.experience.ExperienceViewModel;
import app.experience.PhotoPickerScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Function;
import kotlin.Unit;

import app.login.actions.ProfileViewModel;

import app.modifier.ModifierCompanion;

import app.payment.ComposeUpdater;
import androidx.compose.runtime.Composer;

import app.profile4.Home;

import app.share.controller.ShareController;

import app.navigation3.NavGraphBuilderLambdaKt;
import app.ui3.ButtonComposables;
import app.ui3.EventScreens;
import app.ui3.ProfileComposables;
import app.ui3.UserComposables;
import app.ui3.UsernameScreenHelper;

import profile2.SearchViewModel;

// Renders one of several screens, chosen by kind, with the captured arguments.
public final class ComposeActionLambda implements Function2 {
    public final int kind;
    public final Object first;
    /**
     * Function0 for kinds 0, 4 and 5; a String for every kind built by the kind-taking
     * constructor.
     */
    public final Object second;
    /**
     * Function0 for kind 0, Home for kind 4, a String for kind 5, and a ComposableLambda
     * otherwise.
     */
    public final Object third;
    public final Function1 fourth;
    public final Function0 fifth;
    public final Function1 sixth;
    public final Function1 seventh;
    /**
     * Declared as Function: a ComposableLambda for kind 5 and a Function1 for every other kind.
     */
    public final Function eighth;
    /**
     * Function0 for kind 0, ComposableLambda for kind 4, String for kind 5, and Function1
     * otherwise.
     */
    public final Object ninth;

    /**
     * Always kind 0. The arguments go into fields out of their declared order, matching the order
     * in which case 0 of invoke reads them back.
     */
    public ComposeActionLambda(EventCreateViewModel first, Function0 fifth, Function0 second,
                               Function0 third, Function0 ninth, Function1 fourth, Function1 sixth,
                               Function1 seventh, Function1 eighth, int flags) {
        this.kind = 0;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.ninth = ninth;
        this.fourth = fourth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    /**
     * Takes kind from the caller and stores the arguments in order; cases 1, 2, 3, 6 and default
     * read this layout. Each of those cases casts first to a specific view model type, so kind
     * must match the view model passed. Kind must not be 0, 4 or 5, because those cases cast
     * second to Function0.
     */
    public ComposeActionLambda(BaseViewModel first, String second, ComposableLambda third,
                               Function1 fourth, Function0 fifth, Function1 sixth,
                               Function1 seventh, Function1 eighth, Function1 ninth,
                               int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }

    /**
     * Always kind 4. Here second receives a Function0, which is passed last to
     * ConfirmDialogButtons.
     */
    public ComposeActionLambda(ModifierCompanion first, Home third, ComposableLambda ninth,
                               Function1 fourth, Function1 sixth, Function1 seventh, Function1 eighth,
                               Function0 fifth, Function0 second, int flags) {
        this.kind = 4;
        this.first = first;
        this.third = third;
        this.ninth = ninth;
        this.fourth = fourth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.fifth = fifth;
        this.second = second;
    }

    /**
     * Always kind 5. third and ninth carry two Strings, eighth carries the content lambda, and
     * second carries a Function0.
     */
    public ComposeActionLambda(AddEditCertificateViewModel first, String third, String ninth,
                               ComposableLambda eighth, Function1 fourth, Function0 fifth, Function0 second,
                               Function1 sixth, Function1 seventh, int flags) {
        this.kind = 5;
        this.first = first;
        this.third = third;
        this.ninth = ninth;
        this.eighth = eighth;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = second;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * composerArg must be a Composer. Each case passes a fixed constant through
     * ComposeUpdater.updateChangedFlags as the changed flags, not the incoming second argument.
     */
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Kinds 0, 4 and 5 pass 1 to updateChangedFlags. Kinds 1 and 6 share one constant, and
        // kinds 2, 3 and the default share another.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int flags = ComposeUpdater.updateChangedFlags(1);
                // The argument order here differs from field order: fifth comes second, and ninth
                // follows third.
                CoreComposables.EventCreateScreen((EventCreateViewModel) this.first, this.fifth, (Function0) this.second,
                        (Function0) this.third, (Function0) this.ninth, this.fourth, this.sixth, this.seventh,
                        (Function1) this.eighth, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int flags = ComposeUpdater.updateChangedFlags(115015681);
                PhotoPickerScreenKt.PhotoPickerContent((ExperienceViewModel) this.first, (String) this.second,
                        (ComposableLambda) this.third, this.fourth, this.fifth, this.sixth, this.seventh,
                        (Function1) this.eighth, (Function1) this.ninth, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int flags = ComposeUpdater.updateChangedFlags(14352385);
                UserComposables.UserProfileScreen((ShareController) this.first, (String) this.second,
                        (ComposableLambda) this.third, this.fourth, this.fifth, this.sixth, this.seventh,
                        (Function1) this.eighth, (Function1) this.ninth, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int flags = ComposeUpdater.updateChangedFlags(14352385);
                UsernameScreenHelper.showUsernameScreen((SearchViewModel) this.first, (String) this.second,
                        (ComposableLambda) this.third, this.fourth, this.fifth, this.sixth, this.seventh,
                        (Function1) this.eighth, (Function1) this.ninth, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int flags = ComposeUpdater.updateChangedFlags(1);
                // first, third and ninth lead, then the Function1 slots follow, with fifth and
                // second passed last.
                NavGraphBuilderLambdaKt.ConfirmDialogButtons((ModifierCompanion) this.first, (Home) this.third,
                        (ComposableLambda) this.ninth, this.fourth, this.sixth, this.seventh, (Function1) this.eighth,
                        this.fifth, (Function0) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int flags = ComposeUpdater.updateChangedFlags(1);
                // Passes third and ninth as the two Strings before the content lambda held in
                // eighth.
                EventScreens.EmailConfirmationScreen((AddEditCertificateViewModel) this.first, (String) this.third,
                        (String) this.ninth, (ComposableLambda) this.eighth, this.fourth, this.fifth,
                        (Function0) this.second, this.sixth, this.seventh, composer, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int flags = ComposeUpdater.updateChangedFlags(115015681);
                CertificateScreenKt.CertificateScreen((CertificateViewModel) this.first, (String) this.second,
                        (ComposableLambda) this.third, this.fourth, this.fifth, this.sixth, this.seventh,
                        (Function1) this.eighth, (Function1) this.ninth, composer, flags);
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 6, negative ones included, renders ProfileScreen.
            default: {
                Composer composer = (Composer) composerArg;
                int flags = ComposeUpdater.updateChangedFlags(14352385);
                ProfileComposables.ProfileScreen((ProfileViewModel) this.first, (String) this.second,
                        (ComposableLambda) this.third, this.fourth, this.fifth, this.sixth, this.seventh,
                        (Function1) this.eighth, (Function1) this.ninth, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
