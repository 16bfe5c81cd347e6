/*
 * Builds five nested levels, with FlatGate(1) innermost and chain numbers 2 to 5 outward, each
 * keyed by DispatchKey.class. The outermost map is registered once, when the class initializes.
 */
package app.ui3;

import java.util.HashMap;

import app.lambda.dispatch.ThrowingBiConsumer;
import app.lambda.dispatch.HashCombiner;

import androidx.lifecycle.m0_2;

public final class ClassChainSetupOne implements ThrowingBiConsumer {
  public static final ClassChainSetupOne INSTANCE = new ClassChainSetupOne();

  static {
    // Static initializers run in source order, so INSTANCE already exists when register is called.
    HashMap targetMap =
        HashCombiner.createMap(DispatchKey.class,
            HashCombiner.chain(HashCombiner.createMap(DispatchKey.class,
                HashCombiner.chain(HashCombiner.createMap(DispatchKey.class,
                    HashCombiner.chain(HashCombiner.createMap(DispatchKey.class,
                        HashCombiner.chain(HashCombiner.createMap(DispatchKey.class, new FlatGate(1)), 2)), 3)), 4)), 5));

    HashCombiner.register(targetMap);
  }

  @Override
  public void accept(Object value, Object target) {
    throw m0_2.m(value);
  }
}
