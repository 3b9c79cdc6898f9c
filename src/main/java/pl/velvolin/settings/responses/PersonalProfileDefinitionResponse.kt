/*
 * Holds a personal profile definition decoded by kotlinx.serialization, mapping snake_case JSON
 * keys to nullable properties that stay null when a key is absent.
 */
package pl.velvolin.settings.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PersonalProfileDefinitionResponse {
    @SerialName("autocomplete_disabled")
    var autocompleteDisabled: Int? = null
    @SerialName("city_id")
    var cityId: String? = null
    @SerialName("district_id")
    var districtId: String? = null
    @SerialName("hide_user_ads")
    var hideUserAds: Int? = null
    @SerialName("location_label")
    var locationLabel: String? = null
    /**
     * Without SerialName, these two JSON keys must match the property names exactly.
     */
    var person: String? = null
    var phone: String? = null
}
