package app.events3;

import compose.ComposableLambda;

public abstract class BarcodeConstants {

    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final ComposableLambda SCAN_OPTIONS = new ComposableLambda(-2134443214, IconButtonContent.INSTANCE, false);

}
