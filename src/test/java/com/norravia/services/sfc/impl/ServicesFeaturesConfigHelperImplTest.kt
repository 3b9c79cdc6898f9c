/*
 * Tests ServicesFeaturesConfigHelperImpl assembled from real use cases, repository, mappers and a
 * DataStore-backed store, with a fake API, a switchable flag and a controllable clock.
 * getServicesFeaturesConfig fetches the category-to-feature config only while the flag is on. It
 * stores the config with an expiry taken from the Cache-Control max-age, or 15 minutes when there
 * is none, and makes no network call until that expiry passes. The category checks answer from the
 * stored config, while per-ad answers come from separate ad config and ad preferences calls.
 * Several tests build new helpers over one store to show that the stored state carries across
 * helpers.
 */
package com.norravia.services.sfc.impl

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.Quadruple
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.services.common.impl.utils.CategoryFeatureCheckerUtils
import com.norravia.services.sfc.impl.data.ServicesFeaturesConfigApi
import com.norravia.services.sfc.impl.data.mapper.FeaturesConfigRepositoryMapper
import com.norravia.services.sfc.impl.data.models.AdPreferencesResponse
import com.norravia.services.sfc.impl.data.models.BookingCalendarResponse
import com.norravia.services.sfc.impl.data.models.FeatureConfigResponse
import com.norravia.services.sfc.impl.data.models.ServicesAdConfigResponse
import com.norravia.services.sfc.impl.data.models.ServicesAdPreferencesResponse
import com.norravia.services.sfc.impl.data.models.ServicesFeaturesConfigResponse
import com.norravia.services.sfc.impl.data.repository.ServicesFeaturesConfigRepositoryImpl
import com.norravia.services.sfc.impl.datastore.DataStoreProvider
import com.norravia.services.sfc.impl.datastore.ServicesFeaturesConfigDataStore
import com.norravia.services.sfc.impl.domain.mapper.FeaturesConfigMapper
import com.norravia.services.sfc.impl.domain.mapper.ServicesAdConfigMapper
import com.norravia.services.sfc.impl.domain.mapper.ServicesFeaturesConfigMapper
import com.norravia.services.sfc.impl.domain.usecase.GetServicesAdConfigStatusUseCase
import com.norravia.services.sfc.impl.domain.usecase.GetServicesAdPreferencesUseCase
import com.norravia.services.sfc.impl.domain.usecase.GetServicesFeaturesConfigUseCase
import com.norravia.time.TimeProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Headers.Companion.headersOf
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ServicesFeaturesConfigHelperImplTest {

    /**
     * Category "1816" maps to a short-term rental feature set with the availability calendar,
     * "3018" to a basic calendar, and "50" to a feature with no booking calendar.
     */
    private val config = ServicesFeaturesConfigResponse(
        features = mapOf(
            "str" to FeatureConfigResponse("BOOKING_CALENDAR", "AVAILABILITY_CALENDAR", "NIGHTS"),
            "basic" to FeatureConfigResponse("BOOKING_CALENDAR", "BASIC_CALENDAR", "DAYS"),
            "student" to FeatureConfigResponse("GO_STUDENT"),
        ),
        categories = mapOf("1816" to listOf("str"), "3018" to listOf("basic"), "50" to listOf("student")),
    )

    /**
     * Each response is a lambda run at call time, so a test can swap the answer or throw; the
     * defaults throw if a test calls an endpoint it never set up.
     */
    private class FakeApi : ServicesFeaturesConfigApi {
        var configResponse: () -> Response<ServicesFeaturesConfigResponse> = { error("no config") }
        var adConfigResponse: () -> Response<ServicesAdConfigResponse> = { error("no ad config") }
        var preferencesResponse: () -> Response<ServicesAdPreferencesResponse> = { error("no preferences") }
        var configCalls = 0
        // The counter goes up after the response is built, so a call whose lambda throws is not
        // counted.
        override suspend fun getServicesFeaturesConfig() = configResponse().also { configCalls++ }
        override suspend fun getServicesAdConfig(adId: String) = adConfigResponse()
        override suspend fun getServicesAdPreferences(adId: String) = preferencesResponse()
    }

    private class Flags(var enabled: Boolean) : ExperimentHelper {
        override fun isFeatureFlagEnabled(key: String) = enabled && key == "SER-525"
        override fun isBVariantOfABExperiment(key: String) = false
        override fun getABCExperimentResult(key: String) = Triple(true, false, false)
        override fun getABCDExperimentResult(key: String) = Quadruple(true, false, false, false)
        override fun getRawExperimentVariant(key: String) = "a"
    }

    private val api = FakeApi()
    private val flags = Flags(enabled = true)
    /**
     * Clock in milliseconds, read by both the store and the helper; tests move it forward to cross
     * an expiry.
     */
    private var now = 1_000_000L
    private val time = object : TimeProvider { override fun now() = now }

    /**
     * Each call builds a store on the Robolectric application with IO dispatchers, unless a test
     * passes one in to share.
     */
    private fun newDataStore() = ServicesFeaturesConfigDataStore(
        object : DataStoreProvider.Factory {
            override fun create(prefsFile: String) = DataStoreProvider(
                RuntimeEnvironment.getApplication(),
                AppCoroutineDispatchers(Dispatchers.IO, Dispatchers.IO),
                prefsFile
            )
        },
        time
    )

    /**
     * The same store goes to the helper and to CategoryFeatureCheckerUtils, so the category checks
     * read what the fetch wrote.
     */
    private fun helper(dataStore: ServicesFeaturesConfigDataStore = newDataStore()): ServicesFeaturesConfigHelperImpl {
        val repository = ServicesFeaturesConfigRepositoryImpl(api, FeaturesConfigRepositoryMapper(ServicesAdConfigMapper()))
        return ServicesFeaturesConfigHelperImpl(
            flags,
            GetServicesFeaturesConfigUseCase(repository),
            dataStore,
            ServicesFeaturesConfigMapper(FeaturesConfigMapper()),
            time,
            GetServicesAdConfigStatusUseCase(repository),
            CategoryFeatureCheckerUtils(dataStore),
            GetServicesAdPreferencesUseCase(repository),
        )
    }

    /**
     * With a value the success response carries it as its Cache-Control header; without one it has
     * no such header.
     */
    private fun ok(cacheControl: String? = null) = cacheControl
        ?.let { Response.success(config, headersOf("Cache-Control", it)) } ?: Response.success(config)

    /**
     * Error response with an empty body for the given code.
     */
    private fun <T> error(code: Int): Response<T> = Response.error(code, "".toResponseBody())

    @Test
    fun `fetches the config, keeps it for its max-age and answers the category checks from it`() = runBlocking {
        // max-age is 60 seconds; "no-cache" is also present, yet the expiry still follows max-age.
        api.configResponse = { ok("no-cache, max-age=60") }
        val helper = helper()

        helper.getServicesFeaturesConfig()
        assertTrue(helper.isServicesBookingCalendarEnabled("1816"))
        assertTrue(helper.isServicesBookingAvailabilityEnabled("1816"))
        assertTrue(helper.isStrCategory("1816"))
        assertTrue(helper.isServicesBookingCalendarEnabled("3018"))
        assertFalse(helper.isServicesBookingAvailabilityEnabled("3018"))
        assertFalse(helper.isStrCategory("3018"))
        assertFalse(helper.isServicesBookingCalendarEnabled("50"))
        // A null category answers false.
        assertFalse(helper.isServicesBookingCalendarEnabled(null))

        // At 59 seconds the stored config is still fresh, so no second call is made; after 2 more
        // seconds, 61 in all, it has expired and is fetched again.
        now += 59_000
        helper.getServicesFeaturesConfig()
        assertEquals(1, api.configCalls)
        now += 2_000
        helper.getServicesFeaturesConfig()
        assertEquals(2, api.configCalls)
    }

    @Test
    fun `without max-age the config lives 15 minutes, with the flag off nothing is fetched`() = runBlocking {
        // With the flag off nothing is fetched, and the checks answer false because nothing is
        // stored.
        flags.enabled = false
        val helper = helper()
        helper.getServicesFeaturesConfig()
        assertEquals(0, api.configCalls)
        assertFalse(helper.isServicesBookingCalendarEnabled("1816"))

        flags.enabled = true
        api.configResponse = { ok() }
        helper.getServicesFeaturesConfig()
        // Stored at 1_000_000 with a 900_000 ms lifetime: at exactly 1_900_000 it is still fresh,
        // and one millisecond later the second fetch happens.
        now += 15 * 60 * 1000
        helper.getServicesFeaturesConfig()
        now += 1
        helper.getServicesFeaturesConfig()
        assertEquals(2, api.configCalls)
    }

    @Test
    fun `a failed fetch keeps the stored config, a 404 removes it`() = runBlocking {
        val store = newDataStore()
        // max-age=0 makes the stored config expire at once, and the 1 ms step makes every later
        // call fetch.
        api.configResponse = { ok("max-age=0") }
        helper(store).getServicesFeaturesConfig()
        now += 1

        // A 500 and a 204 both leave the stored config in place.
        api.configResponse = { error(500) }
        helper(store).getServicesFeaturesConfig()
        api.configResponse = { Response.success<ServicesFeaturesConfigResponse>(204, null) }
        helper(store).getServicesFeaturesConfig()
        assertTrue(helper(store).isStrCategory("1816"))

        // A 404 removes the stored config, so the check turns false.
        api.configResponse = { error(404) }
        helper(store).getServicesFeaturesConfig()
        assertFalse(helper(store).isStrCategory("1816"))
    }

    @Test
    fun `after a 404 removed the config, the next fetched config is stored and read again`() = runBlocking {
        val store = newDataStore()
        api.configResponse = { error(404) }
        helper(store).getServicesFeaturesConfig()

        api.configResponse = { ok() }
        // withTimeout turns a store call that never completes into a failure after 10 seconds
        // instead of a stuck run.
        withTimeout(10_000) { helper(store).getServicesFeaturesConfig() }
        assertTrue(withTimeout(10_000) { helper(store).isStrCategory("1816") })
    }

    @Test
    fun `ad calendar answers follow the ad config and preferences`() = runBlocking {
        val helper = helper()
        // An ad whose booking calendar feature uses AVAILABILITY_CALENDAR answers true;
        // BASIC_CALENDAR and a 404 both answer false.
        api.adConfigResponse = {
            Response.success(ServicesAdConfigResponse("1", listOf(FeatureConfigResponse("BOOKING_CALENDAR", "AVAILABILITY_CALENDAR"))))
        }
        assertTrue(helper.getAdAvailabilityCalendar("1"))
        api.adConfigResponse = { Response.success(ServicesAdConfigResponse("1", listOf(FeatureConfigResponse("BOOKING_CALENDAR", "BASIC_CALENDAR")))) }
        assertFalse(helper.getAdAvailabilityCalendar("1"))
        api.adConfigResponse = { error(404) }
        assertFalse(helper.getAdAvailabilityCalendar("1"))

        // Preferences with the booking calendar set to false report the ad's calendar as disabled.
        api.preferencesResponse = { Response.success(ServicesAdPreferencesResponse("1", AdPreferencesResponse(BookingCalendarResponse(false)))) }
        assertFalse(helper.isAdCalendarEnabled("1"))
        // A missing section maps to disabled; only a failed call leaves the calendar on.
        api.preferencesResponse = { Response.success(ServicesAdPreferencesResponse("1")) }
        assertFalse(helper.isAdCalendarEnabled("1"))
        api.preferencesResponse = { throw java.io.IOException("offline") }
        assertTrue(helper.isAdCalendarEnabled("1"))
    }
}
