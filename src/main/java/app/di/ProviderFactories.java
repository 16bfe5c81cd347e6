/*
 * Creates one IndexedProvider for each index from 0 to 5 at class load and exposes them as named
 * constants. ApplicationComponent reads all of them except workDispatcher.
 */
package app.di;

public abstract class ProviderFactories {
    public static final IndexedProvider apiBetas;
    public static final IndexedProvider enableLogging;
    public static final IndexedProvider defaultLocale;
    public static final IndexedProvider ioDispatcher;
    public static final IndexedProvider workDispatcher;
    public static final IndexedProvider json;

    static {
        apiBetas = new IndexedProvider(0);
        enableLogging = new IndexedProvider(1);
        defaultLocale = new IndexedProvider(2);
        ioDispatcher = new IndexedProvider(3);
        workDispatcher = new IndexedProvider(4);
        json = new IndexedProvider(5);
    }
}
