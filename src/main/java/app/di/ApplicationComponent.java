/*
 * Wires the object graph for one session from six inputs: the shared ProviderPair, an optional
 * initial state, a saved-state handle, the Application, session options and launch arguments. Each
 * input is wrapped with Jc.e_2.a, and everything else is stacked on top in dependency order. Core
 * services come first: logger, network client, JSON, request executor, repositories and event
 * tracking. Use-case factories follow, then one dependency bundle per screen, each stored in a
 * screen factory field. Many providers are handed by reference to several bundles, so replacing
 * one changes what every bundle that receives it sees.
 */
package app.di;

import C9.l_2;

import D9.m_2;

import G9.f_2;
import G9.g_2;
import G9.h_2;

import H9.H_2;
import H9.S_2;
import H9.W_2;
import H9.o0_2;

import J9.C_2;
import J9.D_2;

import K6.s_2;

import N9.w_2;

import S9.z_2;

import X9.q_2;

import Y9.L;

import android.app.Application;

import androidx.lifecycle.g0_2;

import ca.x_2;
import ca.y_2;

import ea.o_2;

import ga.M2_2;

import ma.u_2;

import ui.widget.c1_2;

import q9.E_2;

import v.T_2;

/**
 * Every field is public final and is assigned once in the constructor. Fields ending in Provider
 * hold the result of Jc.c_2.b. Those ending in Factory hold either a bare object or a Jc.e_2.a
 * wrapper.
 */
public final class ApplicationComponent {
    public final Application application;
    /**
     * Built on ProviderFactories.enableLogging, which is IndexedProvider index 1, whose get
     * returns Boolean.FALSE on every call.
     */
    public final Jc.h_2 loggerProvider;
    public final Jc.e_2 applicationFactory;
    public final Jc.h_2 appContextProvider;
    public final Jc.e_2 componentFactory;
    public final Jc.e_2 savedStateFactory;
    public final Jc.h_2 coordinatorProvider;
    public final Jc.h_2 networkClientProvider;
    /**
     * Not passed through Jc.c_2.b, unlike its inputs. It goes into the manifest, accounts,
     * consumer request, search and shared repositories.
     */
    public final H_2 apiRequestExecutor;
    public final Jc.h_2 apiVersionProvider;
    public final Jc.h_2 requestFactoryProvider;
    public final Ca.e_2 configurationFactory;
    public final Jc.h_2 configurationProvider;
    public final Jc.e_2 sessionOptionsFactory;
    public final Ca.e_2 sessionDetailFactory;
    public final Jc.e_2 launchArgsFactory;
    public final Jc.h_2 publishableKeyProvider;
    public final Jc.h_2 requestOptionsProvider;
    public final Jc.h_2 repositoryProvider;
    public final Jc.h_2 localeProvider;
    public final Jc.h_2 manifestRepositoryProvider;
    public final Jc.h_2 contextServiceProvider;
    public final H9.e_2 manifestFactory;
    public final Jc.h_2 storageProvider;
    public final Jc.h_2 eventTrackerProvider;
    public final Ca.d_2 errorHandlerFactory;
    public final Ca.e_2 applicationHelperFactory;
    public final Jc.h_2 accountsRepositoryProvider;
    public final Ab.e_2 accountsUseCaseFactory;
    public final Jc.h_2 requestClientProvider;
    public final g_2 consumerRequestFactory;
    public final Ca.e_2 sessionFlagFactory;
    public final Jc.h_2 consumerRepositoryProvider;
    public final H_2 consumerUseCaseFactory;
    public final Jc.h_2 navigatorProvider;
    public final Jc.h_2 hostViewModelProvider;
    public final Aa.e_2 manifestUseCaseFactory;
    public final Ab.e_2 errorReporterFactory;
    public final Jc.h_2 stateEntryProvider;
    public final Jc.h_2 statusStoreProvider;
    public final m_2 navigationHelperFactory;
    public final Fb.a_2 sharedComponentFactory;
    public final H_2 consumerSessionFactory;
    public final Ca.e_2 sessionExtraFactory;
    public final Jc.e_2 sessionScreenFactory;
    public final H9.e_2 manifestSyncFactory;
    public final Aa.e_2 manifestUpdateFactory;
    public final Ba.b_2 searchLookupFactory;
    public final Ba.b_2 searchFetchFactory;
    public final Jc.h_2 selectionStoreProvider;
    public final o0_2 selectionHandlerFactory;
    public final Ba.b_2 manifestReaderFactory;
    public final Jc.e_2 selectionScreenFactory;
    public final Jc.h_2 sessionStoreProvider;
    public final Jc.h_2 accountsStoreProvider;
    public final Jc.h_2 sharedRepositoryProvider;
    public final Jc.h_2 errorStoreProvider;
    public final Ba.b_2 errorLookupFactory;
    public final Bb.d_2 accountsFetchFactory;
    public final Jc.e_2 accountsScreenFactory;
    public final W_2 linkSessionFactory;
    public final Ba.b_2 linkReaderFactory;
    public final Jc.e_2 attachScreenFactory;
    public final Jc.e_2 summaryScreenFactory;
    public final Jc.e_2 linkScreenFactory;
    public final Aa.e_2 linkAccountsFactory;
    public final Jc.e_2 entryScreenFactory;
    public final Jc.e_2 resultScreenFactory;
    public final Jc.e_2 searchScreenFactory;
    public final Jc.e_2 pickerScreenFactory;
    public final Jc.e_2 noticeScreenFactory;
    public final Jc.e_2 warmupScreenFactory;
    public final Aa.e_2 consumerLookupFactory;
    public final Jc.e_2 verificationScreenFactory;
    public final Jc.e_2 signupScreenFactory;
    public final Ba.b_2 consumerVerifyFactory;
    public final Aa.e_2 manifestVerifyFactory;
    public final Ba.b_2 consumerConfirmFactory;
    public final Jc.e_2 loginScreenFactory;
    public final Jc.e_2 stepUpScreenFactory;
    public final H9.e_2 accountsRepairFactory;
    public final Jc.e_2 repairScreenFactory;
    public final Jc.e_2 updateScreenFactory;
    public final Jc.e_2 exitScreenFactory;

