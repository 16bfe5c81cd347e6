/*
 * Function0 that applies mapper to the source's value read at call time; kind 0 returns the
 * mapper's result, and any other kind treats that result as a StateFlow and returns its current
 * value.
 */
package app.credentials;

import kotlinx.coroutines.flow.StateFlow;

public final class ValueMapper implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 mapper;
    public final StateFlow source;

    public ValueMapper(kotlin.jvm.functions.Function1 mapper, StateFlow source, int kind) {
        this.kind = kind;
        this.mapper = mapper;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.mapper.invoke(this.source.getValue());
            default:
                // The mapper yields another state whose current value is returned.
                Object value = this.source.getValue();
                return ((StateFlow) this.mapper.invoke(value)).getValue();
        }
    }
}
