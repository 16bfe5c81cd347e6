/*
 * Lazily created singleton that posts runnables to the main looper through its own TaskExecutor.
 * The instance and the executor's main handler both use double-checked locking on volatile fields,
 * so each is built at most once even under concurrent first calls.
 */
package app.threading;

import android.os.Looper;

import tasks.AbstractTaskExecutor;

public final class MainThreadExecutor extends AbstractTaskExecutor {
	public static volatile MainThreadExecutor instance;
	public final TaskExecutor taskExecutor = new TaskExecutor();

	public static MainThreadExecutor getInstance() {
		if (instance != null) {
			return instance;
		}
		synchronized (MainThreadExecutor.class) {
			if (instance == null) {
				instance = new MainThreadExecutor();
			}
		}
		return instance;
	}

	public final void postToMainThread(Runnable runnable) {
		TaskExecutor executor = taskExecutor;
		if (executor.mainHandler == null) {
			Object lock = executor.lock;
			synchronized (lock) {
				if (executor.mainHandler == null) {
					executor.mainHandler = TaskExecutor.createHandler(Looper.getMainLooper());
				}
			}
		}
		executor.mainHandler.post(runnable);
	}
}
