package com.norravia.cyrolia

import androidx.test.core.app.ApplicationProvider
import com.norravia.cyrolia.impl.domain.entities.Categories
import com.norravia.cyrolia.impl.infrastructure.repository.CachePolicy
import com.norravia.cyrolia.impl.infrastructure.repository.PreferenceRepository
import com.norravia.cyrolia.impl.infrastructure.repository.providers.db.TaxonomyPartsDao
import com.norravia.cyrolia.impl.infrastructure.repository.providers.memory.RemotePartsTaxonomySource
import com.norravia.cyrolia.impl.infrastructure.repository.providers.remote.CacheCarPartsTaxonomyRepository
import com.norravia.cyrolia.impl.infrastructure.repository.providers.remote.service.ConfigurationPartsService
import com.norravia.cyrolia.impl.infrastructure.repository.utils.DateFormatter
import com.norravia.cyrolia.impl.view.ui.widgets.selecttree.repository.SelectTreeWidgetRepositoryImpl
import com.norravia.cyrolia.infrastructure.entities.TaxonomyChildren
import com.norravia.cyrolia.infrastructure.entities.TaxonomyData
import com.norravia.cyrolia.infrastructure.entities.TaxonomyItem
import com.norravia.cyrolia.infrastructure.entities.TaxonomyMapping
import com.norravia.cyrolia.infrastructure.entities.TaxonomyRoot
import com.norravia.cyrolia.infrastructure.entities.TaxonomyWithChildrens
import com.norravia.cyrolia.infrastructure.entities.UsersAndCategoriesToRedirect
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CyroliaTaxonomyCacheTest {

    /** The three taxonomy tables in memory, children joined to their item as Room's relation does. */
    private class MemoryTaxonomyDao : TaxonomyPartsDao {
        val items = mutableListOf<TaxonomyItem>()
        val children = mutableListOf<TaxonomyChildren>()
        val roots = mutableListOf<TaxonomyRoot>()

        override suspend fun insertNewTaxonomyItem(item: TaxonomyItem): Long {
            item.taxonomyItemId = items.size + 1L
            items += item
            return item.taxonomyItemId
        }

        override suspend fun insertNewTaxonomyChildren(children: TaxonomyChildren): Long {
            this.children += children
            return this.children.size.toLong()
        }

        override suspend fun insertNewTaxonomyRoot(roots: List<TaxonomyRoot>) {
            this.roots += roots
        }

        override suspend fun deleteTaxonomyItems() = items.clear()
        override suspend fun deleteTaxonomyChildren() = children.clear()
        override suspend fun deleteTaxonomyRoot() = roots.clear()
        override suspend fun getTaxonomyRoot(): List<TaxonomyRoot> = roots.toList()
        override suspend fun getTaxonomy(): List<TaxonomyWithChildrens> = items.map(::withChildren)
        override suspend fun getTaxonomyByIds(keys: List<String>) = items.filter { it.key in keys }.map(::withChildren)
        override suspend fun getTaxonomyById(key: String) = withChildren(items.first { it.key == key })

        private fun withChildren(item: TaxonomyItem) =
            TaxonomyWithChildrens(item, children.filter { it.taxonomyChildrenOwnerId == item.taxonomyItemId })
    }

    private class ConfigurationFiles : ConfigurationPartsService {
        var taxonomyReads = 0
        override suspend fun getPartsCategories() = Categories(listOf("377"))
        override suspend fun getUsersAndCategoriesToRedirect() = UsersAndCategoriesToRedirect(emptyList())
        override suspend fun getPartsTaxonomyMapping() = TaxonomyMapping(mapOf("brake-discs" to "123"))
        override suspend fun getPartsTaxonomy(): TaxonomyData {
            taxonomyReads++
            return Json.decodeFromString(
                TaxonomyData.serializer(),
                """{"root": ["brakes"], "taxonomy": {
                     "brakes": {"label": "Brakes", "children": ["brake-discs"]},
                     "brake-discs": {"label": "Brake discs"}}}"""
            )
        }
    }

    private val preferences = PreferenceRepository(ApplicationProvider.getApplicationContext<android.content.Context>())
    private val dao = MemoryTaxonomyDao()
    private val files = ConfigurationFiles()
    private val repository = CacheCarPartsTaxonomyRepository(dao, RemotePartsTaxonomySource(files), preferences)

    @Test
    fun `the parts taxonomy is fetched once a day, cached, and walked by the select tree`() = runBlocking {
        assertEquals(listOf("brakes"), repository.fetchTaxonomyRoot(377).map { it.key })
        repository.fetchTaxonomy(377)
        assertEquals(1, files.taxonomyReads)
        assertEquals(setOf("Brakes", "Brake discs"), repository.fetchTaxonomy(377).taxonomy.items.values.map { it.label }.toSet())

        val tree = SelectTreeWidgetRepositoryImpl(dao)
        val brakes = tree.provideInitialItems().single()
        assertEquals("Brakes" to listOf("brake-discs"), brakes.label to brakes.children)
        assertEquals(listOf("Brake discs"), tree.findChildrenOfAnItemById("brakes").map { it.label })

        // a day later the cache is stale: fetched again, and the tables rewritten, not added to
        preferences.storeValue("377", DateFormatter().formatFrom(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))))
        repository.fetchTaxonomy(377)
        assertEquals(2, files.taxonomyReads)
        assertEquals(2 to 1, dao.items.size to dao.roots.size)
    }

    @Test
    fun `new taxonomy keys map to the old posting values, unknown ones to nothing`() = runBlocking {
        assertEquals("123", repository.mapTaxonomyFromTheNewToTheOldValue("brake-discs"))
        assertEquals("", repository.mapTaxonomyFromTheNewToTheOldValue("pistons"))
    }

    @Test
    fun `a cache entry expires after its time to live, and a missing or unreadable one counts as expired`() {
        val oneDay = CachePolicy.expireAfter(TimeUnit.DAYS, 1)
        val now = Date()
        val stamp = { ago: Long -> DateFormatter().formatFrom(Date(now.time - ago)) }

        assertTrue(CachePolicy.isThePolicyExpiredBasedOn("", oneDay, now))
        assertTrue(CachePolicy.isThePolicyExpiredBasedOn("yesterday", oneDay, now))
        assertFalse(CachePolicy.isThePolicyExpiredBasedOn(stamp(TimeUnit.HOURS.toMillis(23)), oneDay, now))
        assertTrue(CachePolicy.isThePolicyExpiredBasedOn(stamp(TimeUnit.HOURS.toMillis(24)), oneDay, now))
    }
}
