/*
 * Registers a single map once, at class initialization: createMap keys FlatGate(1) by
 * DispatchKey.class, with no chain levels. accept always throws m0_2.m(value).
 */
package app.ui3;

import java.util.HashMap;

import app.lambda.dispatch.ThrowingBiConsumer;
import app.lambda.dispatch.HashCombiner;

import androidx.lifecycle.m0_2;

public final class ClassChainSetupSix implements ThrowingBiConsumer {
  public static final ClassChainSetupSix INSTANCE = new ClassChainSetupSix();

  static {
    HashMap targetMap =
        HashCombiner.createMap(
            DispatchKey.class,
            new FlatGate(1));

    HashCombiner.register(targetMap);
  }

  @Override
  public void accept(Object value, Object target) {
    throw m0_2.m(value);
  }
}
