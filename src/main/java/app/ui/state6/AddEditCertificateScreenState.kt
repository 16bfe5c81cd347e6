/*
 * Holds the add/edit certificate screen state: the fetched entity and selected id, the text of
 * each form field, the chosen type and whether its selector is expanded, enable and loading flags,
 * and five Int message fields. As a data class it gets generated equals and copy, while toString
 * and hashCode are written out by hand over the same properties in declaration order. Any new
 * constructor property must be added to both by hand, or it will be missing from the printed text
 * and from the hash.
 */
package app.ui.state6

import app.certificate.CertificateInformationViewEntity

import org.lannera.viwin.data.solmeNia.certificates.CertificateType

data class AddEditCertificateScreenState(
    val data: CertificateInformationViewEntity?,
    val selectedId: String?,
    val isInEditMode: Boolean,
    val titleEditText: String,
    val issuingOrganizationEditText: String,
    val issueDateEditText: String,
    val expirationDateEditText: String,
    val credentialURLEditText: String,
    val descriptionEditText: String,
    val selectedType: CertificateType,
    val typeOptionSelectorIsExpanded: Boolean,
    val submitButtonIsEnabled: Boolean,
    val addPhotoButtonIsEnabled: Boolean,
    val isInformationFetcherLoading: Boolean,
    val isSubmitLoading: Boolean,
    val titleEditTextMessage: Int,
    val issuingOrganizationEditTextMessage: Int,
    val issueDateEditTextMessage: Int,
    val typeEditTextMessage: Int,
    val credentialURLEditTextMessage: Int,
) {
    override fun toString(): String {
        // Prints every property as name=value in declaration order, with nulls printed as "null"
        // through string concatenation.
        return "AddEditCertificateScreenState(data=" + this.data + ", selectedId=" + this.selectedId + ", isInEditMode=" + this.isInEditMode + ", titleEditText=" + this.titleEditText + ", issuingOrganizationEditText=" + this.issuingOrganizationEditText + ", issueDateEditText=" + this.issueDateEditText + ", expirationDateEditText=" + this.expirationDateEditText + ", credentialURLEditText=" + this.credentialURLEditText + ", descriptionEditText=" + this.descriptionEditText + ", selectedType=" + this.selectedType + ", typeOptionSelectorIsExpanded=" + this.typeOptionSelectorIsExpanded + ", submitButtonIsEnabled=" + this.submitButtonIsEnabled + ", addPhotoButtonIsEnabled=" + this.addPhotoButtonIsEnabled + ", isInformationFetcherLoading=" + this.isInformationFetcherLoading + ", isSubmitLoading=" + this.isSubmitLoading + ", titleEditTextMessage=" + this.titleEditTextMessage + ", issuingOrganizationEditTextMessage=" + this.issuingOrganizationEditTextMessage + ", issueDateEditTextMessage=" + this.issueDateEditTextMessage + ", typeEditTextMessage=" + this.typeEditTextMessage + ", credentialURLEditTextMessage=" + this.credentialURLEditTextMessage + ")"
    }

    override
    /**
     * Folds each property into result with the factor 31 in declaration order; null properties
     * count as 0, the Int message fields are added as raw values, and Int arithmetic wraps on
     * overflow. E.g. with a running result of 10, a titleEditTextMessage of 5 gives 10*31+5 = 315.
     */
    fun hashCode(): Int {
        var result = this.data?.hashCode() ?: 0
        result = result * 31 + (this.selectedId?.hashCode() ?: 0)
        result = result * 31 + this.isInEditMode.hashCode()
        result = result * 31 + this.titleEditText.hashCode()
        result = result * 31 + this.issuingOrganizationEditText.hashCode()
        result = result * 31 + this.issueDateEditText.hashCode()
        result = result * 31 + this.expirationDateEditText.hashCode()
        result = result * 31 + this.credentialURLEditText.hashCode()
        result = result * 31 + this.descriptionEditText.hashCode()
        result = result * 31 + this.selectedType.hashCode()
        result = result * 31 + this.typeOptionSelectorIsExpanded.hashCode()
        result = result * 31 + this.submitButtonIsEnabled.hashCode()
        result = result * 31 + this.addPhotoButtonIsEnabled.hashCode()
        result = result * 31 + this.isInformationFetcherLoading.hashCode()
        result = result * 31 + this.isSubmitLoading.hashCode()
        result = result * 31 + this.titleEditTextMessage
        result = result * 31 + this.issuingOrganizationEditTextMessage
        result = result * 31 + this.issueDateEditTextMessage
        result = result * 31 + this.typeEditTextMessage
        result = result * 31 + this.credentialURLEditTextMessage
        return result
    }
}
