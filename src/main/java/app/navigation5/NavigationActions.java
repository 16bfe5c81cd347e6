package app.navigation5;

import U2.I_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind selects the action. Kinds 0 to 6 pass a screen to I_2.t, while 7, 8 and any other value
 * call u().
 */
public final class NavigationActions implements Function0 {
    public final int kind;
    public final I_2 navigator;

    public NavigationActions(I_2 navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Every forward case passes the same null and 6 arguments. Keep them identical
                // when adding a case.
                I_2.t(this.navigator, NotificationCenterScreen.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 1:
                I_2.t(this.navigator, SettingScreen.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 2:
                I_2.t(this.navigator, PersonalDetailsScreen.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 3:
                I_2.t(this.navigator, EditAboutMeScreen.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 4:
                I_2.t(this.navigator, EditCoversScreen.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 5:
                // Unlike the singleton screens, this case allocates a new destination object on
                // every invoke.
                I_2.t(this.navigator, new ShowAllProfessionalExperiences(null), null, 6);
                return Unit.INSTANCE;
            case 6:
                I_2.t(this.navigator, ProfileLocationSelectionScreen.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 7:
                this.navigator.u();
                return Unit.INSTANCE;
            case 8:
                this.navigator.u();
                return Unit.INSTANCE;
            default:
                this.navigator.u();
                return Unit.INSTANCE;
        }
    }
}
