package ui.certificate

import android.content.Context
import app.certificates2.CertificateInformationViewEntity
import app.links.ContextAction

/** Opens the certificate's link in the browser (a link without a scheme as https). */
fun openLink(context: Context, certificate: CertificateInformationViewEntity) = ContextAction(context, 5).invoke(certificate.link)
