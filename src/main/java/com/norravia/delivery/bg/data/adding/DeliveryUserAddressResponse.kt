/*
 * Holds one address record decoded from JSON by kotlinx.serialization; it is flat except for a
 * nested list of office entries, and nothing here validates or combines its fields.
 */
package com.norravia.delivery.bg.data.adding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a key missing from the JSON decodes to null
 * instead of failing. Note that title is read from "label" and officePoints from "offices". As a
 * plain class rather than a data class, its instances compare by identity.
 */
@Serializable
class DeliveryUserAddressResponse(
    val id: String? = null,
    @SerialName("label")
    val title: String? = null,
    val value: String? = null,
    @SerialName("city_id")
    val cityId: String? = null,
    @SerialName("city_name")
    val cityName: String? = null,
    @SerialName("street_name")
    val streetName: String? = null,
    @SerialName("street_id")
    val streetId: String? = null,
    @SerialName("quarter_id")
    val quarterId: String? = null,
    @SerialName("quarter_name")
    val quarterName: String? = null,
    @SerialName("office_code")
    val officeCode: String? = null,
    @SerialName("phone_num")
    val phoneNum: String? = null,
    @SerialName("street_num")
    val streetNum: String? = null,
    @SerialName("street_bl")
    val streetBl: String? = null,
    @SerialName("street_et")
    val streetEt: String? = null,
    @SerialName("street_vh")
    val streetVh: String? = null,
    @SerialName("street_ap")
    val streetAp: String? = null,
    @SerialName("street_other")
    val streetOther: String? = null,
    @SerialName("offices")
    val officePoints: List<DeliveryPointResponse>? = null,
    @SerialName("door_to_door")
    val doorToDoor: Boolean? = null,
    val courier: Boolean? = null
)
