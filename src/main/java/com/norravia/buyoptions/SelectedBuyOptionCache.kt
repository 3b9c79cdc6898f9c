/*
 * Stores the buy option last chosen for each ad id in a DataStore map, where insertion order
 * stands for recency. A read moves a found entry to the end. A write puts the new entry at the end
 * and then trims the map to the newest MAX_CACHE_SIZE entries. Any failure is swallowed, so a read
 * gives null and a write is dropped.
 */
package com.norravia.buyoptions

import android.content.Context
import androidx.datastore.core.DataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SelectedBuyOptionCache @Inject constructor(@ApplicationContext context: Context) {

    private val dataStore: DataStore<Map<String, BuyOption>> = context.getDataStore()

    // Re-inserts an existing entry so it becomes the most recent one and survives trimming
    private suspend fun refreshAndGetEntryIfExists(adId: String): BuyOption? = runCatching {
        dataStore.updateData {
            it[adId]
                ?.let { buyOption -> it.minus(adId).plus(adId to buyOption) }
                ?: it
        }[adId]
    }.getOrNull()

    /**
     * This depends on map order: with MAX_CACHE_SIZE 1, {a=X, b=Y} becomes {b=Y}.
     */
    internal fun trim(toBeTrimmed: Map<String, BuyOption>) = toBeTrimmed
        .toList()
        .takeLast(MAX_CACHE_SIZE)
        .toMap()

    suspend fun getSelectedOption(adId: String): BuyOption? = refreshAndGetEntryIfExists(adId)

    suspend fun setSelectedOption(adId: String, buyOption: BuyOption) {
        runCatching {
            dataStore.updateData {
                it.minus(adId)
                    .plus(adId to buyOption)
                    .let(::trim)
            }
        }
    }

    private companion object {
        const val MAX_CACHE_SIZE = 1
    }
}
