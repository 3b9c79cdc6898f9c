/*
 * Builds a payment transaction from a list of product codes, posts it through the monetization
 * API, and turns the server's action string into a redirect, success or error outcome. The
 * callback host, package name, payment scheme and redirect host all come from the injected
 * parameter provider. Any exception thrown while building or posting the request is returned as a
 * failed Result instead of being thrown.
 */
package com.syletia.olx.monetization.domain.usecase

import com.syletia.olx.monetization.data.entity.TransactionRequest
import com.syletia.olx.monetization.data.model.TransactionType
import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.provider.TransactionParameterProvider
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class PostTransactionUseCase @Inject constructor(
    private val api: MonetizationApi,
    private val transactionParameterProvider: TransactionParameterProvider
) {

    suspend operator fun invoke(
        products: List<String>,
        zonedProducts: List<String>,
        provider: String,
        promoPoints: Double? = null,
        adId: Int? = null,
        zoneId: String? = null,
        discountVisible: Boolean = false
    ) = run {
        try {
            // Each product code becomes its own map. For example, products ["a","b"] with
            // zonedProducts ["b"], adId 5 and zoneId "z" give [{code=a, ad_id=5}, {code=b,
            // ad_id=5, zone_id=z}].
            val productRequests = products.map {
                mutableMapOf("code" to it)
                    .apply {
                        if (adId != null) {
                            this["ad_id"] = adId.toString()
                        }
                        // zone_id is added only when the product is listed as zoned and a zone id
                        // was supplied; otherwise the key is left out.
                        if (it in zonedProducts && zoneId != null) {
                            this["zone_id"] = zoneId
                        }
                    } as Map<String, String>
            }

            val request = TransactionRequest(
                products = productRequests,
                provider = provider,
                promoPoints = promoPoints,
                callback = TransactionRequest.Callback(
                    TransactionRequest.Callback.Builder(
                        host = transactionParameterProvider.monetizationCallback,
                        packageName = transactionParameterProvider.packageName,
                        scheme = transactionParameterProvider.paymentScheme,
                        discountVisible = discountVisible,
                    ).build()
                )
            )
            val transaction = api.postTransaction(request)

            // The action is compared with lowercase literals, so only an exact lowercase match
            // counts. Any other value, including an uppercase one, becomes an Error carrying the
            // server's reason.
            Result.success(
                when (transaction.action) {
                    "REDIRECT".lowercase() -> {
                        val redirectTo =
                            "${transactionParameterProvider.host}$TRANSACTION_PATH${transaction.transactionId}/$REDIRECT_PATH"

                        TransactionType.Redirect(
                            transactionId = transaction.transactionId,
                            url = redirectTo
                        )
                    }
                    "SUCCESS".lowercase(), "OFFLINE".lowercase() -> TransactionType.Success(
                        transactionId = transaction.transactionId
                    )
                    else -> TransactionType.Error(
                        transactionId = transaction.transactionId,
                        reason = transaction.reason
                    )
                }
            )
        } catch (t: Exception) {
            // The exception is wrapped as it is, without the toNetworkError conversion that
            // safeCall applies.
            Result.failure(t)
        }
    }

    companion object {
        private const val TRANSACTION_PATH = "transaction/"
        private const val REDIRECT_PATH = "redirect/"
    }
}
