/*
 * Holds one delivery record decoded from JSON by kotlinx.serialization, with two nested address
 * objects and a list of events; it only carries data and has no logic.
 */
package com.norravia.delivery.bg.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DeliveryResponse(
    val id: String? = null,
    @SerialName("parcel_number") val parcelNumber: String? = null,
    @SerialName("date_of_dispatch") val dateOfDispatch: String? = null,
    @SerialName("receiver_address") val receiverAddress: AddressResponse? = null,
    @SerialName("sender_address") val senderAddress: AddressResponse? = null,
    @SerialName("receiver_phone_number") val receiverPhoneNumber: String? = null,
    val description: String? = null,
    @SerialName("COD_date") val codDate: String? = null,
    @SerialName("COD_amount") val codAmount: String? = null,
    @SerialName("receiver_name") val receiverName: String? = null,
    @SerialName("sender_name") val senderName: String? = null,
    @SerialName("disposition_num") val dispositionNum: String? = null,
    @SerialName("disposition_text") val dispositionText: String? = null,
    @SerialName("disposition_phone") val dispositionPhone: String? = null,
    @SerialName("disposition_skype") val dispositionSkype: String? = null,
    val price: String? = null,
    @SerialName("pack_count") val packCount: String? = null,
    val weight: String? = null,
    val width: String? = null,
    val height: String? = null,
    val length: String? = null,
    val amount: String? = null,
    @SerialName("package_type") val packageType: String? = null,
    val events: List<EventResponse>? = null,
    val status: String? = null
)
