/*
 * Requests the seller's waiting transactions and, on success, passes their counters to
 * PendingOrdersHelper.sendPendingOrdersIntent. Each getCounters call launches a coroutine on a
 * scope built from the injected dispatcher and a private Job, and onCleared cancels that Job.
 */
package pl.velvolin.features.safedeal.domain.viewmodel

import androidx.lifecycle.ViewModel
import com.norravia.common.coroutines.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.velvolin.features.safedeal.api.ApiResult
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.enums.UserType
import pl.velvolin.features.safedeal.domain.usecase.TransactionListUseCase
import pl.velvolin.features.safedeal.utils.PendingOrdersHelper
import pl.velvolin.helpers.Log

class PendingOrderViewModel(
    dispatchers: AppDispatchers,
    private val transactionListUseCase: TransactionListUseCase
) : ViewModel() {

    private val job = Job()
    private val scope = CoroutineScope(dispatchers.dispatcher() + job)

    fun getCounters() = scope.launch {
        try {
            val response = transactionListUseCase.getTransactions(
                Transaction.StatusShort.waiting,
                UserType.SELLER, 0, 0
            )
            // Any result other than ApiResultSuccess is dropped without logging; only thrown
            // exceptions reach the catch below.
            if(response is ApiResult.ApiResultSuccess) {
                PendingOrdersHelper.sendPendingOrdersIntent(response.data.counters)
            }
        } catch (e: Exception) {
            Log.error("MyOLXCallError", e.message)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the shared Job stops every coroutine still running from getCounters.
        job.cancel()
    }
}
