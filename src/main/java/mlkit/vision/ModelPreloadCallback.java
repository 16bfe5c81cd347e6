/*
 * Logs model preload failures under the MobileVisionBase tag. It also implements d6.d_2's k, which
 * builds and returns a new instance.
 */
package mlkit.vision;

import android.util.Log;

import app.compose.Util;
import io.sentry.android.core.N_2;
import logging.TaggedLogger;
import tasks.OnFailureListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ModelPreloadCallback implements OnFailureListener, d6.d_2 {

  public static final ModelPreloadCallback INSTANCE = new ModelPreloadCallback();
  public static final ModelPreloadCallback ALT_INSTANCE = new ModelPreloadCallback();

  @Override
  public void onFailure(Exception exception) {
    TaggedLogger logger = MobileVisionBase.TAG;
    // The error is logged only when the tag is loggable at ERROR level.
    if (Log.isLoggable((String) logger.tag, Log.ERROR)) {
      N_2.c(
              "MobileVisionBase",
              logger.formatMessage("Error preloading model resource"),
              exception);
    }
  }

  @Override
  public Object k(D8.k_2 container) {
    Set set = container.E(ImageUtils.class);
    ModelPreloadCallback modelPreloadCallback = new ModelPreloadCallback();
    new HashMap();
    new HashMap();
    Iterator it = set.iterator();
    // k succeeds only when the container's set for ImageUtils is empty; any element makes it throw
    // the result of Util.castFailure.
    if (it.hasNext()) {
      throw Util.castFailure(it);
    }
    return modelPreloadCallback;

  }
}
