/*
 * Holds a four-thread pool built with PriorityThreadFactory(3), a lock object, and a volatile main
 * Handler that MainThreadExecutor fills in lazily under that lock.
 */
package app.threading;

import app.callbacks.PriorityThreadFactory;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import handlers.HandlerApi28;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.AbstractTaskExecutor;

public final class TaskExecutor extends AbstractTaskExecutor {
	public final Object lock = new Object();
	public final ExecutorService executor = Executors.newFixedThreadPool(4, new PriorityThreadFactory(3));
	public volatile Handler mainHandler;

	public static Handler createHandler(Looper looper) {
		// From API 28, HandlerApi28 builds the handler; below that, the three-argument constructor
		// is looked up reflectively and passed true.
		if (Build.VERSION.SDK_INT >= 28) {
			return HandlerApi28.create(looper);
		} else {
			// Older platforms: use the hidden async constructor, falling back to a plain handler
			try {
				Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
				Handler newInstance = constructor.newInstance(looper, null, Boolean.TRUE);
				return newInstance;
			} catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
				return new Handler(looper);
			} catch (InvocationTargetException e) {
				return new Handler(looper);
			}
		}
	}
}
