/*
 * Carries the amount, currency, link mode, billing and prefill details and incentive session
 * across a Parcel. The fields are written in a fixed order. Each nullable amount, link mode and
 * billing details is preceded by an int flag: 0 when absent, 1 when present. Parcel reads are
 * positional, so IndexedCreator(5) has to read back in exactly this sequence.
 */
package dordevik.sheet

import android.os.Parcel
import android.os.Parcelable
import app.parcelable.IncentiveEligibilitySession
import app.parcelable.LinkMode
import creators.IndexedCreator

data class ElementsSessionContext(
    val amount: Long?,
    val currency: String?,
    val linkMode: LinkMode?,
    val billingDetails: BillingDetails?,
    val prefillDetails: PrefillDetails,
    val incentiveEligibilitySession: IncentiveEligibilitySession?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(amount)
        }

        dest.writeString(currency)

        if (linkMode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The link mode is written as its name string, not as an ordinal.
            dest.writeString(linkMode.name)
        }

        if (billingDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            billingDetails.writeToParcel(dest, flags)
        }

        // Prefill details are non-null, so they are written inline with no presence flag.
        prefillDetails.writeToParcel(dest, flags)
        // writeParcelable records null itself, so the incentive session needs no separate flag.
        dest.writeParcelable(incentiveEligibilitySession, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElementsSessionContext> = IndexedCreator(5)
    }
}
