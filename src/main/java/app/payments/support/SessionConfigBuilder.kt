/*
 * Serves two roles through one set of untyped fields. Built from UiArguments, it gathers form
 * elements: the constructor picks the contact fields the billing configuration always collects,
 * addField adds more, and buildItems lays out head items, contact elements, deferred items,
 * address elements and trailing items in that order. Built through the long constructor, it only
 * feeds createConfig, which merges billing details with flattened params into the initial values
 * of new UiArguments. addField, buildItems and createConfig each cast the fields to the types of
 * one role, so calling one on an instance built for the other role throws ClassCastException.
 */
package app.payments.support

import billing.AddressCollectionMode
import billing.CollectionMode

import card.CardRangeRepositoryFactory

import countries.SupportedCountries

import elements.AddressFields

import identifiers.FieldDestination
import identifiers.FieldIdentifier

import input.InitialInput

import link.LinkCoordinator

import listeners.StateListener

import params.ExtraParams
import params.PrimaryParams

import paymentmethods.PaymentMethodMetadata
import paymentmethods.UiArguments

import shipping.shippingFieldValues

import util.flattenParams

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * Either collects the form items for a set of [UiArguments], or creates [UiArguments] from
 * payment method metadata. The fields hold different values depending on the constructor used.
 */
class SessionConfigBuilder {
    /**
     * Holds the UiArguments in the first role and the CardRangeRepositoryFactory in the second.
     * Each following field likewise changes meaning with the constructor that set it.
     */
    val arguments: Any
    val headItems: Any?
    val deferredItems: Any?
    val trailingItems: Any?
    val pendingFeatures: Any?
    var availableCountries: Any?
    var countriesEnabled: Boolean = false

    constructor(arguments: UiArguments) {
        this.arguments = arguments
        headItems = ArrayList<Any?>()
        deferredItems = ArrayList<Any?>()
        trailingItems = ArrayList<Any?>()
        pendingFeatures = LinkedHashSet<ContactField>()
        availableCountries = SupportedCountries.ALL

        // Walks ContactField.entries in declaration order and adds only fields whose mode is
        // Always. The LinkedHashSet keeps that order and ignores repeats.
        ContactField.entries.forEach { feature ->
            if (feature.collectionMode(arguments.billingConfiguration) == CollectionMode.Always) {
                addField(feature)
            }
        }

        // Address elements are enabled only for Full address collection. availableCountries then
        // keeps SupportedCountries.ALL, read back as a Set<String>.
        if (arguments.billingConfiguration.address == AddressCollectionMode.Full) {
            @Suppress("UNCHECKED_CAST")
            val countries = availableCountries as Set<String>
            if (arguments.billingConfiguration.address != AddressCollectionMode.Never) {
                countriesEnabled = true
                availableCountries = countries
            }
        }
    }

    /** Adds [field] unless the billing configuration never collects it. */
    fun addField(field: ContactField) {
        // Fields whose mode is Never are dropped, so addField cannot bring back a field the
        // configuration excludes; any other mode is accepted.
        if (field.collectionMode((arguments as UiArguments).billingConfiguration) != CollectionMode.Never) {
            @Suppress("UNCHECKED_CAST")
            (pendingFeatures as LinkedHashSet<ContactField>).add(field)
        }
    }

    /** Returns the collected items in registration order. */
    @Suppress("UNCHECKED_CAST")
    fun buildItems(): List<Any?> {
        return buildList {
            addAll(headItems as ArrayList<Any?>)

            // Creates one element per pending feature, each given the same initial values from the
            // arguments.
            for (feature in pendingFeatures as LinkedHashSet<ContactField>) {
                add(feature.createElement((arguments as UiArguments).initialValues))
            }

            addAll(deferredItems as ArrayList<Any?>)

            // Address elements are built from both the initial and the shipping values, limited to
            // availableCountries.
            if (countriesEnabled) {
                val args = arguments as UiArguments
                addAll(
                    AddressFields(availableCountries = availableCountries as Set<String>)
                        .createElements(args.initialValues, args.shippingValues)
                )
            }

            addAll(trailingItems as ArrayList<Any?>)
        }
    }

    /** Builds the [UiArguments] from [metadata], with the stored params as initial values. */
    fun createConfig(metadata: PaymentMethodMetadata, isConfirmed: Boolean): UiArguments {
        // featureData starts empty and is replaced only when extra params exist, so without
        // primary params storedData is this same empty map.
        var featureData: Map<FieldIdentifier, String?> = emptyMap()
        val primaryParams = trailingItems as PrimaryParams?
        val storedData: Map<FieldIdentifier, String?> =
            if (primaryParams != null) {
                val flattened = LinkedHashMap<FieldIdentifier, String?>()
                flattenParams(primaryParams.toParamMap(), "", flattened)
                flattened
            } else {
                featureData
            }

        val extraParams = pendingFeatures as ExtraParams?
        if (extraParams != null) {
            // Flattens the extra params with an empty prefix, then rebuilds each key with the same
            // v1 and ignoreField but FieldDestination.Extras as its destination.
            val flattened = LinkedHashMap<FieldIdentifier, String?>()
            flattenParams(extraParams.toParamMap(), "", flattened)
            featureData =
                flattened.mapKeys { (key, _) ->
                    FieldIdentifier(key.v1, key.ignoreField, FieldDestination.Extras)
                }
        }

        val billingDetails = metadata.billingDetails
        // Each value is null when metadata has no billing details or that detail is missing.
        val configurationLoadTimes =
            mapOf(
                FieldIdentifier.Name to billingDetails?.name,
                FieldIdentifier.Email to billingDetails?.email,
                FieldIdentifier.Phone to billingDetails?.phone,
                FieldIdentifier.Line1 to billingDetails?.address?.line1,
                FieldIdentifier.Line2 to billingDetails?.address?.line2,
                FieldIdentifier.City to billingDetails?.address?.city,
                FieldIdentifier.PostalCode to billingDetails?.address?.postalCode,
                FieldIdentifier.Country to billingDetails?.address?.country,
                FieldIdentifier.State to billingDetails?.address?.state,
            )

        // With map +, later maps win on equal keys: flattened primary params override billing
        // details, and extras override both. For example, billing Name "A" and primary params
        // giving Name "B" yield "B". Shipping values are computed only when metadata has shipping
        // details.
        return UiArguments(
            arguments as CardRangeRepositoryFactory,
            headItems as LinkCoordinator?,
            configurationLoadTimes + storedData + featureData,
            availableCountries as InitialInput?,
            metadata.shippingDetails?.let { shippingFieldValues(it, billingDetails) },
            metadata.merchantName,
            metadata.brandEligibility,
            metadata.billingConfiguration,
            isConfirmed,
            deferredItems as StateListener?,
            metadata.brandFilter,
            countriesEnabled,
        )
    }

    /**
     * Stores each argument as given, without checks, in the field from which createConfig later
     * casts it back to its type.
     */
    constructor(
        cardAccountRangeRepositoryFactory: CardRangeRepositoryFactory,
        linkCoordinator: LinkCoordinator?,
        stateListener: StateListener?,
        primaryParams: PrimaryParams?,
        extraParams: ExtraParams?,
        initialInput: InitialInput?,
        enabled: Boolean,
    ) {
        arguments = cardAccountRangeRepositoryFactory
        headItems = linkCoordinator
        deferredItems = stateListener
        trailingItems = primaryParams
        pendingFeatures = extraParams
        availableCountries = initialInput
        countriesEnabled = enabled
    }
}
