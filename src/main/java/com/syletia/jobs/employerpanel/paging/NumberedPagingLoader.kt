/*
 * Serves numbered pages from a list of string ids held in a state flow. Ids are fetched once, or
 * again when forced, and each page takes a slice of them for the subclass to turn into items.
 */
package com.syletia.jobs.employerpanel.paging

import com.syletia.jobs.shared.result.failureDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.min

abstract class NumberedPagingLoader<T> {

    val allItemsIdsFlow: MutableStateFlow<List<String>?> = MutableStateFlow(null)

    abstract suspend fun loadItemsIds(): Result<List<String>>

    abstract suspend fun loadItemsPage(ids: List<String>): Result<List<T>>

    /**
     * Fails with the default failure, without calling loadItemsPage, while no ids are cached.
     */
    open suspend fun loadPage(page: Int, pageSize: Int): Result<List<T>> =
        getPageItemsIds(page, pageSize)?.let { loadItemsPage(it) } ?: failureDefault()

    open fun onForceLoadIds() {
        // templated method, we can override it in the child class if needed
    }

    open suspend fun loadIds(force: Boolean = false): Boolean {
        if (force) onForceLoadIds()
        if (allItemsIdsFlow.value == null || force) {
            allItemsIdsFlow.value = loadItemsIds().getOrNull()
        }

        return allItemsIdsFlow.value != null
    }

    private fun getPageItemsIds(page: Int, pageSize: Int): List<String>? = allItemsIdsFlow.value?.let {
        // Both bounds are clamped to the list size, so a page past the end gives an empty slice;
        // with 30 ids and a page size of 25, page 1 is 25 until 30.
        val from = min(it.size, page * pageSize)
        val to = min(it.size, from + pageSize)
        it.subList(from, to)
    }
}
