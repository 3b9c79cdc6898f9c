/*
 * Serializable request body holding an optional recipient and an optional quantity.
 */
package pl.velvolin.features.safedeal.data.api.transaction

import kotlinx.serialization.Serializable
import pl.velvolin.features.safedeal.data.api.Recipient

/**
 * Both fields default to null, so either may be left unset.
 */
@Serializable
class TransactionPost(
    val recipient: Recipient? = null,
    val quantity: Int? = null
)
