/*
 * Decodes a second table of 30 parcel layouts by kind, using the same conventions. Reads are
 * strictly sequential, nonzero ints mean true, and enums are restored from names with valueOf. An
 * int presence marker precedes each optional value; 0 means null, and nothing else is read for
 * that value. Many branches decode other types in place through their CREATOR objects, so a layout
 * here also includes the layouts of those nested types. newArray follows the same kind numbering
 * to allocate typed arrays.
 */
package app.parcelable

import android.os.Parcel
import android.os.Parcelable
import app.network.ParcelPreferredNetwork
import com.stripe.android.model.StripeIntent

/** Creates one of several further parcel types, chosen by [kind]. */
class SecondaryParcelCreatorSwitch(@JvmField val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Reads from the parcel's current position and returns the object built by the branch for
     * kind.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            // Kind 0: a counted list of ParcelOptionEntry decoded in place, then mode, then
            // config. config has no marker, so it is always decoded.
            0 -> parcel.let { parcelValue ->
                ParcelListStringRef(
                    options = mutableListOf<ParcelOptionEntry>().also { items ->
                        repeat(parcelValue.readInt()) {
                            items.add(ParcelOptionEntry.CREATOR.createFromParcel(parcelValue))
                        }
                    },
                    mode = parcelValue.readString(),
                    config = ParcelStringFlagRef.CREATOR.createFromParcel(parcelValue),
                ).let { parcelable -> parcelable }
            }
            // Kind 1: code is a plain int, not a boolean. customer is a ParcelRefPair decoded in
            // place with no marker.
            1 -> parcel.let { parcelValue ->
                ParcelStringFlagRef(
                    publicKey = parcelValue.readString(),
                    enabled = parcelValue.readInt() != 0,
                    name = parcelValue.readString(),
                    code = parcelValue.readInt(),
                    title = parcelValue.readString(),
                    customer = ParcelRefPair.CREATOR.createFromParcel(parcelValue),
                ).let { parcelable -> parcelable }
            }
            // Kind 2: state is optional, stored as a marker and then an enum name. extras is
            // always present, stored as a size followed by key/boolean pairs.
            2 -> parcel.let { parcelValue ->
                ParcelOptionsBundle(
                    optionNames = parcelValue.createStringArrayList(),
                    nextMode = parcelValue.readInt() != 0,
                    state = parcelValue.readInt().let { cond ->
                        when (cond) {
                            0 -> null
                            else -> OptionsState.valueOf(parcelValue.readString()!!)
                        }
                    },
                    extras = mutableMapOf<String?, Boolean>().apply {
                        // Example: size 2, then "x", 1, "y", 0 gives {x=true, y=false}. A repeated
                        // key keeps only its last value, and a size of 0 or below gives an empty
                        // map.
                        repeat(parcelValue.readInt()) {
                            this[parcelValue.readString()] = parcelValue.readInt() != 0
                        }
                    },
                    requiresState = parcelValue.readInt() != 0,
                    transitionEnum = parcelValue.readParcelable<ParcelIssuerBrands>(ParcelOptionsBundle::class.java.classLoader),
                    showBilling = parcelValue.readInt() != 0,
                    canCopyToClipboard = parcelValue.readInt() != 0,
                ).let { parcelable -> parcelable }
            }
            // Kind 3: sheet sits between title and the string lists and is decoded in place. Its
            // whole layout is consumed before primaryList is read.
            3 -> parcel.let { parcelValue ->
                ParcelHeaderLists(
                    title = parcelValue.readString(),
                    sheet = ParcelStringList.CREATOR.createFromParcel(parcelValue),
                    primaryList = parcelValue.createStringArrayList(),
                    methods = parcelValue.createStringArrayList(),
                    billing = parcelValue.readString(),
                    shipping = parcelValue.readString(),
                    mode = parcelValue.readString(),
                ).let { parcelable -> parcelable }
            }
            // Kinds 4 and 5 share one shape: four strings, two nullable string lists, then one
            // more string.
            4 -> parcel.let { parcelValue ->
                ParcelFourStringLists(
                    title = parcelValue.readString(),
                    subtitle = parcelValue.readString(),
                    footer = parcelValue.readString(),
                    icon = parcelValue.readString(),
                    effects = parcelValue.createStringArrayList(),
                    features = parcelValue.createStringArrayList(),
                    defaultType = parcelValue.readString(),
                ).let { parcelable -> parcelable }
            }
            5 -> parcel.let { parcelValue ->
                ParcelFourStringListsSecondary(
                    primaryText = parcelValue.readString(),
                    secondaryText = parcelValue.readString(),
                    action = parcelValue.readString(),
                    outcome = parcelValue.readString(),
                    effects = parcelValue.createStringArrayList(),
                    features = parcelValue.createStringArrayList(),
                    defaultType = parcelValue.readString(),
                ).let { parcelable -> parcelable }
            }
            // Kinds 6 to 9 hold only strings: kind 6 reads two, and kinds 7, 8 and 9 read one
            // each.
            6 -> parcel.let { parcelValue ->
                ParcelPairStringB(
                    selection = parcelValue.readString(),
                    network = parcelValue.readString(),
                ).let { parcelable -> parcelable }
            }
            7 -> parcel.let { parcelValue ->
                ParcelErrorString(
                    error = parcelValue.readString(),
                ).let { parcelable -> parcelable }
            }
            8 -> parcel.let { parcelValue ->
                ParcelBlacklistString(
                    blacklist = parcelValue.readString(),
                ).let { parcelable -> parcelable }
            }
            9 -> parcel.let { parcelValue ->
                ParcelCapabilitiesString(
                    capabilities = parcelValue.readString(),
                ).let { parcelable -> parcelable }
            }
            // Kind 10: issuingCountryCode is a whole ParcelPollingString decoded in place before
            // brands, not a plain string.
            10 -> parcel.let { parcelValue ->
                ParcelIssuerBrands(
                    issuingCountryCode = ParcelPollingString.CREATOR.createFromParcel(parcelValue),
                    brands = parcelValue.readString(),
                ).let { parcelable -> parcelable }
            }
            11 -> parcel.let { parcelValue ->
                ParcelPollingString(
                    pollingClientSecret = parcelValue.readString(),
                ).let { parcelable -> parcelable }
            }
            // Kind 12: id, a required nested ParcelRecollectionState, an optional int, then the
            // year and month strings.
            12 -> parcel.let { parcelValue ->
                ParcelOptionalInt(
                    id = parcelValue.readString(),
                    cvcRecollectionState = ParcelRecollectionState.CREATOR.createFromParcel(parcelValue),
                    validationId = parcelValue.readInt().let { cond -> when (cond) {
                        0 -> null
                        else -> parcelValue.readInt()
                    } },
                    expirationYear = parcelValue.readString(),
                    expirationMonth = parcelValue.readString(),
                ).let { parcelable -> parcelable }
            }
            // Kind 13: one nullable Parcelable read with the holder class's loader.
            13 -> parcel.let { parcelValue ->
                ParcelConnectionHolder(
                    connectToParcelable = parcelValue.readParcelable<ParcelStringBoolPair>(ParcelConnectionHolder::class.java.classLoader),
                ).let { parcelable -> parcelable }
            }
            // Kind 14: two strings, then a boolean stored as an int.
            14 -> parcel.let { parcelValue ->
                ParcelStringBoolPair(
                    from = parcelValue.readString(),
                    to = parcelValue.readString(),
                    cancelled = parcelValue.readInt() != 0,
                ).let { parcelable -> parcelable }
            }
            15 -> parcel.let { parcelValue ->
                ParcelBoolOnly(
                    connected = parcelValue.readInt() != 0,
                ).let { parcelable -> parcelable }
            }
            // Kind 16: connectResult is decoded in place with no marker.
            16 -> parcel.let { parcelValue ->
                ParcelConnectResultHolder(
                    connectResult = ParcelBoolOnly.CREATOR.createFromParcel(parcelValue),
                ).let { parcelable -> parcelable }
            }
            17 -> parcel.let { parcelValue ->
                ParcelSourceString(
                    from = parcelValue.readString(),
                ).let { parcelable -> parcelable }
            }
            // Kind 18: twenty-four fields. Every optional field carries its own marker just before
            // it, and long fields are read with readLong, so the sequence below is the exact
            // parcel layout.
            18 -> parcel.let { parcelValue ->
                ParcelLargePaymentState(
                    customerEphemeralKeySecret = parcelValue.readString(),
                    externalPaymentMethods = parcelValue.createStringArrayList(),
                    amount = parcelValue.readInt().let { cond -> when (cond) {
                        0 -> null
                        else -> parcelValue.readLong()
                    } },
                    posted = parcelValue.readLong(),
                    flowOutcome = parcelValue.readInt().let { cond -> when (cond) {
                        0 -> null
                        else -> FlowOutcome.valueOf(parcelValue.readString()!!)
                    } },
                    eventCode = AttachMode.valueOf(parcelValue.readString()!!),
                    merchant = parcelValue.readString(),
                    presentationStyle = PresentationStyle.valueOf(parcelValue.readString()!!),
                    sessionState = parcelValue.readString(),
                    updated = parcelValue.readLong(),
                    user = parcelValue.readString(),
                    customer = parcelValue.readString(),
                    showGooglePay = parcelValue.readInt() != 0,
                    choice = parcelValue.readInt().let { cond -> when (cond) {
                        // choice: marker, then a ParcelOptionEntry decoded in place.
                        0 -> null
                        else -> ParcelOptionEntry.CREATOR.createFromParcel(parcelValue)
                    } },
                    paymentSuccessHeader = parcelValue.readString(),
                    requiredAction = parcelValue.readString(),
                    result = parcelValue.readInt().let { cond -> when (cond) {
                        // result and usage are optional StripeIntent enums, each stored as a
                        // marker followed by a name.
                        0 -> null
                        else -> StripeIntent.Status.valueOf(parcelValue.readString()!!)
                    } },
                    usage = parcelValue.readInt().let { cond -> when (cond) {
                        0 -> null
                        else -> StripeIntent.Usage.valueOf(parcelValue.readString()!!)
                    } },
                    customerDefaultPaymentMethod = parcelValue.readInt().let { cond -> when (cond) {
                        // The fields of the nested customerDefaultPaymentMethod and
                        // backupPaymentMethodConfig sit inline in this parcel after their nonzero
                        // markers.
                        0 -> null
                        else -> ParcelSixStringsRef.CREATOR.createFromParcel(parcelValue)
                    } },
                    backupPaymentMethodConfig = parcelValue.readInt().let { cond -> when (cond) {
                        0 -> null
                        else -> ParcelBackupConfig.CREATOR.createFromParcel(parcelValue)
                    } },
                    paymentMethodTypes = parcelValue.createStringArrayList(),
                    externalPaymentMethodData = parcelValue.createStringArrayList(),
                    paymentSummary = parcelValue.readParcelable<ParcelPaymentSummary>(ParcelLargePaymentState::class.java.classLoader),
                    stripeMerchantId = parcelValue.readString(),
                ).let { parcelable -> parcelable }
            }
            // Kind 19: six strings, then two optional values, each preceded by its own marker.
            19 -> parcel.let { parcelValue ->
                ParcelSixStringsRef(
                    id = parcelValue.readString(),
                    value = parcelValue.readString(),
                    label = parcelValue.readString(),
                    typeCode = parcelValue.readString(),
                    brand = parcelValue.readString(),
                    typeDisplayName = parcelValue.readString(),
                    card = parcelValue.readInt().let { cond -> when (cond) {
                        0 -> null
                        else -> ParcelOptionEntry.CREATOR.createFromParcel(parcelValue)
                    } },
                    status = parcelValue.readInt().let { cond -> when (cond) {
                        // status: marker, then an EntryStatus name.
                        0 -> null
                        else -> EntryStatus.valueOf(parcelValue.readString()!!)
                    } },
                ).let { parcelable -> parcelable }
            }
            // Kind 20: network is decoded in place, then four strings.
            20 -> parcel.let { parcelValue ->
                ParcelBackupConfig(
                    network = ParcelNetworkRef.CREATOR.createFromParcel(parcelValue),
                    splitAvs = parcelValue.readString(),
                    eligibility = parcelValue.readString(),
                    bnpl = parcelValue.readString(),
                    linkMode = parcelValue.readString(),
                ).let { parcelable -> parcelable }
            }
            // Kind 21 returns the shared singleton and reads and discards one int to move past it.
            21 -> parcel.let { parcelValue ->
                ParcelEmptySingleton.also { parcelValue.readInt() }
            }
            // Kinds 22 and 23 each hold a single int.
            22 -> parcel.let { parcelValue ->
                ParcelBindingVersion(
                    bindingVersion = parcelValue.readInt(),
                ).let { parcelable -> parcelable }
            }
            23 -> parcel.let { parcelValue ->
                ParcelServiceVersion(
                    linkServiceVersion = parcelValue.readInt(),
                ).let { parcelable -> parcelable }
            }
            // Kind 24 returns an enum constant decoded from its name; a null or unknown name
            // throws.
            24 -> parcel.let { parcelValue ->
                ParcelOptionKind.valueOf(parcelValue.readString()!!)
            }
            25 -> parcel.let { parcelValue ->
                ParcelFontFamilies(
                    serifFontFamily = parcelValue.readString(),
                    monoFontFamily = parcelValue.readString(),
                    defaultLocaleEnglishName = parcelValue.readString(),
                ).let { parcelable -> parcelable }
            }
            26 -> parcel.let { parcelValue ->
                ParcelBuildInfo(
                    buildType = parcelValue.readString(),
                    sdkVersion = parcelValue.readString(),
                    appVersion = parcelValue.readString(),
                ).let { parcelable -> parcelable }
            }
            // Kind 27: an optional ParcelNetworkRef behind a marker, then three strings.
            27 -> parcel.let { parcelValue ->
                ParcelRefStrings(
                    paymentMethod = parcelValue.readInt().let { cond -> when (cond) {
                        0 -> null
                        else -> ParcelNetworkRef.CREATOR.createFromParcel(parcelValue)
                    } },
                    stripeAccountId = parcelValue.readString(),
                    displayName = parcelValue.readString(),
                    returnUrl = parcelValue.readString(),
                ).let { parcelable -> parcelable }
            }
            // Kinds 25, 26 and 28 each read three nullable strings in the order listed.
            28 -> parcel.let { parcelValue ->
                ParcelCurrencyInfo(
                    currency = parcelValue.readString(),
                    loadingClientSecret = parcelValue.readString(),
                    state = parcelValue.readString(),
                ).let { parcelable -> parcelable }
            }
            else -> parcel.let { parcelValue ->
                ParcelLargeRecord(
                    last4 = NetworkType.valueOf(parcelValue.readString()!!),
                    billingDetails = parcelValue.readInt().let { cond -> when (cond) {
                        // This branch handles every kind outside 0 to 28. last4 is read first as a
                        // required NetworkType name; billingDetails then follows its marker.
                        0 -> null
                        else -> ParcelCurrencyInfo.CREATOR.createFromParcel(parcelValue)
                    } },
                    brand = parcelValue.readString(),
                    expiryMonth = parcelValue.readInt().let { cond -> when (cond) {
                        // expiryMonth and expiryYear are each a marker optionally followed by an
                        // int. Example: 1, 12, 0 gives month 12 and a null year.
                        0 -> null
                        else -> parcelValue.readInt()
                    } },
                    expiryYear = parcelValue.readInt().let { cond -> when (cond) {
                        0 -> null
                        else -> parcelValue.readInt()
                    } },
                    type = parcelValue.readString(),
                    displayName = parcelValue.readString(),
                    funding = parcelValue.readString(),
                    networks = parcelValue.readInt().let { cond -> when (cond) {
                        // networks and networkSelection are optional nested objects.
                        // preferredNetwork between them goes through readParcelable and may be
                        // null.
                        0 -> null
                        else -> ParcelNetworks.CREATOR.createFromParcel(parcelValue)
                    } },
                    preferredNetwork = parcelValue.readParcelable<ParcelPreferredNetwork>(ParcelLargeRecord::class.java.classLoader),
                    networkSelection = parcelValue.readInt().let { cond -> when (cond) {
                        0 -> null
                        else -> ParcelNetworkSelection.CREATOR.createFromParcel(parcelValue)
                    } },
                    paymentMethodId = parcelValue.readString(),
                ).let { parcelable -> parcelable }
            }
        }
    }

    /**
     * Returns a null-filled array of the type that createFromParcel builds for the same kind, with
     * the same fallback for unmatched kinds.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<ParcelListStringRef>(size)
            1 -> arrayOfNulls<ParcelStringFlagRef>(size)
            2 -> arrayOfNulls<ParcelOptionsBundle>(size)
            3 -> arrayOfNulls<ParcelHeaderLists>(size)
            4 -> arrayOfNulls<ParcelFourStringLists>(size)
            5 -> arrayOfNulls<ParcelFourStringListsSecondary>(size)
            6 -> arrayOfNulls<ParcelPairStringB>(size)
            7 -> arrayOfNulls<ParcelErrorString>(size)
            8 -> arrayOfNulls<ParcelBlacklistString>(size)
            9 -> arrayOfNulls<ParcelCapabilitiesString>(size)
            10 -> arrayOfNulls<ParcelIssuerBrands>(size)
            11 -> arrayOfNulls<ParcelPollingString>(size)
            12 -> arrayOfNulls<ParcelOptionalInt>(size)
            13 -> arrayOfNulls<ParcelConnectionHolder>(size)
            14 -> arrayOfNulls<ParcelStringBoolPair>(size)
            15 -> arrayOfNulls<ParcelBoolOnly>(size)
            16 -> arrayOfNulls<ParcelConnectResultHolder>(size)
            17 -> arrayOfNulls<ParcelSourceString>(size)
            18 -> arrayOfNulls<ParcelLargePaymentState>(size)
            19 -> arrayOfNulls<ParcelSixStringsRef>(size)
            20 -> arrayOfNulls<ParcelBackupConfig>(size)
            // The singleton kind still gets an array typed to the singleton, holding only nulls.
            21 -> arrayOfNulls<ParcelEmptySingleton>(size)
            22 -> arrayOfNulls<ParcelBindingVersion>(size)
            23 -> arrayOfNulls<ParcelServiceVersion>(size)
            // The enum kind gets an array of its enum type, filled with nulls.
            24 -> arrayOfNulls<ParcelOptionKind>(size)
            25 -> arrayOfNulls<ParcelFontFamilies>(size)
            26 -> arrayOfNulls<ParcelBuildInfo>(size)
            27 -> arrayOfNulls<ParcelRefStrings>(size)
            28 -> arrayOfNulls<ParcelCurrencyInfo>(size)
            else -> arrayOfNulls<ParcelLargeRecord>(size)
        }
    }
}
