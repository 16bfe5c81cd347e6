/*
 * Keeps one process-wide ProviderPair in a volatile static field and builds it under a lock on the
 * first request.
 */
package app.di;

import android.app.Application;

public final class ComponentSingleton {
    public static volatile ProviderPair component;
    public static final ComponentSingleton INSTANCE = new ComponentSingleton();

    // Lazily builds the shared providers once, with double-checked locking.
    public ProviderPair getComponent(Application app) {
        ProviderPair pair = ComponentSingleton.component;
        if (pair == null) {
            synchronized (this) {
                pair = ComponentSingleton.component;
                if (pair == null) {
                    // A fresh instance, not INSTANCE, is handed to both provider builders.
                    ComponentSingleton singleton = new ComponentSingleton();
                    pair = new ProviderPair();
                    Jc.e_2 applicationFactory = Jc.e_2.a(app);
                    pair.first = Jc.c_2.b(new Ca.e_2(singleton, applicationFactory, 15));
                    pair.second = Jc.c_2.b(new IndexedProvider(singleton));
                    // Published only after both slots are set, so readers of the volatile field
                    // never see a half-filled pair. Later calls ignore their app argument.
                    ComponentSingleton.component = pair;
                }
            }
        }
        return pair;
    }
}
