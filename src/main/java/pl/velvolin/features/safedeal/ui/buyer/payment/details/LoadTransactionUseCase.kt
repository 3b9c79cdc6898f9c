package pl.velvolin.features.safedeal.ui.buyer.payment.details

import com.norravia.common.util.Mockable
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.service.DeliveryService

@Mockable
class LoadTransactionUseCase @Inject constructor(private val service: DeliveryService) {

    /**
     * Any error from the service comes back as a failure result rather than being thrown;
     * cancellation is rethrown.
     */
    suspend operator fun invoke(url: String): Result<Transaction> {
        return try {
            val transaction = service.getTransaction(url)
            Result.success(transaction)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
