/*
 * Wires an object graph in one constructor: each argument is wrapped as an instance provider, and
 * every later provider is built from providers created above it, so the whole graph exists once
 * the constructor returns. Some providers are wrapped with DoubleCheck.provider and others are
 * used unwrapped, and several are locals reachable only through the providers that capture them.
 * Seven providers are gathered into a SetFactory that feeds listenerProvider. ProviderFactory
 * instances read the component back through self, which is why self is assigned first.
 */
package app.selection;

import android.app.Application;

import androidx.lifecycle.g0_2;

import callbacks.CallbackFactory;

import clients.ClientArgs;

import combined.CombinedProvider;

import components.ComponentFactory;
import app.di.ProviderPair;

import cookies.Cookie;

import defaults.Defaults;
import defaults.ModelProvider;

import factories.FactoryProvider;

import identity.IdentityConfig;

import inject.DoubleCheck;
import inject.InstanceFactory;
import inject.Provider;
import inject.SetFactory;

import interceptors.InterceptorProvider;

import journal.JournalFactory;

import loaders.Loader;

import meta.Metadata;

import modules.AppModule;
import modules.LocalStore;

import app.navigation.NavigationDefaults;

import objects.ObjectProvider;

import repository.RepositoryProvider;

import results.ResultProvider;

import routing.Navigator;

import sources.SourceProvider;

import values.ScopedProvider;
import values.ValueProvider;
import values.WrapperProvider;

