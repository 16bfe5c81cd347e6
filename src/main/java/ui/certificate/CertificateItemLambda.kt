/*
 * Builds the per-index content for a lazy list of certificate cards and routes card clicks,
 * feedback links and show actions to the caller's callbacks.
 */
package ui.certificate

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.certificates2.CertificateGalleryViewEntity
import app.certificates2.CertificateInformationViewEntity
import app.ui3.CertificateCategoryCard

/**
 * The index reads certificates[it], so it must be below the list's size. isLastChild compares
 * against the size argument rather than the list, so size 3 marks index 2 as the last child.
 */
fun certificateItem(
    certificates: List<CertificateInformationViewEntity>,
    size: Int,
    onCertificateClick: (CertificateInformationViewEntity) -> Unit,
    context: Context,
    onEdit: (CertificateGalleryViewEntity) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = {
    val certificate = certificates[it]
    CertificateCategoryCard(
        certificate = certificate,
        modifier = Modifier.fillMaxWidth(),
        isLastChild = it == size - 1,
        onClick = { onCertificateClick(certificate) },
        onClickFeedback = { link -> openLink(context, link) },
        onShow = onEdit
    )
}
