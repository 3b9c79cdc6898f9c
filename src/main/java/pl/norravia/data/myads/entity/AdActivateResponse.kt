/*
 * A serializable response with a result string and a nested message holding a code and a
 * description; all fields are required.
 */
package pl.norravia.data.myads.entity

import kotlinx.serialization.Serializable

@Serializable
class AdActivateResponse(
    val result: String,
    val message: MessageResponse
) {
    @Serializable
    class MessageResponse(
        val code: String,
        val description: String
    )
}
