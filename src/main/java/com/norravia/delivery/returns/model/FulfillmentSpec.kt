/*
 * Defines the step specifications of a fulfillment flow as a sealed hierarchy that
 * kotlinx.serialization encodes polymorphically, with each concrete class's SerialName marking
 * which variant the data holds. Each concrete class applies StateSerializer to its own state
 * parameter. The nested ServicePoint hierarchy groups the drop-off and pick-up variants, which
 * share location fields.
 */
package com.norravia.delivery.returns.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Specification of a fulfillment step, serialized polymorphically by its serial name.
 */
@Serializable
sealed class FulfillmentSpec {
    abstract val type: String
    /**
     * The abstract declaration names no serializer, so each concrete subclass annotates its
     * constructor parameter with StateSerializer.
     */
    abstract val state: State

    /**
     * Personal details spec.
     * @property address Optional address.
     * @property dialingCode The user's dialing code.
     */
    @Serializable
    @SerialName("personal-details")
    data class PersonalDetails(
        @Serializable(with = StateSerializer::class)
        override val state: State,
        override val type: String,
        val dialingCode: String,
        val address: AddressNextValuesData? = null
    ) : FulfillmentSpec()

    /**
     * Has no defaults, so input lacking fulfillmentParty or options fails to decode.
     */
    @Serializable
    @SerialName("delivery-product-selection")
    data class DeliveryProductSelection(
        @Serializable(with = StateSerializer::class)
        override val state: State,
        override val type: String,
        val fulfillmentParty: FulfillmentParty,
        val options: List<DeliveryProductSelectionOptionsData>
    ) : FulfillmentSpec()

    /**
     * Service point spec, either a drop-off or a pick-up point.
     */
    @Serializable
    sealed class ServicePoint : FulfillmentSpec() {
        /**
         * Redeclaring the members lets callers read countryCode, centerOn and parcel from any
         * ServicePoint without knowing its subclass.
         */
        abstract override val type: String
        abstract override val state: State
        abstract val countryCode: String
        abstract val centerOn: CenterOnNextValuesData
        /**
         * Both subclasses default this to null, so input may omit it.
         */
        abstract val parcel: ParcelNextValuesData?

        @Serializable
        @SerialName("drop-off-point")
        data class DropOff(
            @Serializable(with = StateSerializer::class)
            override val state: State,
            override val centerOn: CenterOnNextValuesData,
            override val parcel: ParcelNextValuesData? = null,
            override val countryCode: String,
            override val type: String
        ) : ServicePoint()

        /**
         * Only PickUp uses this, and an unknown constant fails decoding.
         */
        @Serializable
        enum class Mode {
            GEOLOCATION, TEXT
        }

        /**
         * Differs from DropOff only in the required mode.
         */
        @Serializable
        @SerialName("pick-up-point")
        data class PickUp(
            @Serializable(with = StateSerializer::class)
            override val state: State,
            override val centerOn: CenterOnNextValuesData,
            override val parcel: ParcelNextValuesData? = null,
            override val countryCode: String,
            override val type: String,
            val mode: Mode
        ) : ServicePoint()
    }

}
