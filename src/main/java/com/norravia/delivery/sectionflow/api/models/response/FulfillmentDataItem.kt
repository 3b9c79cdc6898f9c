/*
 * Models the typed items of a fulfillment response as a closed hierarchy that
 * kotlinx.serialization decodes polymorphically, picking the subclass from the discriminator value
 * given by each @SerialName. Every item except Unknown carries a State alongside its
 * section-specific data.
 */
package com.norravia.delivery.sectionflow.api.models.response

import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.base.CountryCode
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class FulfillmentDataItem {

    @Serializable
    @SerialName("posting-method")
    data class PostingMethod(
        val state: State,
        val supportedMethods: List<com.norravia.delivery.sectionflow.api.models.response.PostingMethod>
    ) : FulfillmentDataItem()

    @Serializable
    @SerialName("posting-window")
    data class PostingWindows(
        val state: State
    ) : FulfillmentDataItem()

    @Serializable
    @SerialName("drop-off-point")
    data class DropOffPoint(
        val state: State,
        val mode: ServicePointMode,
        val centerOn: CenterOn,
        val countryCode: CountryCode,
    ) : FulfillmentDataItem()

    @Serializable
    @SerialName("pick-up-point")
    data class PickupPoint(
        val state: State,
        val mode: ServicePointMode,
        val centerOn: CenterOn,
        val countryCode: CountryCode,
    ) : FulfillmentDataItem()

    @Serializable
    @SerialName("delivery-product-selection")
    data class DeliveryProductSelection(
        val state: State,
        val options: List<OptionsItem>,
        val fulfillmentParty: FulfillmentParty,
        val parcel: Parcel? = null
    ) : FulfillmentDataItem()

    @Serializable
    data class PersonalDetails(
        val state: State,
        val cityPicker: Boolean? = null,
        val fields: Map<InputFieldType, FieldRequirement>? = null,
        val dialingCode: String,
    ) : FulfillmentDataItem()

    @Serializable
    object Unknown : FulfillmentDataItem()
}
