/*
 * Builds the Koin dependency graph for the app by including the data and dependencies modules and
 * registering a view-model factory for each screen class, with constructor arguments resolved from
 * that graph through get. ApplicationModule.getModule exposes the same graph as an extension, so
 * callers can start Koin from it. The property is a computed getter, so each read builds a new
 * Module along with new DataModule and DependenciesModule instances.
 */
package app.di2

import app.account2.AuthDependency
import app.actions2.SignInViewModel
import app.alerts.AlertViewModel
import app.attachments.EventCreateViewModel
import app.certificate.editor.CertificateViewModel
import app.certificates.addedit.AddEditCertificateViewModel
import app.checkout.AppModule
import app.dispatch.AuthViewModel
import app.editor.FollowingsViewModel
import app.event.details.EventDetailsViewModel
import app.event.edit.EventEditViewModel
import app.events.attendees.AttendeesViewModel
import app.events.details.EventDetailScreenViewModel
import app.events.details.PaymentSheetViewModel
import app.events.ui.EventListViewModel
import app.events3.EventsViewModel
import app.events5.EventRepository
import app.experience.ExperienceViewModel
import app.feature.ui.EditorViewModel
import app.files.FilesViewModel
import app.finance.ExchangeApi
import app.gallery.GalleryService
import app.geo.MapRepository
import app.invites.InviteViewModel
import app.map.points.MapSearchViewModel
import app.navigation6.MainViewModel
import app.notifications.NotificationsViewModel
import app.onboarding2.OnboardingViewModel
import app.orientation.StoryShareItem
import app.reader.ReaderViewModel
import app.save.ui.SaveViewModel
import app.share.controller.ShareController
import app.signupform.SignUpViewModel
import app.state3.StateViewModel
import app.ticket.TicketViewModel
import app.ui.button2.ButtonViewModel
import app.ui.compose4.ScreenViewModel
import app.ui.settings.NotificationSettingsViewModel
import emailflow.EmailViewModel
import org.lannera.viwin.di.ApplicationModule
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import profile.photo.FileRepository
import skill.remote.Provider

/**
 * Delegates to the property below, so each call gets a newly built Module rather than a shared
 * one.
 */
public fun ApplicationModule.getModule(): Module = org_lannera_viwin_di_ApplicationModule

/**
 * The getter runs module { } on every access, so read it once and reuse the result wherever one
 * Module instance is expected.
 */
public val org_lannera_viwin_di_ApplicationModule: Module
  get() = module {
    // These modules are included so that the get calls below can resolve types declared in them.
    includes(DataModule().module, DependenciesModule().module)
    // Each entry ignores its parameters holder (the underscore), so any parameters passed when
    // injecting are unused, and get<ExchangeApi>() runs each time this view model is created, not
    // when the module loads.
    viewModel { _ -> app.main.PaymentViewModel(get<ExchangeApi>()) }
    // Koin keys definitions by class, so the two LoginViewModel classes from different packages
    // are separate entries.
    viewModel { _ -> login.screen.LoginViewModel() }
    viewModel { _ -> app.login.LoginViewModel() }
    viewModel { _ -> EmailViewModel() }
    viewModel { _ -> AuthViewModel() }
    viewModel { _ -> SignInViewModel() }
    viewModel { _ -> AddEditCertificateViewModel(get<AuthDependency>()) }
    viewModel { _ -> OnboardingViewModel() }
    viewModel { _ -> app.account5.AccountViewModel() }
    viewModel { _ -> MainViewModel() }
    viewModel { _ -> CertificateViewModel() }
    viewModel { _ -> ui.certificate.CertificateViewModel() }
    viewModel { _ -> SignUpViewModel() }
    viewModel { _ -> app.login.actions.ProfileViewModel() }
    viewModel { _ -> app.actions.SearchViewModel() }
    viewModel { _ -> app.map.MapViewModel() }
    viewModel { _ -> EventListViewModel() }
    viewModel { _ -> AttendeesViewModel() }
    viewModel { _ -> EventsViewModel(get<EventRepository>()) }
    viewModel { _ -> EventEditViewModel() }
    viewModel { _ -> app.eventcapacity.EventCapacityViewModel() }
    viewModel { _ -> ButtonViewModel() }
    viewModel { _ -> PaymentSheetViewModel() }
    viewModel { _ -> MapSearchViewModel(get<MapRepository>()) }
    viewModel { _ -> StoryShareItem() }
    viewModel { _ -> FollowingsViewModel() }
    // Seven dependencies are resolved in argument order every time this view model is created, and
    // if any of those types has no definition, Koin throws at that moment.
    viewModel { _ ->
      EventCreateViewModel(get<EventRepository>(), get<FileRepository>(), get<AuthDependency>(),
          get<GalleryService>(), get<AppModule>(), get<MapRepository>(), get<ExchangeApi>())
    }
    viewModel { _ ->
      EventDetailsViewModel(get<EventRepository>(), get<MapRepository>(), get<AuthDependency>())
    }
    viewModel { _ -> EventDetailScreenViewModel() }
    viewModel { _ -> NotificationsViewModel(get<Provider>()) }
    viewModel { _ -> ExperienceViewModel() }
    viewModel { _ -> NotificationSettingsViewModel() }
    viewModel { _ -> ScreenViewModel() }
    // This is the app.map.markers class, a separate entry from app.map.MapViewModel above, and
    // unlike that one it receives a MapRepository.
    viewModel { _ -> app.map.markers.MapViewModel(get<MapRepository>()) }
    viewModel { _ -> FilesViewModel() }
    viewModel { _ -> EditorViewModel() }
    viewModel { _ -> ShareController() }
    viewModel { _ -> app.search.ui.SearchViewModel() }
    viewModel { _ -> profile2.SearchViewModel() }
    viewModel { _ -> app.profile2.SessionViewModel() }
    viewModel { _ -> app.profile3.ProfileViewModel() }
    viewModel { _ -> InviteViewModel() }
    viewModel { _ -> profile.edit.ProfileViewModel() }
    // This is a different class from app.main.PaymentViewModel at the top, though both take an
    // ExchangeApi from the graph.
    viewModel { _ -> app.payment.ui.PaymentViewModel(get<ExchangeApi>()) }
    viewModel { _ -> app.ui.screen2.AccountViewModel() }
    viewModel { _ -> StateViewModel() }
    viewModel { _ -> app.search.ui.SearchViewModel() }
    viewModel { _ -> AlertViewModel() }
    viewModel { _ -> ReaderViewModel() }
    viewModel { _ -> SaveViewModel() }
    // This is a separate entry from app.profile2.SessionViewModel, since the two share only a
    // simple name.
    viewModel { _ -> app.session2.SessionViewModel() }
    viewModel { _ -> TicketViewModel() }
  }
