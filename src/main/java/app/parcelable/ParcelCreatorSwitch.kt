/*
 * Rebuilds one of 30 object layouts from an Android Parcel, chosen by the kind number fixed at
 * construction: kinds 0 to 28 each have a branch, and every other value falls through to the last
 * one. createFromParcel reads the parcel strictly front to back, so each branch must read in the
 * same order and encoding used when the parcel was written. One extra or missing read shifts every
 * later field. Nested values are read with readParcelable, through another type's CREATOR in
 * place, or after an int presence marker where 0 means null.
 */
package app.parcelable

import android.os.Parcel
import android.os.Parcelable
import app.reference.ReferencedParcelable
import com.stripe.android.model.StripeIntent

/** Creates one of several parcel types, chosen by [kind]. */
class ParcelCreatorSwitch(@JvmField val kind: Int) : Parcelable.Creator<Any> {
    /**
     * The when on kind picks the layout, and the object built by that branch is returned typed as
     * Any.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            // Kind 0: a nullable Parcelable comes first, then one string. readParcelable reads the
            // stored class name ahead of the data, so any Parcelable subtype can appear.
            0 -> parcel.readParcelable<ReferencedParcelable>(ParcelRefString::class.java.classLoader).let { ref ->
                ParcelRefString(ref, parcel.readString()).let { parcelable ->
                    parcelable
                }
            }
            // Kind 1: booleans are stored as ints, and any nonzero value means true. Enums are
            // stored as names: !! throws NullPointerException on a null string, and valueOf throws
            // IllegalArgumentException on an unknown name.
            1 -> parcel.let { parcelValue ->
                SessionParcel(
                    publicKey = parcelValue.readString(),
                    merchantId = parcelValue.readString(),
                    livemode = parcelValue.readInt() != 0,
                    enabledWeekdays = parcelValue.readInt(),
                    supportedNetworks = parcelValue.readInt(),
                    vatRoaming = NetworkType.valueOf(parcelValue.readString()!!),
                    capabilities = SessionCategory.valueOf(parcelValue.readString()!!),
                    extra = parcelValue.readInt().let {
                        // extra uses a presence marker. 0 yields null and nothing more is read;
                        // any other int, such as 1, is followed directly by a ParcelRefString
                        // decoded by its CREATOR, with no class name before it.
                        when (it) {
                            0 -> null
                            else -> ParcelRefString.CREATOR.createFromParcel(parcelValue)
                        }
                    },
                ).let { parcelable ->
                    parcelable
                }
            }
            // Kind 2: an int count precedes the elements. Each element goes through
            // readParcelable, so nulls and mixed subtypes keep their order. A count of 0 or below
            // gives an empty list because repeat runs no iterations.
            2 -> parcel.let { parcelValue ->
                mutableListOf<Parcelable?>().also { items ->
                    repeat(parcelValue.readInt()) {
                        items.add(
                            parcelValue.readParcelable<Parcelable>(
                                ParcelList::class.java.classLoader
                            )
                        )
                    }
                }.let { items ->
                    ParcelList(
                        items = items,
                    ).let { parcelable ->
                        parcelable
                    }
                }
            }
            3 -> parcel.let { parcelValue ->
                NameValueParcel(
                    name = parcelValue.readString(),
                    value = parcelValue.readString(),
                ).let { parcelable ->
                    parcelable
                }
            }
            // Kind 4 reads title, then an optional map, then note. The map is stored as a presence
            // int, a size int and that many key/value pairs.
            4 -> parcel.let { parcelValue ->
                ParcelMapValues(
                    title = parcelValue.readString(),
                    values = when (parcelValue.readInt()) {
                        // Example: ints 1 and 2, followed by key "a", a value, key "b" and a
                        // value, give a two-entry map. A leading 0 gives null and no size is read.
                        0 -> null
                        else -> mutableMapOf<String?, Any?>().also { items ->
                            repeat(parcelValue.readInt()) {
                                // The key is read before its value, and readValue decodes its own
                                // type tag. A repeated key overwrites the earlier value but keeps
                                // its first position in the map.
                                items.put(parcelValue.readString(), parcelValue.readValue(ParcelMapValues::class.java.classLoader))
                            }
                        }
                    },
                    note = parcelValue.readString(),
                ).let { parcelable ->
                    parcelable
                }
            }
            // Kind 5: unlike kind 4 there is no presence marker, so entries is never null and the
            // size int comes first.
            5 -> parcel.let { parcelValue ->
                ParcelMapFlag(
                    entries = mutableMapOf<String?, Any?>().also { items ->
                        repeat(parcelValue.readInt()) {
                            items.put(parcelValue.readString(), parcelValue.readValue(ParcelMapFlag::class.java.classLoader))
                        }
                    },
                    label = parcelValue.readString(),
                    enabled = parcelValue.readInt() != 0,
                ).let { parcelable ->
                    parcelable
                }
            }
            6 -> parcel.let { parcelValue ->
                SingleStringParcel(
                    value = parcelValue.readString(),
                ).let { parcelable ->
                    parcelable
                }
            }
            // Kind 7 reads a key, then a three-state flag, then an optional map in the same form
            // as kind 4.
            7 -> parcel.let { parcelValue ->
                NullableBoolMapParcel(
                    key = parcelValue.readString(),
                    flag = parcelValue.readInt().let {
                        // The flag takes one or two ints: 0 gives null, 1 then 0 gives false, and
                        // 1 then 7 gives true. A null flag consumes only its marker, so the map's
                        // marker is the next read.
                        when (it) {
                            0 -> null
                            else -> parcelValue.readInt() != 0
                        }
                    },
                    values = when (parcelValue.readInt()) {
                        0 -> null
                        else -> mutableMapOf<String?, Any?>().also { items -> repeat(parcelValue.readInt()) { items.put(parcelValue.readString(), parcelValue.readValue(NullableBoolMapParcel::class.java.classLoader)) } }
                    }
                ).let { parcelable ->
                    parcelable
                }
            }
            // Kind 8: four strings in fixed order, then a counted list.
            8 -> parcel.let { parcelValue ->
                FourStringListParcel(
                    id = parcelValue.readString(),
                    state = parcelValue.readString(),
                    name = parcelValue.readString(),
                    type = parcelValue.readString(),
                    primaryList = mutableListOf<PairParcel>().also { items ->
                        repeat(parcelValue.readInt()) {
                            // Each element is decoded through PairParcel.CREATOR right after the
                            // previous one, with no class name or null marker per element, so the
                            // list holds no nulls.
                            items.add(
                                PairParcel.CREATOR.createFromParcel(parcelValue)
                            )
                        }
                    },
                ).let { parcelable ->
                    parcelable
                }
            }
            // Kind 9: PairFirstKind is read before PairSecondKind, both in place. Swapping the
            // order would misread both.
            9 -> parcel.let { parcelValue ->
                PairParcel(
                    first = PairFirstKind.CREATOR.createFromParcel(parcelValue),
                    second = PairSecondKind.CREATOR.createFromParcel(parcelValue),
                ).let { parcelable ->
                    parcelable
                }
            }
            // Kinds 10 and 11 return an enum constant decoded from its name. A null or unknown
            // name throws.
            10 -> parcel.let { parcelValue ->
                PairSecondKind.valueOf(parcelValue.readString()!!)
            }
            11 -> parcel.let { parcelValue ->
                PairFirstKind.valueOf(parcelValue.readString()!!)
            }
            12 -> parcel.let { parcelValue ->
                ParcelBoolNested(
                    eligible = parcelValue.readInt() != 0,
                    parent = parcelValue.readInt().let {
                        // Marker 0 gives a null parent with nothing more read for it. Otherwise
                        // FourStringListParcel.CREATOR decodes the nested object in place before
                        // link is read.
                        when (it) {
                            0 -> null
                            else -> FourStringListParcel.CREATOR.createFromParcel(parcelValue)
                        }
                    },
                    link = parcelValue.readString(),
                    autofill = parcelValue.readString(),
                ).let { parcelable ->
                    parcelable
                }
            }
            // Kind 13: settings has no marker, so it is always decoded, followed by one string.
            13 -> parcel.let { parcelValue ->
                ParcelNestedRef(
                    settings = FourStringListParcel.CREATOR.createFromParcel(parcelValue),
                    billing = parcelValue.readString(),
                ).let { parcelable ->
                    parcelable
                }
            }
            // Kind 14: ten fields, including an optional nested object, a counted Parcelable list
            // and an optional int. The order below is the parcel order.
            14 -> parcel.let { parcelValue ->
                ParcelLargeState(
                    publishableKey = parcelValue.readString(),
                    accountId = parcelValue.readString(),
                    customerSession = parcelValue.readInt().let {
                        when (it) {
                            0 -> null
                            else -> ParcelStateDetails.CREATOR.createFromParcel(parcelValue)
                        }
                    },
                    queue = mutableListOf<Parcelable?>().also { items ->
                        repeat(parcelValue.readInt()) {
                            items.add(
                                parcelValue.readParcelable<Parcelable>(ParcelLargeState::class.java.classLoader)
                            )
                        }
                    },
                    header = parcelValue.readInt() != 0,
                    price = parcelValue.readInt().let {
                        // price: marker 1 followed by 250 gives 250. Marker 0 gives null without
                        // reading a second int.
                        when (it) {
                            0 -> null
                            else -> parcelValue.readInt()
                        }
                    },
                    transitionState = parcelValue.readString(),
                    displayData = parcelValue.readString(),
                    customerState = parcelValue.readString(),
                    statement = parcelValue.readInt() != 0,
                ).let { parcelable ->
                    parcelable
                }
            }
            // Kinds 15 and 16 each wrap one nullable Parcelable, read with the holder class's
            // loader.
            15 -> parcel.let { parcelValue ->
                ParcelWrapper(
                    value = parcelValue.readParcelable<WrappedParcelable>(ParcelWrapper::class.java.classLoader).let { ref ->
                        ref
                    },
                ).let { parcelable ->
                    parcelable
                }
            }
            16 -> parcel.let { parcelValue ->
                ParcelHolder(
                    value = parcelValue.readParcelable<HeldParcelable>(ParcelHolder::class.java.classLoader).let { ref ->
                        ref
                    },
                ).let { parcelable ->
                    parcelable
                }
            }
            // Kind 17: session is decoded in place with no marker.
            17 -> parcel.let { parcelValue ->
                ParcelSessionHolder(
                    session = ParcelSession.CREATOR.createFromParcel(parcelValue),
                ).let { parcelable ->
                    parcelable
                }
            }
            // Kind 18: createStringArrayList returns null for a list stored as null, and an empty
            // list for size 0.
            18 -> parcel.let { parcelValue ->
                ParcelStringList(
                    sheet = parcelValue.readParcelable<ParcelSheet>(ParcelStringList::class.java.classLoader).let { ref ->
                        ref
                    },
                    primaryList = parcelValue.createStringArrayList(),
                    id = parcelValue.readString(),
                    state = parcelValue.readString(),
                ).let { parcelable ->
                    parcelable
                }
            }
            // Kind 19: updated is a long, followed by merchant, an optional Usage and a required
            // AttachMode name.
            19 -> parcel.let { parcelValue ->
                ParcelUsageState(
                    updated = parcelValue.readLong(),
                    merchant = parcelValue.readString(),
                    stateFlag = parcelValue.readInt().let {
                        // A 0 marker gives null; any other value is followed by a name that must
                        // match a StripeIntent.Usage constant.
                        when (it) {
                            0 -> null
                            else -> StripeIntent.Usage.valueOf(parcelValue.readString()!!)
                        }
                    },
                    attachMode = AttachMode.valueOf(parcelValue.readString()!!),
                ).let { parcelable ->
                    parcelable
                }
            }
            // Kind 20: the Usage name has no marker here, so a null name throws.
            20 -> parcel.let { parcelValue ->
                ParcelUsage(
                    merchant = parcelValue.readString(),
                    value = StripeIntent.Usage.valueOf(parcelValue.readString()!!),
                ).let { parcelable ->
                    parcelable
                }
            }
            21 -> parcel.let { parcelValue ->
                ParcelFlagList(
                    enabled = parcelValue.readInt() != 0,
                    labels = parcelValue.createStringArrayList(),
                ).let { parcelable ->
                    parcelable
                }
            }
            // Kind 22: eleven fields. error is read with readSerializable and cast, so a stored
            // value that is not a Throwable fails with ClassCastException.
            22 -> parcel.let { parcelValue ->
                ParcelLargeResult(
                    options = parcelValue.readInt().let {
                        // options, customerList and paymentMethod follow the same rule: 0 gives
                        // null, and any other int is followed by the nested object decoded in
                        // place.
                        when (it) {
                            0 -> null
                            else -> ParcelOptionsBundle.CREATOR.createFromParcel(parcelValue)
                        }
                    },
                    message = parcelValue.readString(),
                    mode = parcelValue.readString(),
                    state = parcelValue.readParcelable<ParcelResultState>(ParcelLargeResult::class.java.classLoader).let { ref ->
                        ref
                    },
                    customerList = parcelValue.readInt().let {
                        when (it) {
                            0 -> null
                            else -> ParcelListStringRef.CREATOR.createFromParcel(parcelValue)
                        }
                    },
                    playerId = parcelValue.readString(),
                    paymentMethod = parcelValue.readInt().let {
                        when (it) {
                            0 -> null
                            else -> ParcelFlagList.CREATOR.createFromParcel(parcelValue)
                        }
                    },
                    showGooglePay = parcelValue.readInt() != 0,
                    error = parcelValue.readSerializable() as Throwable?,
                    sessionList = mutableListOf<Parcelable?>().also { items -> repeat(parcelValue.readInt()) { items.add(parcelValue.readParcelable<Parcelable>(ParcelLargeResult::class.java.classLoader)) } },
                    pauseState = parcelValue.readString(),
                ).let { parcelable ->
                    parcelable
                }
            }
            23 -> parcel.let { parcelValue ->
                ParcelTripleString(
                    notification = parcelValue.readString(),
                    id = parcelValue.readString(),
                    reason = parcelValue.readString(),
                ).let { parcelable ->
                    parcelable
                }
            }
            24 -> parcel.let { parcelValue ->
                ParcelPairString(
                    identifier = parcelValue.readString(),
                    message = parcelValue.readString(),
                ).let { parcelable ->
                    parcelable
                }
            }
            // Kind 25: two Parcelables read in turn with the same loader; either may be null.
            25 -> parcel.let { parcelValue ->
                ParcelRefPair(
                    source = parcelValue.readParcelable<ParcelRefOne>(ParcelRefPair::class.java.classLoader).let { ref ->
                        ref
                    },
                    target = parcelValue.readParcelable<ParcelRefTwo>(ParcelRefPair::class.java.classLoader).let { ref ->
                        ref
                    },
                ).let { parcelable ->
                    parcelable
                }
            }
            // Kind 26 returns the same shared instance every time. It reads and discards one int
            // so the parcel position moves past it.
            26 -> parcel.let { parcelValue ->
                ParcelMarkerSingleton.also { parcelValue.readInt() }
            }
            27 -> parcel.let { parcelValue ->
                ParcelTripleFlag(
                    paymentMethod = parcelValue.readInt() != 0,
                    merchant = parcelValue.readInt() != 0,
                    link = parcelValue.readInt() != 0,
                ).let { parcelable ->
                    parcelable
                }
            }
            // Kind 28 uses the same pattern as kind 26 with a different singleton.
            28 -> parcel.let { parcelValue ->
                ParcelPlaceholderSingleton.also { parcelValue.readInt() }
            }
            else -> parcel.let { parcelValue ->
                ParcelFlagsWithNullable(
                    flagA = parcelValue.readInt() != 0,
                    flagB = parcelValue.readInt() != 0,
                    flagC = parcelValue.readInt() != 0,
                    enumValue = parcelValue.readInt().let {
                        // This branch handles every kind outside 0 to 28, negatives included.
                        // enumValue is null on marker 0; otherwise ParcelOptionKind.CREATOR
                        // decodes it in place.
                        when (it) {
                            0 -> null
                            else -> ParcelOptionKind.CREATOR.createFromParcel(parcelValue)
                        }
                    },
                    linkFlag = parcelValue.readInt() != 0,
                ).let { parcelable ->
                    parcelable
                }
            }
        }
    }

    /**
     * Returns a null-filled array of the type that createFromParcel builds for the same kind, with
     * the same fallback. A new kind needs matching entries in both whens.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<ParcelRefString>(size)
            1 -> arrayOfNulls<SessionParcel>(size)
            2 -> arrayOfNulls<ParcelList>(size)
            3 -> arrayOfNulls<NameValueParcel>(size)
            4 -> arrayOfNulls<ParcelMapValues>(size)
            5 -> arrayOfNulls<ParcelMapFlag>(size)
            6 -> arrayOfNulls<SingleStringParcel>(size)
            7 -> arrayOfNulls<NullableBoolMapParcel>(size)
            8 -> arrayOfNulls<FourStringListParcel>(size)
            9 -> arrayOfNulls<PairParcel>(size)
            10 -> arrayOfNulls<PairSecondKind>(size)
            11 -> arrayOfNulls<PairFirstKind>(size)
            12 -> arrayOfNulls<ParcelBoolNested>(size)
            13 -> arrayOfNulls<ParcelNestedRef>(size)
            14 -> arrayOfNulls<ParcelLargeState>(size)
            15 -> arrayOfNulls<ParcelWrapper>(size)
            16 -> arrayOfNulls<ParcelHolder>(size)
            17 -> arrayOfNulls<ParcelSessionHolder>(size)
            18 -> arrayOfNulls<ParcelStringList>(size)
            19 -> arrayOfNulls<ParcelUsageState>(size)
            20 -> arrayOfNulls<ParcelUsage>(size)
            21 -> arrayOfNulls<ParcelFlagList>(size)
            22 -> arrayOfNulls<ParcelLargeResult>(size)
            23 -> arrayOfNulls<ParcelTripleString>(size)
            24 -> arrayOfNulls<ParcelPairString>(size)
            25 -> arrayOfNulls<ParcelRefPair>(size)
            // Singleton kinds still get an array typed to the singleton, holding only nulls.
            26 -> arrayOfNulls<ParcelMarkerSingleton>(size)
            27 -> arrayOfNulls<ParcelTripleFlag>(size)
            28 -> arrayOfNulls<ParcelPlaceholderSingleton>(size)
            else -> arrayOfNulls<ParcelFlagsWithNullable>(size)
        }
    }
}
