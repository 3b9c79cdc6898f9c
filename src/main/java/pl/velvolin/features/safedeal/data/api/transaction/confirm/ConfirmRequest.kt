/*
 * Request body pairing a card id with the sender's three name parts, serialized with Sender as a
 * nested object.
 */
package pl.velvolin.features.safedeal.data.api.transaction.confirm

import kotlinx.serialization.Serializable

@Serializable
class ConfirmRequest(
    var cardId: String,
    var sender: Sender,
) {
    @Serializable
    class Sender(
        val firstName: String,
        val lastName: String,
        val patronymic: String,
    )
}
