/*
 * Runs the observed-ads manager against a mocked API and a real data store on the Robolectric
 * application, with the network marked online before each test. toggle and add call the API, then
 * update the local id set that getAdIds emits. The outcomes go out as update or error events,
 * which each test collects in a background coroutine started before the calls. The second test
 * shows that a refused add leaves the server's list, and that refreshAdIds replaces the local ids
 * with the server's.
 */
package com.norravia.listing.observed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.listing.api.ListingApiService
import com.norravia.listing.responses.AdsIdsResponse
import io.mockk.coEvery
import io.mockk.coVerify
import io.mockk.mockk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.HttpException
import retrofit2.Response

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ObservedAdsManagerImplTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Relaxed, so unstubbed suspend calls such as observeAd and removeObservedAd return without
     * error; the first test's successful toggles rely on this.
     */
    private val api = mockk<ListingApiService>(relaxed = true)
    /**
     * The data store runs on Dispatchers.IO, so its work happens on real threads rather than the
     * test scheduler.
     */
    private val manager = ObservedAdsManagerImpl(
        context, api, ObservedAdDataStore(context, AppCoroutineDispatchers(Dispatchers.IO, Dispatchers.IO)), mockk(relaxed = true),
    )

    /**
     * Gives the active network the internet capability before each test.
     */
    @Before
    fun online() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @Test
    fun `toggling observes an ad on the server and locally, toggling again forgets it`() = runTest {
        val events = mutableListOf<ObservedAdUpdateEvent>()
        // Collection starts on an unconfined dispatcher, so it is subscribed before the first
        // toggle and catches every event. backgroundScope cancels it when the test ends.
        backgroundScope.launch(UnconfinedTestDispatcher(testScheduler)) { manager.onUpdateEvent.collect { events += it } }

        // toggle's Result holds the new observed state: true after adding, false after removing.
        assertEquals(true, manager.toggle("7").getOrNull())
        assertEquals(setOf("7"), manager.getAdIds().first())
        assertEquals(false, manager.toggle("7").getOrNull())

        assertEquals(emptySet<String>(), manager.getAdIds().first())
        coVerify { api.observeAd("7"); api.removeObservedAd("7") }
        // Exactly one update event per toggle, in call order.
        assertEquals(listOf(ObservedAdUpdateEvent("7", true), ObservedAdUpdateEvent("7", false)), events)
    }

    @Test
    fun `a refused add is rolled back and reported, and a refresh takes the server's ids`() = runTest {
        val errors = mutableListOf<ObservedAdsException>()
        backgroundScope.launch(UnconfinedTestDispatcher(testScheduler)) { manager.onErrorEvent.collect { errors += it } }
        // The server refuses with a 409, which reaches the manager as an HttpException.
        coEvery { api.observeAd("9") } throws HttpException(Response.error<Unit>(409, "{}".toResponseBody()))
        coEvery { api.getUserObservedAdsIds() } returns AdsIdsResponse(data = listOf(1, 2))

        // After the failed add, the local ids equal the server's list, with the integer ids turned
        // into strings, and "9" is absent.
        assertTrue(manager.add("9").isFailure)
        assertEquals(setOf("1", "2"), manager.getAdIds().first())
        // The refusal produces exactly one error event.
        assertEquals(1, errors.size)

        coEvery { api.getUserObservedAdsIds() } returns AdsIdsResponse(data = listOf(3))
        // The refresh replaces the whole local set, dropping 1 and 2.
        manager.refreshAdIds()
        assertEquals(setOf("3"), manager.getAdIds().first())
    }
}
