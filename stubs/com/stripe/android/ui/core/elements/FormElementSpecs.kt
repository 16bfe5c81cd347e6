// Stands in for the form-element specs of Stripe's payment UI core (com.stripe.android.ui.core
// .elements, not served): the enums and objects whose serializers the app's merged serializer
// lambdas build (NavigationInformationProvider). Only the entries, in their declared order.
package com.stripe.android.ui.core.elements

/** Text capitalization of a form field ("none", "characters", "words", "sentences"). */
enum class Capitalization { None, Characters, Words, Sentences }

/** Fields a form can display ("country"). */
enum class DisplayField { Country }

/** An empty form. */
object EmptyFormSpec

/** Keyboard type of a form field. */
enum class KeyboardType { Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword }

/** The one-time-password field. */
object OTPSpec

/** A placeholder in a form spec, filled by the field it names. */
object PlaceholderSpec {
    enum class PlaceholderField { Name, Email, Phone, BillingAddress, BillingAddressWithoutCountry, SepaMandate, Unknown }
}

/** Label ids of the form fields. */
enum class TranslationId { IdealBank, P24Bank, EpsBank, FpxBank, AddressName, AuBecsAccountName }
