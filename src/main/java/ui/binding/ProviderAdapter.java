/*
 * Defers a lookup until invoked. The stored class, qualifier and factory go to one of two static
 * functions of nm.b_2, b when the id is 0 and a for any other id, and that call's result is
 * returned.
 */
package ui.binding;

import kotlin.jvm.functions.Function0;

public final class ProviderAdapter implements Function0 {
    public final int $r8$classId;
    public final Function0 factory;
    public final hm.a_2 scope;
    public final Class type;

    public ProviderAdapter(Class cls, hm.a_2 qualifier, Function0 function0, int i) {
        this.$r8$classId = i;
        this.type = cls;
        this.scope = qualifier;
        this.factory = function0;
    }

    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return nm.b_2.b(this.type, this.scope, this.factory);
            default:
                return nm.b_2.a(this.type, this.scope, this.factory);
        }
    }
}