    /**
     * Statements run in dependency order, and each object is built only from values assigned above
     * it. Because the fields are final, reading one by name before its assignment fails to compile
     * rather than yielding null, so any reordering must keep producers above consumers.
     */
    public ApplicationComponent(ProviderPair sharedProviders, M2_2 initialState, g0_2 savedStateHandle, Application application, ma.g_2 sessionOptions, l_2 launchArgs) {
        this.application = application;
        Jc.h_2 enableLoggingProvider = Jc.c_2.b(ProviderFactories.enableLogging);
        loggerProvider = Jc.c_2.b(new Ba.b_2(enableLoggingProvider, 3));
        applicationFactory = Jc.e_2.a(application);
        appContextProvider = Jc.c_2.b(new Ca.e_2(applicationFactory, 13));
        // Passes the component itself on as a dependency. It is used only by hostViewModelProvider
        // further down.
        componentFactory = Jc.e_2.a(this);
        savedStateFactory = Jc.e_2.a(savedStateHandle);
        coordinatorProvider = Jc.c_2.b(S_2.a);
        // ioDispatcher is IndexedProvider index 3, returning Id.d_2.w. It feeds
        // networkClientProvider and nothing else here.
        Jc.h_2 ioDispatcherProvider = Jc.c_2.b(ProviderFactories.ioDispatcher);
        networkClientProvider = Jc.c_2.b(new Ca.d_2(ioDispatcherProvider, loggerProvider, 4));
        Jc.h_2 jsonProvider = Jc.c_2.b(ProviderFactories.json);
        // The same jsonProvider goes both into this parser factory and directly into
        // apiRequestExecutor, so both take one provider object.
        Ca.d_2 jsonParserFactory = new Ca.d_2(jsonProvider, loggerProvider, 2);
        apiRequestExecutor = new H_2(networkClientProvider, jsonParserFactory, jsonProvider, loggerProvider, 4);
        // apiBetas is IndexedProvider index 0, built from a fixed string literal. Both
        // requestFactoryProvider and requestClientProvider start from this provider.
        apiVersionProvider = Jc.c_2.b(ProviderFactories.apiBetas);
        requestFactoryProvider = Jc.c_2.b(new Ba.b_2(apiVersionProvider, 4));
        // Built on the saved-state handle and passed through Jc.c_2.b twice: once here and once as
        // scopedConfigurationProvider. Only consumerRepositoryProvider receives the second
        // wrapper.
        configurationFactory = new Ca.e_2(savedStateFactory, 27);
        configurationProvider = Jc.c_2.b(configurationFactory);
        sessionOptionsFactory = Jc.e_2.a(sessionOptions);
        sessionDetailFactory = new Ca.e_2(sessionOptionsFactory, 16);
        launchArgsFactory = Jc.e_2.a(launchArgs);
        // Two providers are derived from launchArgsFactory and joined in requestOptionsProvider.
        // That provider reaches repositoryProvider and consumerRequestFactory.
        publishableKeyProvider = Jc.c_2.b(new Ca.e_2(launchArgsFactory, 9));
        Jc.h_2 accountIdProvider = Jc.c_2.b(new Ca.e_2(launchArgsFactory, 10));
        requestOptionsProvider = Jc.c_2.b(new Ca.d_2(publishableKeyProvider, accountIdProvider, 5));
        repositoryProvider = Jc.c_2.b(new Ab.e_2(configurationProvider, sessionDetailFactory, requestOptionsProvider, 8));
        localeProvider = Jc.c_2.b(ProviderFactories.defaultLocale);
        // A null initialState maps to the constant Jc.e_2.x instead of going through Jc.e_2.a like
        // the other inputs. A non-null one gets a fresh Jc.e_2.
        Jc.e_2 initialStateFactory = initialState == null ? Jc.e_2.x : new Jc.e_2(initialState);
        // Most manifest-related factories below take this same provider object, including the
        // flow, sync, update, reader, search, signup and verify factories.
        manifestRepositoryProvider = Jc.c_2.b(new h_2(apiRequestExecutor, requestFactoryProvider, repositoryProvider, localeProvider, loggerProvider, initialStateFactory));
        contextServiceProvider = Jc.c_2.b(new Ca.e_2(applicationFactory, 8));
        // Passed to most screen bundles below; only the search, warmup and exit bundles go without
        // it. manifestSyncFactory and manifestTrackingFactory repeat its three inputs with a
        // different trailing integer.
        manifestFactory = new H9.e_2(manifestRepositoryProvider, launchArgsFactory, contextServiceProvider, 2);
        storageProvider = Jc.c_2.b(new E_2(applicationFactory));
        // Event tracking is built in two layers. eventSenderProvider takes the network client,
        // logger, storage and this wrapper around manifestFactory. eventTrackerProvider then takes
        // that sender as its last argument.
        Jc.h_2 manifestLookupProvider = Jc.c_2.b(new Ca.j(5, manifestFactory));
        Jc.h_2 eventSenderProvider = Jc.c_2.b(new f_2(applicationFactory, networkClientProvider, loggerProvider, storageProvider, manifestLookupProvider, 3));
        eventTrackerProvider = Jc.c_2.b(new f_2(applicationFactory, manifestFactory, localeProvider, launchArgsFactory, eventSenderProvider));
        // Needs eventTrackerProvider, so it can only be created after the two event lines above.
        errorHandlerFactory = new Ca.d_2(loggerProvider, eventTrackerProvider, 8);
        applicationHelperFactory = new Ca.e_2(applicationFactory, 14);
        // The factory stays local; only its Ca.j wrapper, passed through Jc.c_2.b, is kept in a
        // field.
        H_2 accountsRepositoryFactory = new H_2(apiRequestExecutor, repositoryProvider, applicationHelperFactory, requestFactoryProvider);
        accountsRepositoryProvider = Jc.c_2.b(new Ca.j(3, accountsRepositoryFactory));
        Ba.b_2 accountsLookupFactory = new Ba.b_2(accountsRepositoryProvider, 7);
        // Reaches only hostViewModelProvider, as does consumerUseCaseFactory.
        accountsUseCaseFactory = new Ab.e_2(accountsRepositoryProvider, accountsLookupFactory, launchArgsFactory, 2);
        requestClientProvider = Jc.c_2.b(new Ca.d_2(apiVersionProvider, networkClientProvider, 3));
        consumerRequestFactory = new g_2(apiRequestExecutor, requestOptionsProvider, requestFactoryProvider, 0);
        Jc.h_2 scopedConfigurationProvider = Jc.c_2.b(configurationFactory);
        sessionFlagFactory = new Ca.e_2(sessionOptionsFactory, 11);
        // Takes nine inputs, all of which must already exist. This is why sessionFlagFactory is
        // created on the line just above.
        consumerRepositoryProvider = Jc.c_2.b(new Ca.f_2(requestClientProvider, repositoryProvider, consumerRequestFactory, scopedConfigurationProvider, localeProvider, loggerProvider, sessionDetailFactory, applicationHelperFactory, sessionFlagFactory));
        consumerUseCaseFactory = new H_2(consumerRepositoryProvider, accountsRepositoryProvider, configurationProvider, sessionFlagFactory, 1);
        navigatorProvider = Jc.c_2.b(Bc.l_2.a);
        // The view model provider receives the component itself, error handling, both use cases,
        // event tracking, navigation, the context service and the session options.
        hostViewModelProvider = Jc.c_2.b(new u_2(componentFactory, savedStateFactory, coordinatorProvider, errorHandlerFactory, accountsUseCaseFactory, consumerUseCaseFactory, eventTrackerProvider, loggerProvider, navigatorProvider, contextServiceProvider, sessionOptionsFactory));
        manifestUseCaseFactory = new Aa.e_2(manifestRepositoryProvider, launchArgsFactory, 3);
        errorReporterFactory = new Ab.e_2(errorHandlerFactory, eventTrackerProvider, loggerProvider, 9);
        stateEntryProvider = Jc.c_2.b(new Ca.e_2(savedStateFactory, 26));
        statusStoreProvider = Jc.c_2.b(new Ca.e_2(savedStateFactory, 24));
        // Combines the navigator with the state entry and status stores. The session, accounts,
        // link, verification and repair bundles all receive it.
        navigationHelperFactory = new m_2(navigatorProvider, stateEntryProvider, statusStoreProvider, 2);
        // sharedProviders, such as the pair built by ComponentSingleton.getComponent, enters the
        // graph only here, through this adapter.
        Fb.i_2 sharedComponentAdapter = new Fb.i_2(1, sharedProviders);
        sharedComponentFactory = new Fb.a_2(sharedComponentAdapter, eventTrackerProvider, 2);
        consumerSessionFactory = new H_2(applicationFactory, sharedComponentFactory, consumerRepositoryProvider, launchArgsFactory);
        sessionExtraFactory = new Ca.e_2(sessionOptionsFactory, 12);
        // C_2 is filled through its letter fields rather than a constructor. Assignment order has
        // no effect; only which value lands in which field matters. The accounts, verification and
        // update bundles use their own fresh C_2 instances.
        C_2 sessionScreenDeps = new C_2();
        sessionScreenDeps.a = coordinatorProvider;
        sessionScreenDeps.h = manifestUseCaseFactory;
        sessionScreenDeps.b = manifestFactory;
        sessionScreenDeps.c = navigatorProvider;
        sessionScreenDeps.d = eventTrackerProvider;
        sessionScreenDeps.e = errorReporterFactory;
        sessionScreenDeps.f = loggerProvider;
        sessionScreenDeps.g = navigationHelperFactory;
        sessionScreenDeps.i = consumerSessionFactory;
        sessionScreenDeps.j = sessionDetailFactory;
        sessionScreenDeps.k = sessionExtraFactory;
        // Every screen factory below follows the same two steps: the finished bundle is wrapped in
        // a screen-specific class, then in Jc.e_2.a.
        sessionScreenFactory = Jc.e_2.a(new w_2(sessionScreenDeps));
        manifestSyncFactory = new H9.e_2(manifestRepositoryProvider, launchArgsFactory, contextServiceProvider, 4);
        manifestUpdateFactory = new Aa.e_2(manifestRepositoryProvider, launchArgsFactory, 14);
        // Local to the constructor. It feeds only searchLookupFactory and searchFetchFactory.
        Jc.h_2 searchRepositoryProvider = Jc.c_2.b(new g_2(apiRequestExecutor, repositoryProvider, requestFactoryProvider, 1));
        searchLookupFactory = new Ba.b_2(searchRepositoryProvider, 9);
        searchFetchFactory = new Ba.b_2(searchRepositoryProvider, 6);
        selectionStoreProvider = Jc.c_2.b(new Ca.e_2(savedStateFactory, 25));
        // Shared by the selection, link, verification, signup and login bundles and by
        // consumerFlowFactory.
        selectionHandlerFactory = new o0_2(selectionStoreProvider, eventTrackerProvider, coordinatorProvider, loggerProvider, navigatorProvider, 0);
        manifestReaderFactory = new Ba.b_2(manifestRepositoryProvider, 12);
        // L5.j takes its twelve values by position, so argument order decides the slot each value
        // fills. The login, step-up and repair bundles use the same class with different sets of
        // values.
        L5.j selectionScreenDeps = new L5.j(launchArgsFactory, manifestSyncFactory, manifestUpdateFactory, manifestFactory, searchLookupFactory, searchFetchFactory, eventTrackerProvider, selectionHandlerFactory, navigatorProvider, manifestReaderFactory, loggerProvider, coordinatorProvider);
        selectionScreenFactory = Jc.e_2.a(new z_2(selectionScreenDeps));
        // The session store, accounts store, shared repository and error store providers all take
        // savedStateFactory. Session and error store also take the logger.
        sessionStoreProvider = Jc.c_2.b(new Aa.e_2(savedStateFactory, loggerProvider, 16));
        accountsStoreProvider = Jc.c_2.b(new Ca.e_2(savedStateFactory, 28));
        sharedRepositoryProvider = Jc.c_2.b(new f_2(apiRequestExecutor, repositoryProvider, requestFactoryProvider, loggerProvider, savedStateFactory, 1));
        errorStoreProvider = Jc.c_2.b(new Aa.e_2(savedStateFactory, loggerProvider, 17));
        errorLookupFactory = new Ba.b_2(errorStoreProvider, 8);
        // Needs seven inputs, including both stores and both repositories above. It is reused by
        // the accounts and step-up bundles and by consumerAccountsFactory.
        accountsFetchFactory = new Bb.d_2(localeProvider, launchArgsFactory, sessionStoreProvider, accountsStoreProvider, manifestRepositoryProvider, sharedRepositoryProvider, errorLookupFactory);
        // Both factories are local and go only into the accounts bundle.
        Aa.e_2 linkLookupFactory = new Aa.e_2(sharedRepositoryProvider, launchArgsFactory, 13);
        Aa.e_2 linkUpdateFactory = new Aa.e_2(sharedRepositoryProvider, launchArgsFactory, 10);
        C_2 accountsScreenDeps = new C_2();
        accountsScreenDeps.a = coordinatorProvider;
        accountsScreenDeps.c = eventTrackerProvider;
        accountsScreenDeps.d = configurationProvider;
        accountsScreenDeps.i = accountsFetchFactory;
        accountsScreenDeps.j = linkLookupFactory;
        accountsScreenDeps.b = manifestFactory;
        accountsScreenDeps.f = navigatorProvider;
        accountsScreenDeps.e = errorReporterFactory;
        accountsScreenDeps.h = loggerProvider;
        accountsScreenDeps.k = linkUpdateFactory;
        accountsScreenDeps.g = navigationHelperFactory;
        accountsScreenFactory = Jc.e_2.a(new D_2(accountsScreenDeps));
        // Shared by the attach and result bundles.
        linkSessionFactory = new W_2(sharedRepositoryProvider, configurationProvider, sessionStoreProvider, launchArgsFactory);
        linkReaderFactory = new Ba.b_2(sharedRepositoryProvider, 11);
        D0.w_2 attachScreenDeps = new D0.w_2(coordinatorProvider, linkSessionFactory, accountsStoreProvider, linkReaderFactory, eventTrackerProvider, manifestFactory, navigatorProvider, loggerProvider);
        attachScreenFactory = Jc.e_2.a(new V9.u_2(attachScreenDeps));
        s_2 summaryScreenDeps = new s_2(manifestFactory, accountsStoreProvider, eventTrackerProvider, coordinatorProvider, 15);
        summaryScreenFactory = Jc.e_2.a(new W9.f_2(summaryScreenDeps));
        // Three factories over the coordinator, manifest repository and launch arguments differ
        // only in their trailing integer. Each goes into linkScreenDeps at its own position.
        H9.e_2 flowStartFactory = new H9.e_2(coordinatorProvider, manifestRepositoryProvider, launchArgsFactory, 1);
        H9.e_2 flowStepFactory = new H9.e_2(coordinatorProvider, manifestRepositoryProvider, launchArgsFactory, 0);
        H9.e_2 flowEndFactory = new H9.e_2(coordinatorProvider, manifestRepositoryProvider, launchArgsFactory, 6);
        H9.e_2 manifestLoggerFactory = new H9.e_2(manifestRepositoryProvider, loggerProvider, launchArgsFactory, 3);
        Ca.e_2 appResourcesFactory = new Ca.e_2(applicationFactory, 4);
        Aa.e_2 accountsQueryFactory = new Aa.e_2(accountsRepositoryProvider, launchArgsFactory, 11);
        H9.e_2 manifestTrackingFactory = new H9.e_2(manifestRepositoryProvider, launchArgsFactory, contextServiceProvider, 5);
        // x_2 takes eighteen values by position. The three flow factories sit first, third and
        // fourth, and the coordinator sits last.
        x_2 linkScreenDeps = new x_2(flowStartFactory, manifestSyncFactory, flowStepFactory, flowEndFactory, eventTrackerProvider, contextServiceProvider, errorHandlerFactory, manifestLoggerFactory, manifestFactory, appResourcesFactory, selectionHandlerFactory, navigatorProvider, accountsQueryFactory, loggerProvider, navigationHelperFactory, errorStoreProvider, manifestTrackingFactory, coordinatorProvider);
        linkScreenFactory = Jc.e_2.a(new y_2(linkScreenDeps));
        // Reaches the entry, result, step-up and update bundles and consumerAccountsFactory.
        linkAccountsFactory = new Aa.e_2(sharedRepositoryProvider, launchArgsFactory, 6);
        T_2 entryScreenDeps = new T_2(linkAccountsFactory, manifestFactory, accountsStoreProvider, eventTrackerProvider, loggerProvider, coordinatorProvider);
        entryScreenFactory = Jc.e_2.a(new o_2(entryScreenDeps));
        L9.g_2 resultScreenDeps = new L9.g_2();
        resultScreenDeps.a = coordinatorProvider;
        resultScreenDeps.b = accountsStoreProvider;
        resultScreenDeps.g = linkSessionFactory;
        resultScreenDeps.d = eventTrackerProvider;
        resultScreenDeps.h = linkAccountsFactory;
        resultScreenDeps.e = navigatorProvider;
        resultScreenDeps.c = manifestFactory;
        resultScreenDeps.f = loggerProvider;
        resultScreenDeps.i = errorLookupFactory;
        resultScreenFactory = Jc.e_2.a(new L9.h_2(resultScreenDeps));
        Aa.e_2 manifestSearchFactory = new Aa.e_2(manifestRepositoryProvider, launchArgsFactory, 7);
        D8.k_2 searchScreenDeps = new D8.k_2(manifestSearchFactory, coordinatorProvider, eventTrackerProvider, navigatorProvider, loggerProvider, 15);
        searchScreenFactory = Jc.e_2.a(new da.f_2(searchScreenDeps));
        P9.i_2 pickerScreenDeps = new P9.i_2(coordinatorProvider, manifestFactory, selectionStoreProvider, eventTrackerProvider, navigatorProvider, loggerProvider);
        pickerScreenFactory = Jc.e_2.a(new P9.j(pickerScreenDeps));
        P9.i_2 noticeScreenDeps = new P9.i_2(coordinatorProvider, manifestFactory, coordinatorProvider, eventTrackerProvider, navigatorProvider, loggerProvider);
        noticeScreenFactory = Jc.e_2.a(new Q9.k_2(noticeScreenDeps));
        s_2 warmupScreenDeps = new s_2(coordinatorProvider, navigatorProvider, stateEntryProvider, errorReporterFactory, 21);
        warmupScreenFactory = Jc.e_2.a(new ba.o_2(warmupScreenDeps));
        // Consumer handling is layered. The lookup feeds consumerFlowFactory and the login bundle.
        // The flow and accounts factories, together with sessionDetailFactory, form
        // consumerChoiceFactory, which only the verification bundle receives.
        consumerLookupFactory = new Aa.e_2(launchArgsFactory, consumerRepositoryProvider, 12);
        Bb.d_2 consumerFlowFactory = new Bb.d_2(consumerRepositoryProvider, consumerLookupFactory, sharedComponentFactory, manifestFactory, navigatorProvider, contextServiceProvider, selectionHandlerFactory);
        Ca.f_2 consumerAccountsFactory = new Ca.f_2(consumerRepositoryProvider, manifestFactory, linkAccountsFactory, sharedComponentFactory, accountsFetchFactory, eventTrackerProvider, navigatorProvider, contextServiceProvider, loggerProvider);
        Ab.e_2 consumerChoiceFactory = new Ab.e_2(sessionDetailFactory, consumerFlowFactory, consumerAccountsFactory, 1);
        C_2 verificationScreenDeps = new C_2();
        verificationScreenDeps.a = coordinatorProvider;
        verificationScreenDeps.h = consumerSessionFactory;
        verificationScreenDeps.i = errorHandlerFactory;
        verificationScreenDeps.c = eventTrackerProvider;
        verificationScreenDeps.b = manifestFactory;
        verificationScreenDeps.d = navigatorProvider;
        verificationScreenDeps.f = loggerProvider;
        verificationScreenDeps.g = navigationHelperFactory;
        verificationScreenDeps.j = consumerChoiceFactory;
        verificationScreenDeps.e = sessionFlagFactory;
        verificationScreenDeps.k = selectionHandlerFactory;
        verificationScreenFactory = Jc.e_2.a(new L(verificationScreenDeps));
        Aa.e_2 manifestSignupFactory = new Aa.e_2(launchArgsFactory, manifestRepositoryProvider, 4);
        L9.g_2 signupScreenDeps = new L9.g_2();
        signupScreenDeps.a = coordinatorProvider;
        signupScreenDeps.b = eventTrackerProvider;
        signupScreenDeps.f = selectionHandlerFactory;
        signupScreenDeps.c = manifestFactory;
        signupScreenDeps.g = manifestSignupFactory;
        signupScreenDeps.d = navigatorProvider;
        signupScreenDeps.h = consumerSessionFactory;
        signupScreenDeps.i = sessionExtraFactory;
        signupScreenDeps.e = configurationProvider;
        signupScreenFactory = Jc.e_2.a(new q_2(signupScreenDeps));
        // consumerVerifyFactory and consumerConfirmFactory both sit on consumerRepositoryProvider.
        // The login, step-up and update bundles each take both.
        consumerVerifyFactory = new Ba.b_2(consumerRepositoryProvider, 5);
        manifestVerifyFactory = new Aa.e_2(launchArgsFactory, manifestRepositoryProvider, 9);
        consumerConfirmFactory = new Ba.b_2(consumerRepositoryProvider, 10);
        L5.j loginScreenDeps = new L5.j(coordinatorProvider, manifestFactory, consumerVerifyFactory, manifestVerifyFactory, navigatorProvider, eventTrackerProvider, consumerConfirmFactory, loggerProvider, sessionDetailFactory, consumerLookupFactory, configurationProvider, selectionHandlerFactory);
        loginScreenFactory = Jc.e_2.a(new Z9.o_2(loginScreenDeps));
        L5.j stepUpScreenDeps = new L5.j(coordinatorProvider, eventTrackerProvider, configurationProvider, consumerConfirmFactory, manifestFactory, consumerVerifyFactory, sessionStoreProvider, manifestVerifyFactory, linkAccountsFactory, accountsFetchFactory, navigatorProvider, loggerProvider);
        stepUpScreenFactory = Jc.e_2.a(new aa.s_2(stepUpScreenDeps));
        Aa.e_2 linkRepairFactory = new Aa.e_2(sharedRepositoryProvider, launchArgsFactory, 5);
        // This field is shared by the repair and update bundles.
        accountsRepairFactory = new H9.e_2(launchArgsFactory, accountsStoreProvider, sharedRepositoryProvider);
        L5.j repairScreenDeps = new L5.j(coordinatorProvider, eventTrackerProvider, configurationProvider, errorReporterFactory, linkRepairFactory, accountsRepairFactory, linkReaderFactory, manifestFactory, navigatorProvider, loggerProvider, manifestUseCaseFactory, navigationHelperFactory);
        repairScreenFactory = Jc.e_2.a(new T9.x_2(repairScreenDeps));
        Aa.e_2 manifestUpdateStepFactory = new Aa.e_2(launchArgsFactory, manifestRepositoryProvider, 8);
        C_2 updateScreenDeps = new C_2();
        updateScreenDeps.a = coordinatorProvider;
        updateScreenDeps.c = eventTrackerProvider;
        updateScreenDeps.b = manifestFactory;
        updateScreenDeps.i = consumerConfirmFactory;
        updateScreenDeps.d = configurationProvider;
        updateScreenDeps.j = consumerVerifyFactory;
        updateScreenDeps.e = accountsRepairFactory;
        updateScreenDeps.k = linkAccountsFactory;
        updateScreenDeps.g = manifestUpdateStepFactory;
        updateScreenDeps.f = navigatorProvider;
        updateScreenDeps.h = loggerProvider;
        updateScreenFactory = Jc.e_2.a(new U9.u_2(updateScreenDeps));
        // The exit bundle is the only screen bundle that takes statusStoreProvider directly; the
        // others reach it only through navigationHelperFactory.
        c1_2 exitScreenDeps = new c1_2(0);
        exitScreenDeps.a = coordinatorProvider;
        exitScreenDeps.b = statusStoreProvider;
        exitScreenDeps.c = errorStoreProvider;
        exitScreenDeps.d = navigatorProvider;
        exitScreenDeps.e = eventTrackerProvider;
        exitScreenDeps.f = manifestReaderFactory;
        exitScreenDeps.g = loggerProvider;
        // The last assignment of the constructor; once it returns, every final field holds its
        // object.
        exitScreenFactory = Jc.e_2.a(new K9.g_2(exitScreenDeps));
    }
}
