/*
 * Registers this node with its FocusRequester when p0 runs and removes it through n when q0 runs,
 * so focusRequester must be set before either call.
 */
package app.focus;

public final class FocusRequesterNode extends P0.q_2 implements FocusRequesterHolder {
    public FocusRequester focusRequester;

    @Override
    public final void p0() {
        this.focusRequester.children.b(this);
    }

    @Override
    public final void q0() {
        this.focusRequester.children.n(this);
    }
}
