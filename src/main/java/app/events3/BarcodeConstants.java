/*
 * Holds a single composable lambda, built once at class load from IconButtonContent.INSTANCE and
 * shared by every use.
 */
package app.events3;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class BarcodeConstants {

    public static final ComposableLambda SCAN_OPTIONS = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2134443214, false, IconButtonContent.INSTANCE);

}
