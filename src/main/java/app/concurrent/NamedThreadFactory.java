/*
 * Makes threads in one of three styles chosen by mode. Mode 0 gives a named thread at maximum
 * priority, and mode 1 an EventThread recorded in a static field. Any other mode gives a
 * DaemonThread.
 */
package app.concurrent;

import app.threads.DaemonThread;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int mode;

    public NamedThreadFactory(int i) {
        this.mode = i;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        int i = this.mode;
        if (i == 0) {
            Thread thread = new Thread(runnable);
            // 10 is Thread.MAX_PRIORITY.
            thread.setPriority(10);
            thread.setName("CameraX-camerax_high_priority");
            return thread;
        }
        if (i != 1) {
            return new DaemonThread(runnable);
        }
        // The new thread is kept in Wc.a_2.y, replacing any earlier one. It inherits daemon status
        // from the thread that creates it.
        Wc.a_2.y = new Wc.a_2(runnable);
        Wc.a_2.y.setName("EventThread");
        Wc.a_2.y.setDaemon(Thread.currentThread().isDaemon());
        return Wc.a_2.y;
    }
}
