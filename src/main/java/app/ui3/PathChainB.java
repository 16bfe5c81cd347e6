/*
 * Singleton pair handler whose static initialiser registers a three-level ChainElement chain with
 * HashCombiner when the class is initialised: ChainLink(1), wrapped with 2, then with 3. Its
 * handle method always throws.
 */
package app.ui3;

import app.lambda.dispatch.HashCombiner;
import handler.PairHandler;

public final class PathChainB implements PairHandler {
    public static final PathChainB INSTANCE = new PathChainB();

    static {
        HashCombiner.register(
                HashCombiner.bind(ChainElement.class,
                HashCombiner.wrap(HashCombiner.bind(ChainElement.class,
                HashCombiner.wrap(HashCombiner.bind(ChainElement.class, new ChainLink(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw androidx.lifecycle.m0_2.m(obj);
    }
}
