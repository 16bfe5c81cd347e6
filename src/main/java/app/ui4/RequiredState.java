/*
 * A text-resource state that never matches and is always enabled. REQUIRED is a shared instance
 * with a fixed resource id and no format arguments.
 */
package app.ui4;

public final class RequiredState extends TextResourceState {
    
    public static final RequiredState REQUIRED = new RequiredState(2131952414, null);

    public RequiredState(int resId, Object[] formatArgs) {
        super(resId, formatArgs);
    }

    @Override
    public final boolean matches(boolean valid) {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
