/*
 * Tests the trader self-declaration flow against a real DataCollectionStore with fake
 * collaborators. The fake API records each call and echoes writes back. The fake flags report only
 * "UACC-157" as on. The fake bug tracker collects log lines. DataCollectionUtilsImpl decides when
 * the declaration prompt shows. FetchMyTraderUseCase chooses between the store and the network,
 * and between the v1 and v2 endpoints. UpdateTraderUseCase chooses create or update.
 * IntroViewModel turns a fetch into a UI state. The tests share the store, so values one step
 * stores are seen by the next step.
 */
package com.norravia.useraccounts

import android.content.Context
import com.norravia.common.auth.UserSessionEvents
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.Quadruple
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.BugTrackerInterface
import com.norravia.useraccounts.bugtracker.TraderBugTracker
import com.norravia.useraccounts.data.DataCollectionStore
import com.norravia.useraccounts.data.TraderApiService
import com.norravia.useraccounts.data.TraderCountry
import com.norravia.useraccounts.data.TraderInfo
import com.norravia.useraccounts.data.TraderInfoRequest
import com.norravia.useraccounts.data.TradingType
import com.norravia.useraccounts.ui.IntroViewModel
import androidx.lifecycle.SavedStateHandle
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.norravia.useraccounts.usecases.FetchMyTraderUseCase
import com.norravia.useraccounts.usecases.UpdateTraderUseCase
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class DataCollectionTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val logs = mutableListOf<String>()
    /**
     * Only the log calls are kept, with a null message recorded as an empty string; every other
     * member does nothing.
     */
    private val bugTracker = object : BugTrackerInterface {
        override fun initialize(context: Context) = Unit
        override fun log(message: String?) { logs += message.orEmpty() }
        override fun log(e: Throwable) { logs += e.toString() }
        override fun setUserEmail(email: String?) = Unit
        override fun setUserId(userId: String?) = Unit
        override fun setUsername(username: String?) = Unit
        override fun setParam(key: String, value: Int) = Unit
        override fun setParam(key: String, value: String) = Unit
    }
    private val store = DataCollectionStore(context, bugTracker)

    /** The trader API: "me" answers [me]; writes echo the request back with a declaration time. */
    private class Api(var me: TraderInfo? = null) : TraderApiService {
        // Each entry is the call's name, followed by the market for write calls.
        val calls = mutableListOf<String>()
        private fun echo(call: String, market: String, request: TraderInfoRequest): TraderInfo {
            calls += "$call $market"
            // The echoed trader keeps the request's name and trading type and adds a fixed
            // declaration time.
            return TraderInfo(market = market, name = request.name, userTradingType = request.userTradingType, selfDeclaredAt = "2024-01-01")
        }
        private fun meResponse(call: String): Response<TraderInfo> {
            calls += call
            // When `me` is null the response still succeeds, with a null body.
            return me?.let { Response.success(it) } ?: Response.success(null)
        }
        override suspend fun getMyTrader(market: String) = meResponse("me")
        override suspend fun getV2MyTrader(market: String) = meResponse("meV2")
        override suspend fun createTrader(market: String, request: TraderInfoRequest) = echo("create", market, request)
        override suspend fun updateTrader(market: String, request: TraderInfoRequest) = echo("update", market, request)
        override suspend fun createV2Trader(market: String, request: TraderInfoRequest) = echo("createV2", market, request)
        override suspend fun updateV2Trader(market: String, request: TraderInfoRequest) = echo("updateV2", market, request)
        override suspend fun refreshData(market: String) = TraderInfo()
        override suspend fun verificationAcknowledge(market: String) = TraderInfo()
        override suspend fun getTrader(userId: String, market: String) = Response.success(TraderInfo())
        override suspend fun getV2Trader(userUuid: String) = Response.success(TraderInfo())
        override suspend fun getCountries(market: String) = emptyList<TraderCountry>()
    }

    /**
     * `enabled` is mutable so a test can switch the flag on partway through; only the key
     * "UACC-157" ever reads as enabled.
     */
    private class Flags(var enabled: Boolean) : ExperimentHelper {
        override fun isFeatureFlagEnabled(key: String) = enabled && key == "UACC-157"
        override fun isBVariantOfABExperiment(key: String) = false
        override fun getABCExperimentResult(key: String) = Triple(true, false, false)
        override fun getABCDExperimentResult(key: String) = Quadruple(true, false, false, false)
        override fun getRawExperimentVariant(key: String) = "a"
    }

    /**
     * Unconfined dispatchers start coroutines on the calling thread. The Provider { false } passed
     * to FetchMyTraderUseCase keeps it on the v1 endpoint.
     */
    private fun utils(api: Api, flags: Flags) = DataCollectionUtilsImpl(
        context, FetchMyTraderUseCase(context, api, store, Provider { false }), store, flags,
        UserSessionEvents(Dispatchers.Unconfined), AppCoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined),
        DataCollectionVerificationState(Provider { true }),
    )

    @Test
    fun `the declaration prompt shows until the user declares, at most once a day unless required`() = runBlocking<Unit> {
        val flags = Flags(enabled = false)
        val utils = utils(Api(), flags)
        // With the flag off, the prompt is refused even when it is required.
        assertFalse(utils.shouldShowDeclarationScreen(isRequired = true))

        flags.enabled = true
        assertTrue(utils.shouldShowDeclarationScreen())
        store.updateLastShownTime()
        // Once a last-shown time is stored, the prompt is held back unless isRequired is set.
        assertFalse(utils.shouldShowDeclarationScreen())
        assertTrue(utils.shouldShowDeclarationScreen(isRequired = true))

        store.storeTrader(TraderInfo(userTradingType = TradingType.BUSINESS))
        // A stored business trader stops the prompt even when it is required, and its trading type
        // name is "business".
        assertFalse(utils.shouldShowDeclarationScreen(isRequired = true))
        assertEquals("business", utils.getTradingTypeName())

        utils.resetStatus()
        // After resetStatus no trading type is known, and the prompt shows again without
        // isRequired.
        assertNull(utils.getTradingTypeName())
        assertTrue(utils.shouldShowDeclarationScreen())
    }

    @Test
    fun `the trader is read from the store first and from the network when it has none`() = runBlocking<Unit> {
        val api = Api(me = TraderInfo(name = "Remote", userTradingType = TradingType.PRIVATE))
        val fetch = FetchMyTraderUseCase(context, api, store, Provider { false })
        // The store is empty, so the default fetch calls the network.
        assertEquals("Remote", fetch.fetchTrader()?.name)
        // CACHE returns null here, so the network fetch left nothing in the store.
        assertNull(fetch.fetchTrader(FetchMyTraderUseCase.FetchOptions.CACHE))
        store.storeTrader(TraderInfo(name = "Stored"))
        // A stored trader is returned without another call.
        assertEquals("Stored", fetch.fetchTrader()?.name)
        // NETWORK skips the store and calls the API even though a trader is stored.
        assertEquals("Remote", fetch.fetchTrader(FetchMyTraderUseCase.FetchOptions.NETWORK)?.name)
        // Only the two network fetches reached the API.
        assertEquals(listOf("me", "me"), api.calls)
        assertEquals("olxpl", fetch.market)
        // With verification on, the v2 endpoint answers.
        FetchMyTraderUseCase(context, api, store, Provider { true }).fetchTrader(FetchMyTraderUseCase.FetchOptions.NETWORK)
        assertEquals("meV2", api.calls.last())
    }

    @Test
    fun `a declaration creates the trader, updates a stored one and then drops the temporary copy`() = runBlocking<Unit> {
        val api = Api()
        fun update(verification: Boolean) =
            UpdateTraderUseCase(context, api, store, TraderBugTracker(bugTracker), Provider { verification })
        val declared = TraderInfo(name = "Shop", userTradingType = TradingType.BUSINESS)

        store.storeTemporaryTrader(declared)
        update(false).createOrUpdateTrader(declared)
        // With nothing stored, the declaration was created, and the temporary copy was removed
        // afterwards.
        assertNull(store.getTemporaryTrader())
        store.storeTrader(declared)
        update(false).createOrUpdateTrader(declared)
        // With a trader stored, the v1 path updates it. The v2 path still calls createV2, as the
        // recorded calls show.
        update(true).createOrUpdateTrader(declared)
        assertEquals(listOf("create olxpl", "update olxpl", "createV2 olxpl"), api.calls)
        // TraderBugTracker forwarded a creation log line to the fake tracker.
        assertTrue(logs.any { it.startsWith("[TRADER] Declaration - created") })
    }

    @Test
    fun `the intro asks an undeclared user to declare and offers a retry when the trader cannot be fetched`() {
        val api = Api(me = TraderInfo(name = "Ann"))
        fun intro() = IntroViewModel(
            SavedStateHandle(), FetchMyTraderUseCase(context, api, store, Provider { false }), store,
            AppCoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined), DataCollectionVerificationState(Provider { true }),
        )
        // Starts the fetch and polls up to 50 times, idling the main looper and sleeping 20 ms
        // each time (about 1 second). It returns the first state that is not Loading, or the last
        // state read.
        fun IntroViewModel.fetched(): IntroViewModel.UiState {
            fetchSelfDeclaredInfo()
            repeat(50) { if (uiState.value != IntroViewModel.UiState.Loading) return uiState.value; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            return uiState.value
        }
        // The fetched trader has no trading type set, and the view model reports NotDeclaredState.
        assertEquals(IntroViewModel.UiState.NotDeclaredState, intro().fetched())
        api.me = null
        val failing = IntroViewModel(
            SavedStateHandle(), FetchMyTraderUseCase(context, object : TraderApiService by api {
                override suspend fun getMyTrader(market: String): Response<TraderInfo> = error("offline")
            }, store, Provider { false }), store,
            AppCoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined), DataCollectionVerificationState(Provider { true }),
        )
        // The failed fetch surfaces as the Error state rather than as an exception thrown to the
        // test.
        assertEquals(IntroViewModel.UiState.Error, failing.fetched())
    }
}
