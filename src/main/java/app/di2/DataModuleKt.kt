/*
 * Builds the Koin module that wires the data layer: it pulls in two other modules, then registers
 * each repository, store and client as a lazily created singleton bound to the interface callers
 * inject. Unqualified get() calls are matched by parameter type against the whole container,
 * including the included modules. Qualified get() calls pick named data stores, URLs and
 * dispatchers by string name. Several definitions share one named store, so they end up holding
 * the same instance.
 */
package app.di2

import analytics.AnalyticsContract
import analytics.AnalyticsService
import app.account2.AccountContract
import app.account2.AccountRepository
import app.auth3.AuthDataSource
import app.auth3.AuthRemoteDataSource
import app.certificates.CertificateOperations
import app.certificates.CertificateRepository
import app.chatroom.ChatRoomContract
import app.chatroom.ChatRoomManager
import app.checkout.CheckoutContract
import app.checkout.CheckoutRepository
import app.config.ConfigFlagsContract
import app.config.ConfigFlagsStore
import app.config2.ApplicationConfigContract
import app.config2.ApplicationConfigRepository
import app.configsource.ConfigDataSource
import app.configsource.DataSourceContract
import app.continuations.AuthContract
import app.continuations.AuthRepository
import app.coroutine.AppHealthCheckUseCase
import app.coroutine.AppHealthContract
import app.coroutines.ApiRequestExecutor
import app.events.data.EventDataSource
import app.events.data.EventRepository
import app.events5.EventClient
import app.events5.EventClientContract
import app.fetch.CartRepository
import app.fetch.CartRepositoryImpl
import app.files.FileStorageContract
import app.files.FileStorageRepository
import app.finance.CurrencyApiClient
import app.finance.ExchangeApi
import app.gallery.GalleryRepository
import app.gallery.GalleryService
import app.geo.BearerTokenRemoteSource
import app.geo.BearerTokenSource
import app.di2.DataModule
import app.modules.NetworkServiceSpec
import app.network.NetworkContract
import app.network.NetworkRepository
import app.network2.CardContract
import app.network2.CardRepository
import app.repository.PageRepository
import app.repository.PageRepositoryContract
import app.socket.SocketContract
import app.socket.WebSocketManager
import app.upload.UploadContract
import app.upload.UploadRepository
import chat.ChatContract
import chat.ChatRepository
import device.DeviceInformationContract
import device.DeviceInformationStore
import experience2.ExperienceContract
import experience2.ExperienceRepository
import experiencelist.ExperienceListContract
import experiencelist.ExperienceListRepository
import geocoding.GeocodingApi
import geocoding.GeocodingHelper
import injection.ServiceHolder
import injection.ServiceHolderContract
import locationsearch.GeocodingRepository
import locationsearch.GeocodingRepositoryImpl
import map.service.MapRepository
import map.service.MapServiceContract
import notification.NotificationContract
import notification.NotificationRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import brivolor.repository.BrivoLorContract
import brivolor.repository.BrivoLorRepository
import profile.photo.FileRepository
import profile.photo.PhotoUploadRepository
import skill.data.SkillContract
import skill.data.SkillRepository
import skill.remote.Provider
import skill.remote.SkillRemoteSource
import sync.SyncResult
import sync.SyncService
import app.data.SearchRepository
import hobbyrepository.HobbyListRepository
import hobbyrepository.HobbyRepository
import service.PackageServiceType
import service.ServiceType
import versioning.VersionPolicy

/**
 * Extension getter on DataModule that hands back the module built below, so callers can reach it
 * through the DataModule type.
 */
public val DataModule.module: Module
    get() = org_lannera_viwin_data_di_DataModule

/**
 * Because this is a getter rather than a stored value, every read runs module { } again and
 * returns a new Module holding the same definitions.
 */
