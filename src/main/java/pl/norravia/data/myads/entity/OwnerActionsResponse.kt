/*
 * Decodes a JSON object whose "data" key holds a single MyAdResponse.
 */
package pl.norravia.data.myads.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OwnerActionsResponse(
    @SerialName("data") val data: MyAdResponse
)
