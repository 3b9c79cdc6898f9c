/*
 * Builds FeedTheDogViewModel directly with mocked collaborators to check its isAdDateInFuture rule
 * against dates on either side of today's CET boundary. It also round-trips DogDetails through
 * kotlinx.serialization to pin its nested data shape and defaults.
 */
package pl.velvolin.app.feedthedog

import androidx.lifecycle.SavedStateHandle
import com.norravia.common.domain.AppCoroutineDispatchers
import io.mockk.mockk
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules that the feed-the-dog screen rests on: when the campaign counts as running, and how the details read. */
@RunWith(RobolectricTestRunner::class)
class FeedTheDogRulesTest {

    /**
     * Unconfined dispatchers run coroutines on the calling thread, and the three relaxed mocks
     * answer every call with defaults.
     */
    private fun viewModel(adDate: Date?) = FeedTheDogViewModel(
        SavedStateHandle(), AppCoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined),
        mockk(relaxed = true), mockk(relaxed = true), mockk(relaxed = true), adDate
    )

    /**
     * Only the hour is set, and minutes and seconds keep the current time's. So cet(0, 23) may be
     * later than now yet is not ahead, since it falls today, while cet(1, 0) is just after
     * midnight tomorrow and is ahead.
     */
    private fun cet(daysFromToday: Int, hour: Int): Date = Calendar.getInstance(TimeZone.getTimeZone("CET")).apply {
        add(Calendar.DAY_OF_YEAR, daysFromToday)
        set(Calendar.HOUR_OF_DAY, hour)
    }.time

    @Test
    fun `the campaign's date is ahead only from the next day in CET, and no date is never ahead`() {
        assertTrue(viewModel(cet(1, 0)).isAdDateInFuture())
        assertTrue(viewModel(cet(400, 12)).isAdDateInFuture())
        assertFalse(viewModel(cet(0, 23)).isAdDateInFuture())
        assertFalse(viewModel(cet(-1, 12)).isAdDateInFuture())
        assertFalse(viewModel(null).isAdDateInFuture())
    }

    @Test
    fun `the details read a null or missing field as its default, and write the nested form back`() {
        // ignoreUnknownKeys lets decoding skip fields that DogDetails does not declare.
        val json = Json { ignoreUnknownKeys = true }
        assertEquals(DogDetails(0, false, false, "dog"), json.decodeFromString(DogDetails.serializer(), """{"data":{"progress":null}}"""))
        val details = DogDetails(70, true, true, "cat")
        val written = json.encodeToString(DogDetails.serializer(), details)
        assertEquals("""{"data":{"progress":70,"can_vote":true,"rules_accepted":true,"species":"cat"}}""", written)
        assertEquals(details, json.decodeFromString(DogDetails.serializer(), written))
    }
}
