package app.credentials;

import Ed.l0_2;

public final class ValueMapper implements pd.a_2 {
    public final int kind;
    public final pd.c_2 mapper;
    public final l0_2 source;

    /**
     * kind comes last in the parameter list, although it is the first field.
     */
    public ValueMapper(pd.c_2 mapper, l0_2 source, int kind) {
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
                // The mapper must return an l0_2, or ClassCastException is thrown. That state's
                // value is read at this call.
                return ((l0_2) this.mapper.invoke(value)).getValue();
        }
    }
}
