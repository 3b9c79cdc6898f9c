/*
 * Serializable transaction request holding products, a provider, optional promo points and a
 * return callback whose URL template the nested Builder assembles as an Android intent URI.
 */
package com.syletia.olx.monetization.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TransactionRequest(
        val products: List<Map<String, String>>,
        val provider: String,
        @SerialName("promo")
        val promoPoints: Double? = null,
        @SerialName("return")
        val callback: Callback,
) {
    @Serializable
    class Callback(
            @SerialName("url_template")
            val url: String,
    ) {
        /**
         * build returns the template String rather than a Callback, so callers wrap it in Callback
         * themselves.
         */
        class Builder(
                private val host: String,
                private val packageName: String,
                private val scheme: String,
                private val discountVisible: Boolean,
        ) {
            /**
             * The [TRANSACTION_ID] placeholder is left unfilled in the result, and discountVisible
             * prints as true or false.
             */
            fun build(): String = "intent://$host/?$TRANSACTION_ID_TEMPLATE&discount_visible=${discountVisible}#Intent;package=$packageName;scheme=$scheme;end;"
        }

        companion object {
            private const val TRANSACTION_ID_TEMPLATE = "transaction_id=[TRANSACTION_ID]"
        }
    }
}
