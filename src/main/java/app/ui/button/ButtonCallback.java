/*
 * Calls a(0) on the target, then invokes the action, and returns A_2.a; every kind runs these same
 * steps, so kind changes nothing.
 */
package app.ui.button;

import ad.A_2;

public final class ButtonCallback implements pd.a_2 {
    public final int kind;
    /**
     * Cast to e1.b_2 on every call, so it must be an instance of that type.
     */
    public final e1.a_2 target;
    public final pd.a_2 action;

    public ButtonCallback(e1.a_2 target, pd.a_2 action, int kind) {
        this.kind = kind;
        this.target = target;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((e1.b_2) this.target).a(0);
                this.action.invoke();
                return A_2.a;
            case 1:
                ((e1.b_2) this.target).a(0);
                this.action.invoke();
                return A_2.a;
            default:
                ((e1.b_2) this.target).a(0);
                this.action.invoke();
                return A_2.a;
        }
    }
}
