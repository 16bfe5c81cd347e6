/*
 * Provider whose get() builds a new object on every call, chosen by id: 0 yields a StreamProvider
 * and any other id a ListProvider, both given the component's self reference.
 */
package app.selection;

import factories.ListProvider;
import factories.StreamProvider;

import inject.Provider;

public final class ProviderFactory implements Provider {
    public final int id;
    public final AppComponent container;

    public ProviderFactory(AppComponent appComponent, int i) {
        this.id = i;
        this.container = appComponent;
    }

    @Override
    public final Object get() {
        int i = this.id;
        AppComponent appComponent = this.container;
        switch (i) {
            case 0:
                return new StreamProvider(2, appComponent.self);
            default:
                return new ListProvider(1, appComponent.self);
        }
    }
}
