package pl.velvolin.features.safedeal.ui.transaction.list.data

import com.norravia.common.domain.AppCoroutineDispatchers
import javax.inject.Inject
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.enums.UserType
import pl.velvolin.features.safedeal.domain.usecase.TransactionListUseCase

/**
 * Builds a fresh [TransactionDataSource] for each pager generation: a paging source can't be
 * reused once invalidated.
 */
class TransactionDataSourceFactory @Inject constructor(
    private val useCase: TransactionListUseCase,
    private val dispatchers: AppCoroutineDispatchers
) {
    fun create(status: Transaction.StatusShort?, userType: UserType) =
        TransactionDataSource(status, userType, useCase, dispatchers)
}
