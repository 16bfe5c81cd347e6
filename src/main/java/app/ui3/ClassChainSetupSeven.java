/*
 * Builds an eleven-level nested map, with FlatGate(1) innermost and chain numbers 2 to 11 outward,
 * and copies it into a read-only view. It then builds a separate one-level map holding
 * FlatGate(12), and that map is the one given to register; accept always throws m0_2.m(value).
 */
package app.ui3;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.lambda.dispatch.ThrowingBiConsumer;
import app.lambda.dispatch.HashCombiner;

import androidx.lifecycle.m0_2;

public final class ClassChainSetupSeven implements ThrowingBiConsumer {
  public static final ClassChainSetupSeven INSTANCE = new ClassChainSetupSeven();

  static {
    // The entries are copied into a new HashMap before wrapping, so the read-only view does not
    // follow later changes to the map createMap returned. Every nested createMap and chain call
    // still runs here, during class initialization and before register.
    Map frozenMap =
        Collections.unmodifiableMap(
            new HashMap(
                HashCombiner.createMap(DispatchKey.class,
                    HashCombiner.chain(HashCombiner.createMap(DispatchKey.class,
                        HashCombiner.chain(HashCombiner.createMap(DispatchKey.class,
                            HashCombiner.chain(HashCombiner.createMap(DispatchKey.class,
                                HashCombiner.chain(HashCombiner.createMap(DispatchKey.class,
                                    HashCombiner.chain(HashCombiner.createMap(DispatchKey.class,
                                        HashCombiner.chain(HashCombiner.createMap(DispatchKey.class,
                                            HashCombiner.chain(HashCombiner.createMap(DispatchKey.class,
                                                HashCombiner.chain(HashCombiner.createMap(DispatchKey.class,
                                                    HashCombiner.chain(HashCombiner.createMap(DispatchKey.class,
                                                        HashCombiner.chain(HashCombiner.createMap(DispatchKey.class, new FlatGate(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11))));

    HashMap targetMap =
        HashCombiner.createMap(
            DispatchKey.class,
            new FlatGate(12));

    HashCombiner.register(targetMap);
  }

  @Override
  public void accept(Object value, Object target) {
    throw m0_2.m(value);
  }
}
