// Stands in for the R8-renamed SafeParcelable of Google Play services (not served here): the
// payload type a safe-parcel creator rebuilds from a parcel. It is a plain android.os.Parcelable.
package parcel

typealias ParcelPayload = android.os.Parcelable
