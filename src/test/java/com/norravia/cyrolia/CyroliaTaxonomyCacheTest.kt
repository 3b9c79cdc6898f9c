/*
 * Runs CacheCarPartsTaxonomyRepository against an in-memory Room database, the real
 * PreferenceRepository and a fake configuration service that counts taxonomy downloads. The first
 * read downloads the taxonomy into the dao's tables, and a second read soon after is served from
 * them. A timestamp a day old stored under the category id forces a new download that replaces the
 * rows rather than adding to them. SelectTreeWidgetRepositoryImpl reads the same dao for the
 * tree's root items and for an item's children, and CachePolicy's expiry rule is checked on its
 * own.
 */
package com.norravia.cyrolia

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.norravia.cyrolia.impl.domain.entities.Categories
import com.norravia.cyrolia.impl.infrastructure.repository.CachePolicy
import com.norravia.cyrolia.impl.infrastructure.repository.PreferenceRepository
import com.norravia.cyrolia.impl.infrastructure.repository.providers.db.PartsModuleDatabaseRoom
import com.norravia.cyrolia.impl.infrastructure.repository.providers.memory.RemotePartsTaxonomySource
import com.norravia.cyrolia.impl.infrastructure.repository.providers.remote.CacheCarPartsTaxonomyRepository
import com.norravia.cyrolia.impl.infrastructure.repository.providers.remote.service.ConfigurationPartsService
import com.norravia.cyrolia.impl.infrastructure.repository.utils.DateFormatter
import com.norravia.cyrolia.impl.view.ui.widgets.selecttree.repository.SelectTreeWidgetRepositoryImpl
import com.norravia.cyrolia.infrastructure.entities.TaxonomyData
import com.norravia.cyrolia.infrastructure.entities.TaxonomyMapping
import com.norravia.cyrolia.infrastructure.entities.UsersAndCategoriesToRedirect
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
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

    /**
     * taxonomyReads counts only getPartsTaxonomy calls, which is how the test tells a download
     * from a cache hit; the fake taxonomy has one root, brakes, with a single child, brake-discs.
     */
    private class ConfigurationFiles : ConfigurationPartsService {
        var taxonomyReads = 0
        override suspend fun getPartsCategories() = Categories(listOf("377"))
        override suspend fun getUsersAndCategoriesToRedirect() = UsersAndCategoriesToRedirect(emptyList())
        /**
         * This mapping is the only source of old posting values for the mapping test below.
         */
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
    /**
     * Each test gets a new instance of the class and so a new empty in-memory database, which
     * close() releases after the test.
     */
    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<android.content.Context>(), PartsModuleDatabaseRoom::class.java
    ).build()
    private val dao = database.taxonomyPartsDao()
    private val files = ConfigurationFiles()
    private val repository = CacheCarPartsTaxonomyRepository(dao, RemotePartsTaxonomySource(files), preferences)

    @After
    fun close() = database.close()

    @Test
    fun `the parts taxonomy is fetched once a day, cached in its database, and walked by the select tree`() = runBlocking {
        // On the empty cache this call downloads the taxonomy, and the root comes back as its
        // keys.
        assertEquals(listOf("brakes"), repository.fetchTaxonomyRoot(377).map { it.key })
        repository.fetchTaxonomy(377)
        // One read after two calls shows the second fetchTaxonomy was served from the database.
        assertEquals(1, files.taxonomyReads)
        assertEquals(setOf("Brakes", "Brake discs"), repository.fetchTaxonomy(377).taxonomy.items.values.map { it.label }.toSet())

        val tree = SelectTreeWidgetRepositoryImpl(dao)
        // single() fails unless the tree's first level holds exactly one item.
        val brakes = tree.provideInitialItems().single()
        assertEquals("Brakes" to listOf("brake-discs"), brakes.label to brakes.children)
        assertEquals(listOf("Brake discs"), tree.findChildrenOfAnItemById("brakes").map { it.label })

        // a day later the cache is stale: fetched again, and the tables rewritten, not added to
        preferences.storeValue("377", DateFormatter().formatFrom(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))))
        repository.fetchTaxonomy(377)
        assertEquals(2, files.taxonomyReads)
        // 2 taxonomy rows and 1 root row are exactly what one download of the fake data holds.
        assertEquals(2 to 1, dao.getTaxonomy().size to dao.getTaxonomyRoot().size)
    }

    @Test
    fun `new taxonomy keys map to the old posting values, unknown ones to nothing`() = runBlocking {
        assertEquals("123", repository.mapTaxonomyFromTheNewToTheOldValue("brake-discs"))
        // An unmapped key gives an empty string, not null or an exception.
        assertEquals("", repository.mapTaxonomyFromTheNewToTheOldValue("pistons"))
    }

    @Test
    fun `a cache entry expires after its time to live, and a missing or unreadable one counts as expired`() {
        val oneDay = CachePolicy.expireAfter(TimeUnit.DAYS, 1)
        val now = Date()
        // stamp formats a time ago milliseconds before the fixed now, with the same formatter the
        // first test uses to write the preference.
        val stamp = { ago: Long -> DateFormatter().formatFrom(Date(now.time - ago)) }

        // An empty stamp and one DateFormatter cannot read are both treated as expired.
        assertTrue(CachePolicy.isThePolicyExpiredBasedOn("", oneDay, now))
        assertTrue(CachePolicy.isThePolicyExpiredBasedOn("yesterday", oneDay, now))
        // 23 hours is inside a one-day policy, while exactly 24 hours is already expired, so the
        // limit itself counts as expired.
        assertFalse(CachePolicy.isThePolicyExpiredBasedOn(stamp(TimeUnit.HOURS.toMillis(23)), oneDay, now))
        assertTrue(CachePolicy.isThePolicyExpiredBasedOn(stamp(TimeUnit.HOURS.toMillis(24)), oneDay, now))
    }
}
