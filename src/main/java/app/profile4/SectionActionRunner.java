package app.profile4;

import U2.I_2;

import kotlin.Unit;

import app.di2.NavGraphDispatcher;

import app.navigation5.AuthenticationScreen;
import app.navigation5.NormalScreen;
import app.navigation5.OnBoardingScreen;
import app.navigation5.ProfileLocationSelectionScreen;
import app.navigation5.SplashScreen;

import kotlin.jvm.functions.Function0;

/**
 * Maps a fixed index, set at construction, to one action on navigator. Renumbering a case changes
 * what every caller holding that number triggers.
 */
public final class SectionActionRunner implements Function0 {

    public final int index;
    public final I_2 navigator;

    public SectionActionRunner(I_2 navigator, int index) {
        this.index = index;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Indices 0-4, 12, 16 and 17 call I_2.t with a destination. Indices 5-7, 11 and 28 call s
        // with a NavGraphDispatcher and a screen. Every other index calls u, including negatives
        // and any index above 28. Indices 12 and 16 lead to the same screen.
        switch(this.index) {
            case 0: {
                I_2.t(this.navigator, PersonalDetails.INSTANCE, null, 6);
                break;
            }
            case 1: {
                I_2.t(this.navigator, Skills.INSTANCE, null, 6);
                break;
            }
            case 2: {
                I_2.t(this.navigator, SocialProfiles.INSTANCE, null, 6);
                break;
            }
            case 3: {
                I_2.t(this.navigator, Hobbies.INSTANCE, null, 6);
                break;
            }
            case 4: {
                I_2.t(this.navigator, AddHobbies.INSTANCE, null, 6);
                break;
            }
            case 5: {
                this.navigator.s(new NavGraphDispatcher(19), OnBoardingScreen.INSTANCE);
                break;
            }
            case 6: {
                this.navigator.s(new NavGraphDispatcher(18), NormalScreen.INSTANCE);
                break;
            }
            case 7: {
                this.navigator.s(new NavGraphDispatcher(22), NormalScreen.INSTANCE);
                break;
            }
            case 8: {
                this.navigator.u();
                break;
            }
            case 9: {
                this.navigator.u();
                break;
            }
            case 10: {
                this.navigator.u();
                break;
            }
            case 11: {
                this.navigator.s(new NavGraphDispatcher(23), SplashScreen.INSTANCE);
                break;
            }
            case 12: {
                I_2.t(this.navigator, ProfileLocationSelectionScreen.INSTANCE, null, 6);
                break;
            }
            case 13: {
                this.navigator.u();
                break;
            }
            case 14: {
                this.navigator.u();
                break;
            }
            case 15: {
                this.navigator.u();
                break;
            }
            case 16: {
                I_2.t(this.navigator, ProfileLocationSelectionScreen.INSTANCE, null, 6);
                break;
            }
            case 17: {
                I_2.t(this.navigator, AuthenticationScreen.INSTANCE, null, 6);
                break;
            }
            case 18: {
                this.navigator.u();
                break;
            }
            case 19: {
                this.navigator.u();
                break;
            }
            case 20: {
                this.navigator.u();
                break;
            }
            case 21: {
                this.navigator.u();
                break;
            }
            case 22: {
                this.navigator.u();
                break;
            }
            case 23: {
                this.navigator.u();
                break;
            }
            case 24: {
                this.navigator.u();
                break;
            }
            case 25: {
                this.navigator.u();
                break;
            }
            case 26: {
                this.navigator.u();
                break;
            }
            case 27: {
                this.navigator.u();
                break;
            }
            case 28: {
                this.navigator.s(new NavGraphDispatcher(25), NormalScreen.INSTANCE);
                break;
            }
            default: {
                this.navigator.u();
                break;
            }
        }

        // Returns A_2.a whichever branch ran.
        return Unit.INSTANCE;
    }
}
