/*
 * Registers a three-level nested map during class initialization. FlatGate(1) is innermost,
 * wrapped by chain with 2 and then 3, and createMap places each result under DispatchKey.class.
 */
package app.ui3;

import java.util.HashMap;

import app.lambda.dispatch.ThrowingBiConsumer;
import app.lambda.dispatch.HashCombiner;

import androidx.lifecycle.m0_2;

public final class ClassChainSetupFour implements ThrowingBiConsumer {
  public static final ClassChainSetupFour INSTANCE = new ClassChainSetupFour();

  static {
    HashMap targetMap =
        HashCombiner.createMap(DispatchKey.class,
            HashCombiner.chain(HashCombiner.createMap(DispatchKey.class,
                HashCombiner.chain(HashCombiner.createMap(DispatchKey.class, new FlatGate(1)), 2)), 3));

    HashCombiner.register(targetMap);
  }

  @Override
  public void accept(Object value, Object target) {
    // Always throws the result of m0_2.m(value).
    throw m0_2.m(value);
  }
}
