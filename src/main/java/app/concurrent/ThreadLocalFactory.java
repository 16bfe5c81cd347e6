/*
 * Gives each thread its own lazily made value of a kind chosen at construction, such as a Path, a
 * formatter or a Random. Objects that are not thread-safe, or that cost much to build, can then be
 * reused within one thread. Kinds 0 and 9 depend on the calling thread's Looper, and any kind not
 * listed yields Boolean.FALSE.
 */
package app.concurrent;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import app.ui3.HandlerFactory;
import app.ui3.PhoneUtilsKt;
import app.graphics.layer.V_2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class ThreadLocalFactory extends ThreadLocal {
    public final int kind;

    public ThreadLocalFactory(int i) {
        this.kind = i;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                // The main thread gets the shared main executor, and another Looper thread gets a
                // Handler-backed executor on its own Looper. A thread with no Looper gets null,
                // which ThreadLocal then keeps for that thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    return PhoneUtilsKt.mainThreadExecutor();
                }
                if (Looper.myLooper() != null) {
                    return new HandlerExecutor(new Handler(Looper.myLooper()));
                }
                return null;
            case 1:
                return 0L;
            case 2:
                return new PathMeasure();
            case 3:
                return new Path();
            case 4:
                return new Path();
            case 5:
                // A four-element float array, made fresh for each thread.
                return new float[4];
            case 6:
                // Uses the HTTP-date layout with US English day and month names. Non-lenient
                // parsing rejects out-of-range fields, such as day 32, with a ParseException.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(Ud.b_2.e);
                return simpleDateFormat;
            case 7:
                DecimalFormatSymbols instance = DecimalFormatSymbols.getInstance(Locale.ROOT);
                // Locale.ROOT keeps '.' as the separator. The pattern prints up to 16 fraction
                // digits and drops trailing zeros, so 1.50 prints as 1.5 and 2.0 as 2.
                return new DecimalFormat("#.################", instance);
            case 8:
                return new io.sentry.util.h_2();
            case 9:
                Object dispatcherHolder = V_2.Z;
                Choreographer instance2 = Choreographer.getInstance();
                Looper myLooper = Looper.myLooper();
                // Builds a frame clock from this thread's Choreographer and a Handler on its
                // Looper. A thread with no Looper throws instead.
                if (myLooper != null) {
                    V_2 frameClock = new V_2(instance2, HandlerFactory.createHandler(myLooper));
                    return frameClock.plus(frameClock.Y);
                }
                throw new IllegalStateException("no Looper on this thread");
            case 10:
                return new Random();
            default:
                return Boolean.FALSE;
        }
    }
}
