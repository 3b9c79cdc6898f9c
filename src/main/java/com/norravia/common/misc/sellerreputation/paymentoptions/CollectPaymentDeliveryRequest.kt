/*
 * Serializable request body that carries a seller number, a country, a moment string and optional
 * payment and delivery option sections, each a nested class. A companion helper formats the
 * current UTC time as a string.
 */
package com.norravia.common.misc.sellerreputation.paymentoptions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CollectPaymentDeliveryRequest(
    val seller: Int,
    val country: String,
    val moment: String,
    val payment: PaymentContent? = null,
    val delivery: DeliveryContent? = null
) {
    /**
     * JSON keys "customs" and "otherOptions" are renamed to customOptions and openToOptions in
     * Kotlin.
     */
    @Serializable
    class PaymentContent(
        val options: List<String>,
        @SerialName("customs") val customOptions: List<String>? = null,
        @SerialName("otherOptions") val openToOptions: Boolean? = null
    )

    @Serializable
    class DeliveryContent(
        val options: List<String>,
        @SerialName("customs") val customOptions: List<String>? = null
    )

    companion object {
        // Current time as yyyy-MM-dd'T'HH:mm:ss'Z' in UTC, formatted with the root locale
        fun formatUtcTimestamp(): String {
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT)
            // Without this, the literal 'Z' suffix would label local time as UTC.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return sdf.format(Date())
        }
    }
}
