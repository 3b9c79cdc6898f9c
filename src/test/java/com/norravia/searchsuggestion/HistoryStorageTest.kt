/*
 * Checks HistoryStorage against a plain Application context, adding, repeating and removing
 * queries and reading back both the order and the filters kept per query.
 */
package com.norravia.searchsuggestion

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.parameter.StringApiParameterField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The recent searches: newest first, each once, ten at most, a search's filters kept with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryStorageTest {

    /**
     * A field initializer, so each test gets a new storage object.
     */
    private val storage = HistoryStorage(ApplicationProvider.getApplicationContext())

    @Test
    fun `recent searches keep the ten newest, a repeat moves first with its filters, and a removed one goes`() {
        (1..12).forEach { storage.addToSearchHistory("query $it") }
        // Twelve adds keep only the ten newest, newest first, so queries 1 and 2 are gone.
        assertEquals((12 downTo 3).map { "query $it" }, storage.getSearchHistoryCopy())

        // Adding an existing query with filters moves it to the front and stores its city_id
        // filter with it.
        storage.addToSearchHistory("query 5", mapOf("city_id" to StringApiParameterField("city_id", value = "17")))
        storage.addToSearchHistory("query 11")
        storage.addToSearchHistoryWithDuplicates("query 5")
        // After query 5, query 11 and then query 5 again, the front is 5, 11, 12, and the list is
        // still capped at ten.
        assertEquals(listOf("query 5", "query 11", "query 12"), storage.getSearchHistoryCopy().take(3))
        assertEquals(10, storage.getSearchHistoryCopy().size)
        // The add that allows duplicates did not drop the filters stored with query 5.
        assertEquals("17", storage.getSearchParamsForQuery("query 5")?.get("city_id")?.value)

        storage.removeFromSearchHistory("query 5")
        assertEquals(listOf("query 11", "query 12"), storage.getSearchHistoryCopy().take(2))
        // Removing a query also drops its stored filters.
        assertNull(storage.getSearchParamsForQuery("query 5"))
    }
}
