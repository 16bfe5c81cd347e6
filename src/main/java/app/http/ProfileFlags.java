/*
 * Eighteen shared ProfileFlags constants created at class load, six with true and twelve with
 * false. The class has no fields, so the constants differ only in which constructor branch ran.
 * The true branch constructs a SharedState and a CountedState(1) and fetches the provider from
 * ProviderHolder.instance. The false branch constructs a BlockBuffer(128, 0) and SizedBuffers of
 * 256 and 512.
 */
package app.http;

import app.buffers.BlockBuffer;
import app.buffers.CountedState;
import app.buffers.SharedState;
import app.buffers.SizedBuffer;

import app.platform.Provider;
import app.platform.ProviderHolder;

public final class ProfileFlags {
    public static final ProfileFlags FLAG_A;
    public static final ProfileFlags FLAG_B;
    public static final ProfileFlags FLAG_C;
    public static final ProfileFlags FLAG_D;
    public static final ProfileFlags FLAG_E;
    public static final ProfileFlags FLAG_F;
    public static final ProfileFlags FLAG_G;
    public static final ProfileFlags FLAG_H;
    public static final ProfileFlags FLAG_I;
    public static final ProfileFlags FLAG_J;
    public static final ProfileFlags FLAG_K;
    public static final ProfileFlags FLAG_L;
    public static final ProfileFlags FLAG_M;
    public static final ProfileFlags FLAG_N;
    public static final ProfileFlags FLAG_O;
    public static final ProfileFlags FLAG_P;
    public static final ProfileFlags FLAG_Q;
    public static final ProfileFlags FLAG_R;
    
    static {
        // The twelve false constants run only the buffer branch; J, K, L, P, Q and R take the true
        // branch.
        FLAG_A = new ProfileFlags(false);
        FLAG_B = new ProfileFlags(false);
        FLAG_C = new ProfileFlags(false);
        FLAG_D = new ProfileFlags(false);
        FLAG_E = new ProfileFlags(false);
        FLAG_F = new ProfileFlags(false);
        FLAG_G = new ProfileFlags(false);
        FLAG_H = new ProfileFlags(false);
        FLAG_I = new ProfileFlags(false);
        FLAG_J = new ProfileFlags(true);
        FLAG_K = new ProfileFlags(true);
        FLAG_L = new ProfileFlags(true);
        FLAG_M = new ProfileFlags(false);
        FLAG_N = new ProfileFlags(false);
        FLAG_O = new ProfileFlags(false);
        FLAG_P = new ProfileFlags(true);
        FLAG_Q = new ProfileFlags(true);
        FLAG_R = new ProfileFlags(true);
    }
    
    public ProfileFlags(final boolean b) {
        // Calling getClass on the fetched provider throws NullPointerException if it is null, so
        // each true constant needs ProviderHolder.instance to yield a provider while the class
        // loads. The return skips the buffer branch.
        if (b) {
            new SharedState();
            new CountedState(1);
            ((Provider)ProviderHolder.instance.get()).getClass();
            return;
        }
        new BlockBuffer(128, 0);
        new SizedBuffer(256);
        new SizedBuffer(512);
    }
}
