package app.profile4;

import androidx.navigation.NavController;

import kotlin.Unit;

import app.di2.NavGraphDispatcher;

import app.navigation5.AuthenticationScreen;
import app.navigation5.NormalScreen;
import app.navigation5.OnBoardingScreen;
import app.navigation5.ProfileLocationSelectionScreen;
import app.navigation5.SplashScreen;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback that performs one fixed navigation action on a NavController, chosen by
 * the index given at construction. Indices 0 to 4 open the profile section singletons. Other
 * indices open onboarding, normal, splash, location-selection or authentication screens, some with
 * an options lambda from NavGraphDispatcher. The remaining indices, and any value not listed, pop
 * the back stack. It returns Unit, so it fits wherever a Function0 callback is expected.
 */
public final class SectionActionRunner implements Function0<Unit> {

    /**
     * Fixed for the life of the instance, so every invoke on one object repeats the same action.
     */
    public final int index;
    public final NavController navigator;

    public SectionActionRunner(NavController navigator, int index) {
        this.index = index;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke() {
        // Example: index 3 navigates to Hobbies, while index 8, or an unlisted value such as 29 or
        // -1, ends in popBackStack.
        switch(this.index) {
            case 0: {
                this.navigator.navigate(PersonalDetails.INSTANCE);
                break;
            }
            case 1: {
                this.navigator.navigate(Skills.INSTANCE);
                break;
            }
            case 2: {
                this.navigator.navigate(SocialProfiles.INSTANCE);
                break;
            }
            case 3: {
                this.navigator.navigate(Hobbies.INSTANCE);
                break;
            }
            case 4: {
                this.navigator.navigate(AddHobbies.INSTANCE);
                break;
            }
            case 5: {
                // The NavGraphDispatcher is passed as navigate's options-builder lambda. Each case
                // gives it its own number (19, 18, 22, 23, 25), which must stay paired with the
                // intended destination.
                this.navigator.navigate(OnBoardingScreen.INSTANCE, (kotlin.jvm.functions.Function1) new NavGraphDispatcher(19));
                break;
            }
            case 6: {
                // Cases 6, 7 and 28 all reach NormalScreen and differ only in the options lambda
                // sent with it.
                this.navigator.navigate(NormalScreen.INSTANCE, (kotlin.jvm.functions.Function1) new NavGraphDispatcher(18));
                break;
            }
            case 7: {
                this.navigator.navigate(NormalScreen.INSTANCE, (kotlin.jvm.functions.Function1) new NavGraphDispatcher(22));
                break;
            }
            case 8: {
                // popBackStack returns whether anything was popped; the result is ignored, so on
                // an empty stack this case has no effect.
                this.navigator.popBackStack();
                break;
            }
            case 9: {
                this.navigator.popBackStack();
                break;
            }
            case 10: {
                this.navigator.popBackStack();
                break;
            }
            case 11: {
                this.navigator.navigate(SplashScreen.INSTANCE, (kotlin.jvm.functions.Function1) new NavGraphDispatcher(23));
                break;
            }
            case 12: {
                // Cases 12 and 16 are identical: both open the location selection screen with
                // default options.
                this.navigator.navigate(ProfileLocationSelectionScreen.INSTANCE);
                break;
            }
            case 13: {
                this.navigator.popBackStack();
                break;
            }
            case 14: {
                this.navigator.popBackStack();
                break;
            }
            case 15: {
                this.navigator.popBackStack();
                break;
            }
            case 16: {
                this.navigator.navigate(ProfileLocationSelectionScreen.INSTANCE);
                break;
            }
            case 17: {
                this.navigator.navigate(AuthenticationScreen.INSTANCE);
                break;
            }
            case 18: {
                this.navigator.popBackStack();
                break;
            }
            case 19: {
                this.navigator.popBackStack();
                break;
            }
            case 20: {
                this.navigator.popBackStack();
                break;
            }
            case 21: {
                this.navigator.popBackStack();
                break;
            }
            case 22: {
                this.navigator.popBackStack();
                break;
            }
            case 23: {
                this.navigator.popBackStack();
                break;
            }
            case 24: {
                this.navigator.popBackStack();
                break;
            }
            case 25: {
                this.navigator.popBackStack();
                break;
            }
            case 26: {
                this.navigator.popBackStack();
                break;
            }
            case 27: {
                this.navigator.popBackStack();
                break;
            }
            case 28: {
                this.navigator.navigate(NormalScreen.INSTANCE, (kotlin.jvm.functions.Function1) new NavGraphDispatcher(25));
                break;
            }
            default: {
                // An index outside 0 to 28 lands here and pops instead of throwing, so a mistyped
                // index passes without an error.
                this.navigator.popBackStack();
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
