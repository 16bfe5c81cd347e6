/*
 * Singleton pair handler whose class initialisation registers a nested chain of ChainElement
 * bindings with HashCombiner. Its handle method never returns normally.
 */
package app.ui3;

import app.lambda.dispatch.HashCombiner;
import handler.PairHandler;

public final class PathChainA implements PairHandler {
    public static final PathChainA INSTANCE = new PathChainA();

    static {
        // The chain is built inside out: ChainLink(1) is bound innermost, then each wrap adds the
        // next index from 2 up to 9, giving nine bindings registered together when the class is
        // first initialised.
        HashCombiner.register(
                HashCombiner.bind(ChainElement.class,
                HashCombiner.wrap(HashCombiner.bind(ChainElement.class,
                HashCombiner.wrap(HashCombiner.bind(ChainElement.class,
                HashCombiner.wrap(HashCombiner.bind(ChainElement.class,
                HashCombiner.wrap(HashCombiner.bind(ChainElement.class,
                HashCombiner.wrap(HashCombiner.bind(ChainElement.class,
                HashCombiner.wrap(HashCombiner.bind(ChainElement.class,
                HashCombiner.wrap(HashCombiner.bind(ChainElement.class,
                HashCombiner.wrap(HashCombiner.bind(ChainElement.class, new ChainLink(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // Throws whatever androidx.lifecycle.m0_2.m returns for obj.
        throw androidx.lifecycle.m0_2.m(obj);
    }
}