import workers.WorkerProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppComponent {
    public final InstanceFactory applicationProvider;
    public final ValueProvider appContextProvider;
    /**
     * Points back to this same instance; ProviderFactory reads it as container.self when it
     * constructs a StreamProvider or ListProvider.
     */
    public final AppComponent self;
    public final ScopedProvider cacheProvider;
    public final InstanceFactory callbackProvider;
    public final ScopedProvider localDataProvider;
    public final Provider clientProvider;
    public final Provider clockProvider;
    public final ObjectProvider cookieProvider;
    public final ObjectProvider dataStoreProvider;
    public final Provider contextProvider;
    public final ResultProvider dispatcherProvider;
    public final Provider eventProvider;
    public final InstanceFactory settingsProvider;
    public final InstanceFactory flag;
    public final Provider handleProvider;
    public final WorkerProvider hostProvider;
    public final Provider interceptorProvider;
    public final Provider listenerProvider;
    public final InstanceFactory localeProvider;
    public final Provider mediaProvider;
    public final InstanceFactory metadata;
    public final InstanceFactory name;
    public final CombinedProvider sessionProvider;
    public final CombinedProvider handlerProvider;
    public final NavigationDefaults tagProvider;
    public final NavigationDefaults lockProvider;
    public final CombinedProvider mirrorProvider;
    public final Provider networkProvider;
    public final RepositoryProvider observerProvider;
    public final Navigator navigator;
    public final ModelProvider authProvider;
    public final ProviderFactory pluginProvider;
    public final FactoryProvider journalProvider;
    public final Provider serviceProvider;
    public final ModelProvider storeProvider;
    public final ComponentFactory syncProvider;
    public final RepositoryProvider repositoryProvider;
    public final Provider phoneNumberUtil;
    public final InstanceFactory savedStateHandle;
    public final Provider schedulerProvider;
    public final Provider workerProvider;

    /**
     * The construction order follows the dependencies: each provider receives only fields already
     * assigned above it. Because the fields are final, moving a line so that a field is read
     * before its assignment will not compile. Arguments map as follows: string to name, bool to
     * flag, string2 to localeProvider, identityConfig to settingsProvider, cookie to
     * callbackProvider and state to savedStateHandle. localStore is used only for
     * storeSourceProvider, and appModule only for networkProvider and mediaProvider.
     */
    public AppComponent(AppModule appModule, LocalStore localStore, Metadata metadata, String string, Boolean bool, Integer n, IdentityConfig identityConfig, Cookie cookie, String string2, Application application, g0_2 state) {
        this.self = this;
        this.phoneNumberUtil = DoubleCheck.provider(Providers.phoneNumberSource);
        this.metadata = InstanceFactory.of(metadata);
        this.name = InstanceFactory.of(string);
        this.flag = InstanceFactory.of(bool);
        this.savedStateHandle = InstanceFactory.of(state);
        this.handleProvider = DoubleCheck.provider(new ValueProvider(this.savedStateHandle, 21));
        // Local factory with id 0; its get() returns a new StreamProvider, so contextProvider
        // depends on the component itself through self rather than on any provider built earlier.
        ProviderFactory selfFactory = new ProviderFactory(this, 0);
        this.contextProvider = DoubleCheck.provider(new ResultProvider(selfFactory, 20));
        this.applicationProvider = InstanceFactory.of(application);
        this.appContextProvider = new ValueProvider(this.applicationProvider, 22);
        // The same Defaults constants are reused: CACHE feeds cacheProvider, interceptorSource and
        // navigator, while NETWORK and REPOSITORY are paired again in ProviderPair further down.
        NavigationDefaults networkDefaults = Defaults.NETWORK;
        this.networkProvider = DoubleCheck.provider(new FactoryProvider(appModule, networkDefaults, 7));
        NavigationDefaults cacheDefaults = Defaults.CACHE;
        this.cacheProvider = new ScopedProvider(this.networkProvider, cacheDefaults, 6);
        FactoryProvider contextCacheProvider = new FactoryProvider(this.appContextProvider, this.cacheProvider, 3);
        this.sessionProvider = new CombinedProvider(this.contextProvider, this.handleProvider, contextCacheProvider, 6);
        this.settingsProvider = InstanceFactory.of(identityConfig);
        this.clockProvider = DoubleCheck.provider(Providers.clockSource);
        this.dataStoreProvider = new ObjectProvider(this.appContextProvider, 1);
        this.storeProvider = new ModelProvider(this.dataStoreProvider, 0);
        NavigationDefaults repositoryDefaults = Defaults.REPOSITORY;
        this.repositoryProvider = new RepositoryProvider(this.appContextProvider, this.storeProvider, repositoryDefaults, 1);
        this.localeProvider = InstanceFactory.of(string2);
        ValueProvider localeValueProvider = new ValueProvider(this.localeProvider, 20);
        this.dispatcherProvider = new ResultProvider(this.appContextProvider, 16);
        NavigationDefaults eventDefaults = Defaults.EVENT;
        NavigationDefaults configDefaults = Defaults.CONFIG;
        // interceptorSource combines seven inputs, including cacheDefaults a second time beside
        // cacheProvider; the resulting interceptorProvider is then shared by clientFactory and
        // clientArgs.
        InterceptorProvider interceptorSource = new InterceptorProvider(eventDefaults, this.cacheProvider, this.repositoryProvider, configDefaults, localeValueProvider, cacheDefaults, this.dispatcherProvider);
        this.interceptorProvider = DoubleCheck.provider(interceptorSource);
        ComponentFactory clientFactory = new ComponentFactory(this.metadata, this.handleProvider, this.settingsProvider, this.clockProvider, this.interceptorProvider, this.phoneNumberUtil);
        this.clientProvider = DoubleCheck.provider(clientFactory);
        // clientArgs bundles the plain inputs (metadata, name and flag) with handleProvider,
        // sessionProvider, phoneNumberUtil, clientProvider and interceptorProvider, so
        // serviceProvider sits on top of the client chain and must be built after all of them.
        ClientArgs clientArgs = new ClientArgs(this.metadata, this.name, this.flag, this.handleProvider, this.sessionProvider, this.phoneNumberUtil, this.clientProvider, this.interceptorProvider);
        this.serviceProvider = DoubleCheck.provider(new WrapperProvider(9, clientArgs));
        this.callbackProvider = InstanceFactory.of(cookie);
        this.navigator = new Navigator(this.appContextProvider, this.storeProvider, cacheDefaults, repositoryDefaults, this.repositoryProvider, this.cacheProvider, this.networkProvider, 0);
        FactoryProvider contextStoreProvider = new FactoryProvider(this.appContextProvider, this.dataStoreProvider, 5);
        this.localDataProvider = new ScopedProvider(this.cacheProvider, contextStoreProvider, 7);
        this.cookieProvider = new ObjectProvider(this.localeProvider, 0);
        Provider clockDefaultsProvider = DoubleCheck.provider(Defaults.CLOCK);
        this.authProvider = new ModelProvider(this.dataStoreProvider, 1);
        this.syncProvider = new ComponentFactory(this.navigator, this.localDataProvider, this.cookieProvider, clockDefaultsProvider, this.storeProvider, this.authProvider);
        ProviderPair providerPair = new ProviderPair(networkDefaults, repositoryDefaults);
        InstanceFactory callbackFactoryProvider = InstanceFactory.of(new CallbackFactory(providerPair));
        // n is the only argument checked for null: a null Integer maps to InstanceFactory.ABSENT,
        // and any other value goes through the InstanceFactory constructor instead of
        // InstanceFactory.of; the result is handed to hostProvider.
        InstanceFactory integerProvider = n == null ? InstanceFactory.ABSENT : new InstanceFactory(n);
        this.hostProvider = new WorkerProvider(this.syncProvider, callbackFactoryProvider, integerProvider, this.dataStoreProvider);
        this.eventProvider = DoubleCheck.provider(new ObjectProvider(this.appContextProvider, 2));
        // Second self-referencing factory (id 1), returning a new ListProvider on each get; it is
        // shared by handlerProvider and workerProvider.
        this.pluginProvider = new ProviderFactory(this, 1);
        this.handlerProvider = new CombinedProvider(this.eventProvider, this.contextProvider, this.pluginProvider, 5);
        // tagProvider and lockProvider take only a number and no other providers, so nothing in
        // this graph has to be built before them.
        this.tagProvider = new NavigationDefaults(17);
        this.lockProvider = new NavigationDefaults(16);
        ValueProvider localeMirrorProvider = new ValueProvider(this.localeProvider, 19);
        this.mirrorProvider = new CombinedProvider(this.localeProvider, localeMirrorProvider, this.localDataProvider, 4);
        // Four-argument form whose first input is the localStore module itself rather than a
        // provider; it reaches the rest of the graph only through sourceProvider and then
        // journalProvider.
        CombinedProvider storeSourceProvider = new CombinedProvider(localStore, this.appContextProvider, this.networkProvider, this.localDataProvider);
        SourceProvider sourceProvider = new SourceProvider(this.appContextProvider, storeSourceProvider, this.repositoryProvider, this.cacheProvider);
        InstanceFactory journalFactoryProvider = InstanceFactory.of(new JournalFactory(sourceProvider));
        this.journalProvider = new FactoryProvider(journalFactoryProvider, this.dispatcherProvider, 4);
        Loader loader = new Loader(this.localeProvider, 3);
        FactoryProvider navigatorDataProvider = new FactoryProvider(this.navigator, this.localDataProvider, 10);
        FactoryProvider loaderProvider = new FactoryProvider(loader, navigatorDataProvider, 9);
        this.workerProvider = DoubleCheck.provider(new CombinedProvider(this.pluginProvider, loaderProvider, this.eventProvider, 13));
        this.schedulerProvider = DoubleCheck.provider(new ValueProvider(this.savedStateHandle, 23));
        this.observerProvider = new RepositoryProvider(this.workerProvider, this.eventProvider, this.schedulerProvider, 3);
        int size = SetFactory.SIZE;
        // The seven providers added below are the set's whole contents, and the list is sized for
        // exactly seven; the second SetFactory argument is an empty list. A new member is added
        // here and must already be assigned above.
        List providers = new ArrayList<>(7);
        List emptyList = Collections.EMPTY_LIST;
        providers.add(this.hostProvider);
        providers.add(this.handlerProvider);
        providers.add(this.tagProvider);
        providers.add(this.lockProvider);
        providers.add(this.mirrorProvider);
        providers.add(this.journalProvider);
        providers.add(this.observerProvider);
        SetFactory factory = new SetFactory(providers, emptyList);
        WrapperProvider setProvider = new WrapperProvider(8, factory);
        CombinedProvider listenerSource = new CombinedProvider(setProvider, this.savedStateHandle, this.localDataProvider, 3);
        // Last consumer of the set: setProvider wraps the SetFactory, is combined with
        // savedStateHandle and localDataProvider, and that result is then combined with
        // phoneNumberUtil.
        this.listenerProvider = DoubleCheck.provider(new FactoryProvider(listenerSource, this.phoneNumberUtil, 6));
        this.mediaProvider = DoubleCheck.provider(new NavigationDefaults(28, appModule));
    }
}
