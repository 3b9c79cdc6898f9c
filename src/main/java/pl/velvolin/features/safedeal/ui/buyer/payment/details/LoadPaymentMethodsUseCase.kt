/*
 * Fetches payment methods for an ad and a transaction, drops any whose id is UNKNOWN, and returns
 * the rest as a Result. Service errors become failures, while cancellation is rethrown so the
 * coroutine still stops.
 */
package pl.velvolin.features.safedeal.ui.buyer.payment.details

import com.norravia.common.util.Mockable
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import pl.velvolin.features.safedeal.domain.model.PaymentMethods
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.service.DeliveryService

@Mockable
class LoadPaymentMethodsUseCase @Inject constructor(private val service: DeliveryService) {
    suspend operator fun invoke(adId: String, transactionId: String): Result<List<PaymentMethods.PaymentMethod>> {
        return try {
            val paymentMethods = service
                .getPaymentMethods(adId, transactionId)
                .paymentMethods
            // If every method is UNKNOWN, the result is a successful empty list, not a failure.
            val allowedMethods = paymentMethods.filter { it.id != Transaction.PaymentMethod.UNKNOWN }
            Result.success(allowedMethods)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
