package app.map;

import units.DensityScale;

import kotlin.jvm.functions.Function2;

/**
 * Standalone lambda replacements.
 * Each instance holds captured state and dispatches invoke() by caseIndex (here only 2 cases).
 */
public final class FloatValueLambda implements Function2 {
    public final float value;
    public final int caseIndex;

    public FloatValueLambda(int caseIndex, float value) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast only to check their type, so anything other than a DensityScale
        // throws. Either index returns a new DensityScale holding value.
        DensityScale ignored1 = (DensityScale) obj;
        DensityScale ignored2 = (DensityScale) obj2;
        switch (caseIndex) {
            case 0:
                return new DensityScale(value);
            default:
                return new DensityScale(value);
        }
    }
}
