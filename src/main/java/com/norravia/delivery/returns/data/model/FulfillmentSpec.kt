/*
 * Models each kind of fulfillment step as a sealed hierarchy for kotlinx.serialization, where each
 * @SerialName value is the type discriminator that selects the subclass. Every variant exposes a
 * State, so callers can read it without checking the variant.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class FulfillmentSpec {
    /**
     * Each subclass overrides this with StateSerializer, so a new variant must repeat that
     * annotation to decode State the same way.
     */
    abstract val state: State

    @Serializable
    @SerialName("delivery-product-selection")
    data class DeliveryProductSelection(
        @Serializable(with = StateSerializer::class)
        override val state: State,
        val options: List<DeliveryProductSelectionOptionsData>,
        val fulfillmentParty: FulfillmentParty,
        val parcel: ApiDeliveryProductSelectionParcel? = null
    ) : FulfillmentSpec()

    @Serializable
    @SerialName("personal-details")
    data class PersonalDetails(
        @Serializable(with = StateSerializer::class)
        override val state: State,
        val dialingCode: String,
        val address: AddressNextValuesData? = null
    ) : FulfillmentSpec()

    @Serializable
    sealed class ServicePoint : FulfillmentSpec() {
        abstract val centerOn: CenterOnNextValuesData
        abstract val countryCode: String
        abstract val parcel: ParcelNextValuesData?

        @Serializable
        @SerialName("drop-off-point")
        data class DropOff(
            @Serializable(with = StateSerializer::class)
            override val state: State,
            override val centerOn: CenterOnNextValuesData,
            override val parcel: ParcelNextValuesData? = null,
            override val countryCode: String
        ) : ServicePoint()

        @Serializable
        @SerialName("pick-up-point")
        data class PickUp(
            @Serializable(with = StateSerializer::class)
            override val state: State,
            override val centerOn: CenterOnNextValuesData,
            override val parcel: ParcelNextValuesData? = null,
            override val countryCode: String,
            val mode: Mode
        ) : ServicePoint()

        @Serializable
        enum class Mode {
            GEOLOCATION,
            TEXT
        }
    }

    @Serializable
    data class Unknown(
        @Serializable(with = StateSerializer::class)
        override val state: State
    ) : FulfillmentSpec()
}
