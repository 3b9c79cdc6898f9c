/*
 * Loads transactions page by page for Android Paging, filtered by an optional short status and a
 * user type. Each load asks the use case for one page at a given number and size, runs that call
 * on the IO dispatcher, and turns its Result into either a page of entities or an error.
 */
package pl.velvolin.features.safedeal.ui.transaction.list.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norravia.common.domain.AppCoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.enums.UserType
import pl.velvolin.features.safedeal.domain.usecase.TransactionListUseCase

class TransactionDataSource @Inject constructor(
    private val status: Transaction.StatusShort?,
    private val userType: UserType,
    private val useCase: TransactionListUseCase,
    private val dispatchers: AppCoroutineDispatchers
) : PagingSource<Int, Transaction>() {

    companion object {
        const val STARTING_PAGE_INDEX = 0
    }

    /**
     * Returning null here means a refresh gets no key derived from the current scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, Transaction>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Transaction> {
        // A null key marks the first load, which starts at page 0.
        val page = params.key ?: STARTING_PAGE_INDEX

        // The use case call runs on the IO dispatcher, so load suspends without blocking the
        // caller's thread.
        val appListResultResult = withContext(dispatchers.io) {
            useCase.getTransactions(
                status,
                userType,
                page,
                params.loadSize
            )
        }

        // On success the entities become a page; for example, with loadSize 20, 20 entities give
        // nextKey page + 1, while 13 give null. Any failure becomes LoadResult.Error.
        return appListResultResult.fold(onSuccess = {
            LoadResult.Page(
                data = it.entities,
                prevKey = (page - 1).takeIf { prev -> prev > 0 },
                // A full page means there may be more to load
                nextKey = if (it.entities.size == params.loadSize) page + 1 else null
            )
        }, onFailure = {
            LoadResult.Error(it)
        })
    }
}
