/*
 * Describes a delivery API error as a serializable code, description and optional details map.
 */
package pl.velvolin.features.safedeal.data.api.delivery

import kotlinx.serialization.Serializable

import pl.norravia.base.data.BaseError

@Serializable
class DeliveryApiError (
        val code: String = "",
        val description: String = "",
        val details: Map<String, String>? = null
) {

    /**
     * Takes the title as code and the detail as description; a null error gives empty strings.
     */
    constructor(baseError: BaseError?) : this(baseError?.title ?: "", baseError?.detail ?: "", null)

}
