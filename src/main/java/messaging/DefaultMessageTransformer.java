/*
 * Value object holding a live-mode flag and two byte counters, one per message direction, both
 * starting at zero, and equals, hashCode and toString all cover these three fields. isPlainValue
 * screens a string against '=', space, '+', newline and '/'.
 */
package messaging;

import D8.f_2;

import yd.o_2;
import yd.v_2;

public final class DefaultMessageTransformer implements MessageTransformer {
    public static final f_2 DEFAULT_CODEC = f_2.z;

    public final boolean isLiveMode;
    public byte counterSdkToAcs;
    public byte counterAcsToSdk;

    /**
     * @param isLiveMode whether to transform in live mode or not
     */
    public DefaultMessageTransformer(final boolean isLiveMode) {
        this.isLiveMode = isLiveMode;
        this.counterSdkToAcs = 0;
        this.counterAcsToSdk = 0;
    }

    public static boolean isPlainValue(final String value) {
        // Returns true only when all five checks fail, with the '=' check going through v_2.j and
        // the other four through o_2.x.
        return !v_2.j(value, "=", false)
                && !o_2.x(value, " ", false)
                && !o_2.x(value, "+", false)
                && !o_2.x(value, "\n", false)
                && !o_2.x(value, "/", false);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof DefaultMessageTransformer) || this.isLiveMode != ((DefaultMessageTransformer) other).isLiveMode)
            return false;
        if (this.counterSdkToAcs != ((DefaultMessageTransformer) other).counterSdkToAcs) return false;
        return this.counterAcsToSdk == ((DefaultMessageTransformer) other).counterAcsToSdk;
    }

    @Override
    public int hashCode() {
        // The 1231 and 1237 constants match Boolean.hashCode, so for live mode with both counters
        // at zero the result is (1231*31+0)*31+0 = 1182991.
        return ((((this.isLiveMode ? 1231 : 1237) * 31) + this.counterSdkToAcs) * 31) + this.counterAcsToSdk;
    }

    @Override
    public String toString() {
        return "DefaultMessageTransformer(isLiveMode=" + this.isLiveMode + ", counterSdkToAcs=" + this.counterSdkToAcs + ", counterAcsToSdk=" + this.counterAcsToSdk + ")";
    }
}
