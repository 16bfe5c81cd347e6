/*
 * Singleton pair handler that registers a two-level chain at class initialisation: ChainLink(1)
 * bound to ChainElement and wrapped with index 2. Its handle method always throws.
 */
package app.ui3;

import app.lambda.dispatch.HashCombiner;
import handler.PairHandler;

public final class PathChainC implements PairHandler {
    public static final PathChainC INSTANCE = new PathChainC();

    static {
        HashCombiner.register(
                HashCombiner.bind(ChainElement.class, HashCombiner.wrap(HashCombiner.bind(ChainElement.class, new ChainLink(1)), 2)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw androidx.lifecycle.m0_2.m(obj);
    }
}
