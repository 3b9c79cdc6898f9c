/*
 * Keeps a map of changed candidate applications keyed by id and publishes it as a flow; a null
 * value marks a removed application. Updates are kept only for ids registered through
 * addObservedIds. When a collection completes with no subscribers left, the map and the observed
 * ids are cleared.
 */
package com.syletia.jobs.employerpanel.shared.candidate.data.sync

import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobCandidateApplication
import com.syletia.jobs.shared.flow.toCommonFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion

class JobCandidateApplicationsModifiedProvider {
    private val _itemsFlow = MutableStateFlow<Map<String, JobCandidateApplication?>>(emptyMap())
    val itemsFlow: Flow<Map<String, JobCandidateApplication?>> =
        _itemsFlow.toCommonFlow().onCompletion {
            clearItemsOnCompletion()
        }
    private val observedItemsIds = mutableSetOf<String>()

    // Drops the cached state once the last collector has gone.
    private fun clearItemsOnCompletion() {
        if (_itemsFlow.subscriptionCount.value == 0) {
            clearItems()
        }
    }

    fun addItems(items: Map<String, JobCandidateApplication?>) {
        val updateItems = _itemsFlow.value.toMutableMap()
        // For example, with observed ids {"a"}, adding {"a" to x, "b" to y} stores only "a" and
        // overwrites any earlier entry for it.
        updateItems.putAll(items.filter { it.key in observedItemsIds })
        _itemsFlow.value = updateItems
    }

    fun addObservedIds(ids: List<String>) {
        observedItemsIds.addAll(ids)
    }

    fun addRemovedItem(id: String) {
        addItems(mapOf(id to REMOVED_ITEM))
    }

    fun clearItems() {
        _itemsFlow.value = emptyMap()
        observedItemsIds.clear()
    }

    companion object {
        /**
         * A key present with this null value means removed, while an absent key means unchanged.
         */
        val REMOVED_ITEM = null
    }
}
