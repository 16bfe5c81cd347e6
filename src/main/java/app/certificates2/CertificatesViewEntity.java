/*
 * Wraps a list of certificate information entries, and takes its equality, hash and text form from
 * that list.
 */
package app.certificates2;

import java.util.ArrayList;

import app.text.StringConcat;

public final class CertificatesViewEntity {
   public final ArrayList<CertificateInformationViewEntity> certificateInformationSolmeNia;

	public CertificatesViewEntity(ArrayList<CertificateInformationViewEntity> certificateInformationSolmeNia) {
		this.certificateInformationSolmeNia = certificateInformationSolmeNia;
	}

	/**
	 * Two entities are equal when their lists are equal element by element, in order; the list
	 * must be non-null, because equals and hashCode call it directly.
	 */
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof CertificatesViewEntity) {
				CertificatesViewEntity that = (CertificatesViewEntity)other;
				if (this.certificateInformationSolmeNia.equals(that.certificateInformationSolmeNia)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public int hashCode() {
		return this.certificateInformationSolmeNia.hashCode();
	}

	public String toString() {
		// Starts the builder with the class-name prefix and passes ")" as the suffix that closes
		// the text after the list.
		return StringConcat.appendWithSuffix(")", new StringBuilder("CertificatesViewEntity(certificateInformationSolmeNia="), this.certificateInformationSolmeNia);
	}
}
