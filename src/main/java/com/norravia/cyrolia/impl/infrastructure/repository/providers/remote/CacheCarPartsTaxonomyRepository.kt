/*
 * Serves the car-parts taxonomy either from the network or from a local database cache, choosing
 * per call by whether the timestamp stored in preferences under the category id has expired. On a
 * network path, the full taxonomy is fetched, the item, child and root tables are wiped and
 * rewritten, and only then is the timestamp refreshed. On a cache path, the data is rebuilt from
 * the DAO without any network call. The fetch itself takes no category, so the category id only
 * selects which timestamp is checked and refreshed.
 */
package com.norravia.cyrolia.impl.infrastructure.repository.providers.remote

import com.norravia.cyrolia.impl.infrastructure.repository.CachePolicy
import com.norravia.cyrolia.impl.infrastructure.repository.PreferenceRepository
import com.norravia.cyrolia.impl.infrastructure.repository.providers.db.TaxonomyPartsDao
import com.norravia.cyrolia.impl.infrastructure.repository.providers.memory.RemotePartsTaxonomySource
import com.norravia.cyrolia.impl.infrastructure.repository.providers.remote.mappers.TaxonomyPartsMapper
import com.norravia.cyrolia.impl.infrastructure.repository.utils.DateFormatter
import com.norravia.cyrolia.infrastructure.entities.TaxonomyChildren
import com.norravia.cyrolia.infrastructure.entities.TaxonomyData
import com.norravia.cyrolia.infrastructure.entities.TaxonomyItem
import com.norravia.cyrolia.infrastructure.entities.TaxonomyRoot
import com.norravia.cyrolia.infrastructure.entities.TaxonomyWithChildrens
import com.norravia.cyrolia.infrastructure.repository.TaxonomyPartsRepository
import com.norravia.cyrolia.infrastructure.repository.wrapHttpErrorAsInfraErrorWithCause
import java.util.Calendar
import java.util.concurrent.TimeUnit

