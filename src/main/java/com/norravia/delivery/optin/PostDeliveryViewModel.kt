package com.norravia.delivery.optin

import kotlinx.coroutines.channels.SendChannel

/**
 * The opt-in module's side of the posting form: it is started once, takes the form's parameters,
 * tells whether the form may be sent and sends the listing's delivery settings after posting.
 */
interface PostDeliveryViewModel {

    val optInParams: SendChannel<OptInParams>

    fun onCreate(adId: Int?, extras: Map<String, Any?>, isDeliveryTurnedOn: Boolean)

    fun canSubmit(): Boolean

    suspend fun submitDeliveryWithExtraParameters(adId: Int, parameters: Map<String, String>): Result<Unit>
}
