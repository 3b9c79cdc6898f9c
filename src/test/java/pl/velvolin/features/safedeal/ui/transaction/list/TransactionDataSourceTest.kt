/*
 * Builds the seller-side paging source from TransactionDataSourceFactory over a
 * TransactionListUseCase backed by FakeDeliveryApi. Each test loads one refresh page of size 2,
 * then checks the keys returned and the arguments recorded for getTransactions. The fake answers
 * each method from a map of lambdas and keeps its calls, so a test can both shape the reply and
 * read the query that was sent.
 */
package pl.velvolin.features.safedeal.ui.transaction.list

import androidx.paging.PagingSource
import com.norravia.common.domain.AppCoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.velvolin.features.safedeal.FakeDeliveryApi
import pl.velvolin.features.safedeal.domain.model.DeliveryTransactionsResponse
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.enums.UserType
import pl.velvolin.features.safedeal.domain.usecase.TransactionListUseCase
import pl.velvolin.features.safedeal.transaction
import pl.velvolin.features.safedeal.ui.transaction.list.data.TransactionDataSourceFactory
import pl.velvolin.features.safedeal.userNameProvider

/** Paging of the transaction list: pages of the user's transactions, by status and role. */
class TransactionDataSourceTest {

    /**
     * Unconfined dispatchers run the use case's work on the calling thread, so runBlocking returns
     * only once the load is done.
     */
    private val dispatchers = AppCoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined)

    /**
     * Every load uses a page size of 2. The key is a page number, and null means the first page.
     */
    private fun load(api: FakeDeliveryApi, key: Int?, status: Transaction.StatusShort? = null) = runBlocking {
        TransactionDataSourceFactory(TransactionListUseCase(api.service, userNameProvider("42")), dispatchers)
            .create(status, UserType.SELLER)
            .load(PagingSource.LoadParams.Refresh(key, 2, false))
    }

    @Test
    fun `a full page asks for the next one, a short page ends the list, the page turns into an offset`() {
        val full = FakeDeliveryApi(mapOf("getTransactions" to { _ -> DeliveryTransactionsResponse(2, 1, listOf(transaction(), transaction())) }))
        // Worked case: page 3 at 2 per page queries offset 6 with limit 2. A reply filled to the
        // page size gives nextKey 4, and prevKey is 2.
        val page = load(full, key = 3, status = Transaction.StatusShort.waiting) as PagingSource.LoadResult.Page
        assertEquals(4, page.nextKey)
        assertEquals(2, page.prevKey)
        // The recorded arguments, in order, are the user id, the status filter, the role as
        // "seller", the offset and the limit.
        assertEquals(listOf("42", Transaction.StatusShort.waiting, "seller", 6, 2), full.calls.single().second)

        val short = FakeDeliveryApi(mapOf("getTransactions" to { _ -> DeliveryTransactionsResponse(1, 0, listOf(transaction())) }))
        // One item is fewer than the page size of 2, so there is no next key. A null key is page
        // 0, which has no previous key.
        val first = load(short, key = null) as PagingSource.LoadResult.Page
        assertNull(first.nextKey)
        assertNull(first.prevKey)
        // No status filter: the status is left out of the query.
        assertEquals(listOf("42", null, "seller", 0, 2), short.calls.single().second)
    }

    @Test
    fun `a failed call becomes the page's error`() {
        val failing = FakeDeliveryApi(mapOf("getTransactions" to { _ -> throw IllegalStateException("offline") }))
        val result = load(failing, key = null)
        // The exception thrown by the fake comes back as LoadResult.Error instead of escaping
        // runBlocking.
        assertTrue(result is PagingSource.LoadResult.Error)
    }
}