class CacheCarPartsTaxonomyRepository(
    val dao: TaxonomyPartsDao,
    val remotePartsTaxonomySource: RemotePartsTaxonomySource,
    val preferenceRepository: PreferenceRepository,
) : TaxonomyPartsRepository {

    override suspend fun fetchTaxonomy(categoryId: Int): TaxonomyData =
        wrapHttpErrorAsInfraErrorWithCause {
            // The remote-or-cache choice is made inside wrapHttpErrorAsInfraErrorWithCause, so
            // both the expiry check and the chosen branch run within it.
            if (shouldAcquireMoreDataFor(categoryId)) {
                fetchAndCacheWith(categoryId)
            } else {
                fetchFromCache()
            }
        }

    /**
     * This method is not wrapped in wrapHttpErrorAsInfraErrorWithCause. On the remote branch it
     * caches the full taxonomy just as fetchTaxonomy does and then maps it to roots. The cache
     * branch reads only the root table.
     */
    override suspend fun fetchTaxonomyRoot(categoryId: Int): List<TaxonomyRoot> =
        if (shouldAcquireMoreDataFor(categoryId)) {
            fetchMoreDataAndTransformAfterCache(categoryId)
        } else {
            fetchRootTaxonomyFromDB()
        }

    /**
     * Always queries the remote mapping and never the cache, so each call costs a network round
     * trip.
     */
    override suspend fun mapTaxonomyFromTheNewToTheOldValue(key: String): String {
        val data = remotePartsTaxonomySource.fetchTaxonomyMapping()

        // Unknown keys yield an empty string rather than null or an exception.
        return data.mapping.getOrDefault(key, "")
    }

    private suspend fun fetchAndCacheWith(categoryId: Int): TaxonomyData {
        val data = fetch()

        // Refreshing for category 5 rewrites the whole shared cache but stamps only key "5", so
        // other categories keep their own timestamps.
        cacheAllAndRefreshTTL(data, categoryId.toString())

        return data
    }

    private suspend fun cacheAllAndRefreshTTL(
        data: TaxonomyData,
        ttlKey: String
    ) {
        // The order of steps matters. Items go first, then children are cleared and rebuilt, then
        // roots. The timestamp is written last, so if any step throws, the entry stays expired and
        // the next call fetches again.
        dao.deleteTaxonomyItems()
        deleteAllAndCacheTree(data)
        deleteAllAndCacheRoot(data)

        refreshTTLWithKey(ttlKey)
    }

    private suspend fun deleteAllAndCacheRoot(
        data: TaxonomyData,
    ): Unit = with(dao) {
        deleteTaxonomyRoot()

        cacheRoot(data)
    }

    private suspend fun fetchMoreDataAndTransformAfterCache(categoryId: Int): List<TaxonomyRoot> {
        val fetchAndCacheWith = fetchAndCacheWith(categoryId)

        return TaxonomyPartsMapper.fromTaxonomyDataToTaxonomyRoot(fetchAndCacheWith)
    }

    // The cached data is considered stale one day after the last refresh.
    private fun shouldAcquireMoreDataFor(categoryId: Int): Boolean =
        checkIfNeededBasedOn(
            categoryId = categoryId,
            policy = CachePolicy.expireAfter(TimeUnit.DAYS, 1)
        )

    /**
     * Reads the timestamp last written by refreshTTLWithKey under this category id. If none is
     * stored, the given default is passed on to CachePolicy.
     */
    private fun checkIfNeededBasedOn(
        categoryId: Int,
        policy: CachePolicy.CachePolicyConfig
    ): Boolean {
        val value = preferenceRepository.getValue(
            key = categoryId.toString(),
            default = ""
        )

        return CachePolicy.isThePolicyExpiredBasedOn(
            value = value,
            config = policy,
        )
    }

    private suspend fun deleteAllAndCacheTree(
        data: TaxonomyData
    ): Unit = with(dao) {
        deleteTaxonomyChildren()

        cacheTree(data)
    }

    private suspend fun cacheRoot(data: TaxonomyData) {
        // Each root string becomes one TaxonomyRoot row keyed by that string.
        dao.insertNewTaxonomyRoot(
            data
                .root
                .map { element -> TaxonomyRoot(key = element) })
    }

    /**
     * Rebuilds TaxonomyData from the database without a network call.
     */
    private suspend fun fetchFromCache(): TaxonomyData {
        val response = provideTaxonomyAndChildren()

        return TaxonomyPartsMapper.fromTaxonomyWithChildrenToTaxonomyData(response)
    }

    private suspend fun fetch(): TaxonomyData {
        return remotePartsTaxonomySource.fetchTaxonomy()
    }

    private suspend fun cacheTree(data: TaxonomyData) {
        data
            .taxonomy
            .items
            .forEach { mapEntry ->
                val pid = insertNewTaxonomyItem(mapEntry)

                insertNewTaxonomyChildrenForEachItem(mapEntry.value.childrens, pid)
            }
    }

    private suspend fun insertNewTaxonomyChildrenForEachItem(
        childrens: List<String>,
        pid: Long
    ) = childrens
        .forEach { childKey ->
            dao
                .insertNewTaxonomyChildren(
                    TaxonomyChildren(taxonomyChildrenOwnerId = pid, children = childKey)
                )
        }

    /**
     * Copies only label and key into a new TaxonomyItem, so the stored row does not include the
     * children list, which is stored separately.
     */
    private suspend fun insertNewTaxonomyItem(
        mapEntry: Map.Entry<String, TaxonomyItem>,
    ): Long {
        return dao
            .insertNewTaxonomyItem(
                TaxonomyItem(
                    label = mapEntry.value.label,
                    key = mapEntry.value.key
                )
            )
    }

    private fun refreshTTLWithKey(key: String) {
        // Stores the current time, formatted by DateFormatter, which the expiry check later reads
        // back.
        preferenceRepository.storeValue(
            key = key,
            value = DateFormatter()
                .formatFrom(
                    Calendar.getInstance().time
                )
        )
    }

    private suspend fun fetchRootTaxonomyFromDB(): List<TaxonomyRoot> {
        return dao.getTaxonomyRoot()
    }

    /**
     * Returns the item and child rows that fetchFromCache maps back into TaxonomyData.
     */
    private suspend fun provideTaxonomyAndChildren(): List<TaxonomyWithChildrens> =
        dao.getTaxonomy()
}