public val org_lannera_viwin_data_di_DataModule: Module
    get() = module {
        // The included modules come first so the types that the get() calls below need can be
        // found in the same graph; a type that no loaded module declares makes Koin fail when that
        // singleton is first resolved.
        includes(LocalServiceModule().module, NetworkServiceSpec().module)
        // The three qualifier strings must match the names under which the data stores are
        // declared elsewhere; Koin matches them by exact text.
        single {
            SyncResult(
                get(StringQualifier("authentication_data_store")),
                get(StringQualifier("device_information_data_store")),
                get(StringQualifier("profile_information_data_store"))
            )
        } bind SyncService::class
        // Each get() is resolved by the constructor parameter type at that position; bind lets the
        // one instance be injected both as the concrete class and as the interface.
        single { AuthRepository(get(), get()) } bind AuthContract::class
        single { ExperienceRepository(get(), get()) } bind ExperienceContract::class
        single { ChatRepository(get(), get()) } bind ChatContract::class
        // Uses the same named store as SyncResult, so the two share one instance.
        single { DeviceInformationStore(get(StringQualifier("device_information_data_store"))) } bind DeviceInformationContract::class
        single { ConfigDataSource(get(), get()) } bind DataSourceContract::class
        single { EventRepository(get(), get()) } bind EventDataSource::class
        single { UploadRepository(get(), get()) } bind UploadContract::class
        single { PageRepository(get(), get()) } bind PageRepositoryContract::class
        // Needs three dependencies, one per get().
        single { MapRepository(get(), get(), get()) } bind MapServiceContract::class
        // Shares the application config store with ApplicationConfigRepository, so both read the
        // same instance.
        single { ConfigFlagsStore(get(StringQualifier("application_config_data_store"))) } bind ConfigFlagsContract::class
        single { NotificationRepository(get(), get()) } bind NotificationContract::class
        single { GeocodingHelper() } bind GeocodingApi::class
        single { ApplicationConfigRepository(get(StringQualifier("application_config_data_store"))) } bind ApplicationConfigContract::class
        single { NetworkRepository(get(), get()) } bind NetworkContract::class
        single { ExperienceListRepository(get(), get()) } bind ExperienceListContract::class
        single { FileStorageRepository(get(), get()) } bind FileStorageContract::class
        single { CartRepositoryImpl(get(), get(), get()) } bind CartRepository::class
        single { SkillRepository(get(), get()) } bind SkillContract::class
        single { CardRepository(get(), get()) } bind CardContract::class
        // The base URL and dispatcher come from named definitions; a typo in either qualifier only
        // shows up when the socket manager is first requested.
        single {
            WebSocketManager(
                get(StringQualifier("socket_base_url")),
                get(StringQualifier("ioDispatcher")),
                get()
            )
        } bind SocketContract::class
        // Registered under its own type only, without an interface binding
        single { ApiRequestExecutor(get()) }
        // These classes take no dependencies, yet single still keeps one shared instance for each
        // interface.
        single { AppHealthCheckUseCase() } bind AppHealthContract::class
        single { AccountRepository() } bind AccountContract::class
        single { CertificateRepository() } bind CertificateOperations::class
        single { ChatRoomManager() } bind ChatRoomContract::class
        single { EventClient() } bind EventClientContract::class
        single { AnalyticsService() } bind AnalyticsContract::class
        single { BearerTokenRemoteSource() } bind BearerTokenSource::class
        single { SkillRemoteSource() } bind Provider::class
        single { GeocodingRepositoryImpl() } bind GeocodingRepository::class
        single { CurrencyApiClient() } bind ExchangeApi::class
        single { BrivoLorRepository() } bind BrivoLorContract::class
        single { GalleryRepository() } bind GalleryService::class
        single { ServiceHolder() } bind ServiceHolderContract::class
        single { CheckoutRepository() } bind CheckoutContract::class
        single { AuthRemoteDataSource() } bind AuthDataSource::class
        single { PhotoUploadRepository() } bind FileRepository::class
        // The bare name, with no call, refers to the companion object of AppHealthCheckUseCase,
        // not the singleton instance registered above; that object is what VersionPolicy callers
        // get.
        single<VersionPolicy> { AppHealthCheckUseCase }
        // The type argument makes ServiceType the definition's type, so requests for
        // PackageServiceType itself do not match this entry.
        single<ServiceType> { PackageServiceType(get()) }
        // binds adds both interfaces at once, so HobbyListRepository, HobbyRepository and
        // SearchRepository all resolve to the same instance.
        single { HobbyListRepository(get(), get()) } binds arrayOf(HobbyRepository::class, SearchRepository::class)
    }
