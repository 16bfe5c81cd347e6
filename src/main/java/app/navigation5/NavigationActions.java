/*
 * Dispatches on an int kind chosen at construction. Kinds 0 to 6 each navigate to one destination.
 * Kinds 7, 8 and any other value, including negatives, pop the back stack once. Every branch
 * returns Unit.
 */
package app.navigation5;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationActions implements Function0 {
    public final int kind;
    public final NavController navigator;

    public NavigationActions(NavController navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Cases 0 to 4 and 6 pass shared singleton destinations, so repeated calls
                // navigate with the same object.
                this.navigator.navigate(NotificationCenterScreen.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.navigator.navigate(SettingScreen.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.navigator.navigate(PersonalDetailsScreen.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.navigator.navigate(EditAboutMeScreen.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.navigator.navigate(EditCoversScreen.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                // This is the only branch that builds a new destination object on each call, and
                // it passes null as its argument.
                this.navigator.navigate(new ShowAllProfessionalExperiences(null));
                return Unit.INSTANCE;
            case 6:
                this.navigator.navigate(ProfileLocationSelectionScreen.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 8:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            // Out-of-range kinds land here. For example, kind 42 or kind -1 pops the back stack,
            // just like kinds 7 and 8.
            default:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
