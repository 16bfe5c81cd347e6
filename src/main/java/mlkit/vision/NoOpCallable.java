package mlkit.vision;

import logging.TaggedLogger;

import java.util.concurrent.Callable;

/**
 * Stateless shared instance handed to ModelResource.load by MobileVisionBase; call always yields
 * null.
 */
public final class NoOpCallable implements Callable<Object> {
  public static final NoOpCallable INSTANCE = new NoOpCallable();

  @Override
  public final Object call() {
    // Only reads the base logger; there is no result.
    TaggedLogger logger = MobileVisionBase.TAG;
    return null;
  }
}
