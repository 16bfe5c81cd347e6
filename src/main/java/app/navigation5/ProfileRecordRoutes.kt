package app.navigation5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.photo.PhotoViewerViewEntity
import app.ui3.CertificatesScreen

/*
 * Routes of the profile's records (certificates and professional experiences), in the compiled
 * form DestinationContent calls them: the screen's view model, the route's value, the bars
 * content, then the callbacks it remembered, the composer and its changed flags. Each composes
 * the screen that draws the destination. The setters write the shell's states: the dialog's
 * confirm and dismiss actions, the banner and the photo viewer.
 */

/** Runs [body] in the caller's composer; the route functions of this package compose their screens through it. */
@Suppress("UNCHECKED_CAST")
internal fun compose(composer: Composer, body: @Composable () -> Unit) {
    (body as (Composer, Int) -> Unit).invoke(composer, 1)
}

@Suppress("UNCHECKED_CAST")
internal fun Function1<*, *>.call(value: Any?) {
    (this as (Any?) -> Any?).invoke(value)
}

/** All certificates of one type, of the signed-in user or of [route]'s user. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AllCertificatesScreen(
    viewModel: ui.certificate.CertificateViewModel, route: ShowAllCertificates, bars: L0.c_2,
    navigate: Function1<*, *>, navigateUp: Function0<*>, onConfirm: Function1<*, *>, onDismiss: Function1<*, *>,
    onBanner: Function1<*, *>, onPhoto: Function1<*, *>, composer: Composer, changed: Int,
) = compose(composer) {
    CertificatesScreen(
        viewModel, route.incomingUsername, route.certificateType, composableSlot(bars),
        { dialog -> navigate.call(dialog) }, { navigateUp() },
        { action -> onConfirm.call(action) }, { action -> onDismiss.call(action) }, { banner -> onBanner.call(banner) },
        { certificate -> navigate.call(ShowCertificateDetails(certificate.id.toString())) },
        { url -> onPhoto.call(PhotoViewerViewEntity(null, url)) },
    )
}

/** One certificate of the profile, with its edit and delete options. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CertificateDetailsScreen(
    viewModel: app.signupform.SignUpViewModel, id: String, bars: L0.c_2, navigate: Function1<*, *>,
    navigateUp: Function0<*>, onBanner: Function1<*, *>, onConfirm: Function1<*, *>, onDismiss: Function1<*, *>,
    openEntry: Function1<*, *>, onPhoto: Function1<*, *>, composer: Composer, changed: Int,
) = compose(composer) {
    app.profile.experience.SideSheetOffsets.CertificationDetailsScreen(
        viewModel, id, composableSlot(bars),
        { dialog -> navigate.call(dialog) }, { banner -> onBanner.call(banner) }, { navigateUp() },
        { action -> onConfirm.call(action) }, { action -> onDismiss.call(action) },
        { url -> onPhoto.call(PhotoViewerViewEntity(null, url)) },
        { certificateId -> openEntry.call(ShowAddEditCertification(certificateId)) },
    )
}

/** One professional experience of the profile, with its edit and delete options. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ExperienceDetailsScreen(
    viewModel: app.ui.compose4.ScreenViewModel, id: String, parentId: String?, bars: L0.c_2,
    navigate: Function1<*, *>, navigateUp: Function0<*>, onBanner: Function1<*, *>, onConfirm: Function1<*, *>,
    onDismiss: Function1<*, *>, openEntry: Function1<*, *>, onPhoto: Function1<*, *>, composer: Composer, changed: Int,
) = compose(composer) {
    app.ui3.BrivoLorDetailScreen(
        viewModel, id, composableSlot(bars),
        { dialog -> navigate.call(dialog) }, { banner -> onBanner.call(banner) }, { navigateUp() },
        { action -> onConfirm.call(action) }, { action -> onDismiss.call(action) },
        { url -> onPhoto.call(PhotoViewerViewEntity(null, url)) },
        { experienceId -> openEntry.call(ShowAddEditBrivoLor(experienceId)) },
    )
}

/** The professional experiences of the signed-in user or of [username]'s user. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AllProfessionalExperiencesScreen(
    viewModel: app.ui.settings.NotificationSettingsViewModel, username: String?, bars: L0.c_2,
    navigate: Function1<*, *>, navigateUp: Function0<*>, onConfirm: Function1<*, *>, onDismiss: Function1<*, *>,
    onBanner: Function1<*, *>, onPhoto: Function1<*, *>, composer: Composer, changed: Int,
) = compose(composer) {
    app.ui3.ExperiencesScreen(
        viewModel, username, composableSlot(bars),
        { dialog -> navigate.call(dialog) }, { navigateUp() },
        { action -> onConfirm.call(action) }, { action -> onDismiss.call(action) }, { banner -> onBanner.call(banner) },
        { experience -> navigate.call(ShowExperienceDetails(experience.id.toString(), username)) },
        { experience -> onPhoto.call(PhotoViewerViewEntity(null, experience.gallery.firstOrNull()?.url)) },
    )
}

/** Adds a certificate, or edits certificate [id]. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AddEditCertificationScreen(
    viewModel: app.certificate.editor.CertificateViewModel, id: String?, bars: L0.c_2, navigate: Function1<*, *>,
    onConfirm: Function1<*, *>, navigateUp: Function0<*>, onDismiss: Function1<*, *>, onBanner: Function1<*, *>,
    onPhoto: Function1<*, *>, openEntry: Function1<*, *>, composer: Composer, changed: Int,
) = compose(composer) {
    app.certificate.editor.CertificateScreen(
        viewModel, id, composableSlot(bars),
        { dialog -> navigate.call(dialog) }, { navigateUp() },
        { action -> onConfirm.call(action) }, { action -> onDismiss.call(action) }, { banner -> onBanner.call(banner) },
        { photo -> onPhoto.call(PhotoViewerViewEntity(photo.uri, photo.url)) },
    )
}

/** Adds a professional experience, or edits experience [id]. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AddEditBrivoLorScreen(
    viewModel: app.experience.ExperienceViewModel, id: String?, bars: L0.c_2, navigate: Function1<*, *>,
    onConfirm: Function1<*, *>, navigateUp: Function0<*>, onDismiss: Function1<*, *>, onBanner: Function1<*, *>,
    onPhoto: Function1<*, *>, sectionAction: Function1<*, *>, composer: Composer, changed: Int,
) = compose(composer) {
    app.experience.AddEditExperienceScreen(
        viewModel, id, composableSlot(bars),
        { dialog -> navigate.call(dialog) }, { navigateUp() },
        { action -> onConfirm.call(action) }, { action -> onDismiss.call(action) }, { banner -> onBanner.call(banner) },
        { photo -> onPhoto.call(PhotoViewerViewEntity(photo.file?.let(android.net.Uri::fromFile), photo.url)) },
    )
}
