/*
 * Node that applies focus properties by passing the given scope to delegate.block, so delegate
 * must be set before the first call.
 */
package app.focus;

public final class FocusPropertiesNode extends P0.q_2 implements FocusPropertiesObserver {
    public FocusPropertiesDelegate delegate;

    @Override
    public final void applyFocusProperties(FocusPropertiesScope focusProperties) {
        this.delegate.block.invoke(focusProperties);
    }
}
