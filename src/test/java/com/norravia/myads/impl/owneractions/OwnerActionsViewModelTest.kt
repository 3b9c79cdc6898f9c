/*
 * Builds OwnerActionsViewModel from small fakes and checks the actions it derives and the events
 * that follow a press. Repository hands back whatever Result it holds, Actions records each
 * refreshed id, the verification check answers a flag fixed per view model, and the tracker keeps
 * event names. Both dispatchers are Unconfined, so launched coroutines start at once on the
 * calling thread. Main-looper posts are drained with ShadowLooper before myAdModel is read, and
 * one-off events are taken as the first value of their flow.
 */
package com.norravia.myads.impl.owneractions

import androidx.lifecycle.SavedStateHandle
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.TrackerEvent
import com.norravia.common.util.Tracker
import com.norravia.myads.impl.ActionType
import com.norravia.myads.impl.AdStatus
import com.norravia.myads.impl.MyAd
import com.norravia.myads.impl.actions.AdVerificationRepository
import com.norravia.myads.impl.actions.MyAdsActionsProvider
import com.norravia.myads.impl.actions.datasource.MyAdsActionsRepository
import com.norravia.myads.impl.actions.model.ActionResponse
import com.norravia.myads.impl.ad.GetMyAdUseCase
import com.norravia.myads.impl.list.datasource.MyAdsRepository
import com.norravia.myads.impl.owneractions.OwnerActionsViewModel.OwnerActionEvent
import com.norravia.myads.impl.owneractions.OwnerActionsViewModel.UiEvent
import com.norravia.myads.impl.tracking.OwnerActionsTracker
import com.norravia.myads.impl.utils.PriceFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.tracker2.extensions.VasFlowTrackingHelperImpl

/**
 * The ad page's owner actions: the ad's actions come from My Ads' use case (its repository answers
 * here from memory), and a pressed action becomes the event that the helper carries out.
 */
@RunWith(RobolectricTestRunner::class)
class OwnerActionsViewModelTest {

    /**
     * Names passed to event, in order; every other tracking call is dropped, so only event-style
     * tracking shows up here.
     */
    private val events = mutableListOf<String>()
    private val tracker = object : Tracker {
        override fun event(name: String, dataBuilder: (suspend TrackerData.() -> Unit)?) { events += name }
        override fun pageview(name: String, afterTrackCallback: (() -> Unit)?, dataBuilder: (suspend TrackerData.() -> Unit)?) = Unit
        override fun registerListener(listener: (TrackerEvent) -> Unit) = Unit
        override fun unregisterListener(listener: (TrackerEvent) -> Unit) = Unit
        override fun trackEvent(name: String, data: Map<String, Any?>?, touchPointPage: String?, touchPointButton: String?) = Unit
        override fun trackPage(name: String, touchPointPage: String?, data: Map<String, Any?>?) = Unit
        override fun trackPage(name: String, data: Map<String, Any?>?) = Unit
    }

    /**
     * Refresh price 9.1 with unit "zł" is what the REFRESH action's extra is formatted from;
     * freeRefresh defaults to false, so an ad offers the paid refresh unless a test asks
     * otherwise.
     */
    private fun ad(status: AdStatus, freeRefresh: Boolean = false) = MyAd(
        id = 5, categoryId = 12, title = "Bike", validTo = "2024-06-01T10:00:00Z", status = status,
        photos = listOf("https://img/1"), activatedAt = "2024-05-01T10:00:00Z", createdAt = "2024-04-30T10:00:00+02:00",
        refreshPrice = MyAd.RefreshPrice(9.1, "zł"), promotedTo = null, delivery = MyAd.Delivery(false, null),
        stats = MyAd.Stats(views = 10, observed = 2, phones = 1, conversations = 3, loadedSuccessfully = true),
        price = MyAd.Price("price", "100", "PLN"), freeRefresh = freeRefresh, daysToExpire = 2, editable = true,
        salary = null, partnerAd = false, vasSuggester = null, reposting = false, actionPending = false, isJob = false,
        categories = listOf(MyAd.Category(12, "Bikes", "l1")), salaryPortugal = null, isPromoted = false,
        repostingStatus = null, hasSellerTakeRate = false
    )

    /**
     * answer is a var so a test can turn a later load into a failure; getAd ignores its id and the
     * refresh-price flag.
     */
    private class Repository(var answer: Result<MyAd>) : MyAdsRepository {
        override suspend fun getAd(adId: String, isFetchRefreshPrice: Boolean) = answer
        override suspend fun getModerationReason(adId: String) = Result.failure<String>(UnsupportedOperationException())
        override suspend fun isActivelySellingGoods() = Result.success(false)
        override suspend fun isActivelySellingServices() = Result.success(false)
        override suspend fun loadItems(adsStatus: AdStatus, limit: Int, offset: Int) = Result.success(emptyList<MyAd>())
    }

    /**
     * Activate and extend fail with UnsupportedOperationException, so a test that reached them
     * would see a failed action rather than a silent success.
     */
    private class Actions : MyAdsActionsRepository {
        val refreshed = mutableListOf<Int>()
        override suspend fun activateAd(adId: Int) = Result.failure<ActionResponse>(UnsupportedOperationException())
        override suspend fun deactivateAd(adId: Int) = Result.success(Unit)
        override suspend fun extendAd(adId: Int) = Result.failure<ActionResponse>(UnsupportedOperationException())
        override suspend fun refreshAd(adId: Int): Result<Unit> { refreshed += adId; return Result.success(Unit) }
        override suspend fun removeAd(adId: Int) = Result.success(Unit)
        override suspend fun updateRepostingAd(adId: Int, enable: Boolean) = Result.success(Unit)
    }

    /**
     * Saved state seeds ad id "5" and status "ACTIVE", the keys the view model reads itself;
     * verificationRequired is captured by the verification fake below.
     */
    private fun viewModel(repository: Repository, verificationRequired: Boolean = false, actions: Actions = Actions()) =
        OwnerActionsViewModel(
            SavedStateHandle(mapOf(OwnerActionsViewModel.KEY_AD_ID to "5", OwnerActionsViewModel.KEY_AD_STATUS to "ACTIVE")),
            AppCoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined),
            GetMyAdUseCase(repository, MyAdsActionsProvider(PriceFormatter(Locale("pl", "PL")))),
            object : AdVerificationRepository {
                // Same answer for any ad id.
                override suspend fun checkSmsVerificationStatus(adId: Int) = Result.success(verificationRequired)
            },
            actions,
            CurrentAdsController(),
            OwnerActionsTracker(tracker, VasFlowTrackingHelperImpl())
        )

    /**
     * Drains the main looper first so posted work has run, then blocks for the flow's first value;
     * the 5 s timeout turns a missing event into a failure instead of a hang.
     */
    private fun <T> OwnerActionsViewModel.next(flow: OwnerActionsViewModel.() -> kotlinx.coroutines.flow.Flow<T>): T {
        ShadowLooper.idleMainLooper()
        return runBlocking { withTimeout(5_000) { flow().first() } }
    }

    @Test
    fun `an active ad's actions load, and a pressed action becomes its event`() {
        val viewModel = viewModel(Repository(Result.success(ad(AdStatus.Active))))
        // getAdId hands back the id read from saved state, 5 here.
        viewModel.getOwnerActions(viewModel.getAdId())
        // Without this drain, myAdModel may still be null when read.
        ShadowLooper.idleMainLooper()

        val model = viewModel.myAdModel.value!!
        assertEquals(
            listOf(ActionType.GO_TO_STATS, ActionType.EDIT, ActionType.DEACTIVATE, ActionType.PROMOTE,
                ActionType.EXTEND, ActionType.REFRESH, ActionType.REPOSTING_ENABLE),
            model.actions.map { it.type }
        )
        // The comma comes from PriceFormatter's pl-PL locale: 9.1 with unit "zł" becomes "9,1 zł".
        assertEquals("9,1 zł", model.actions.single { it.type == ActionType.REFRESH }.extra)

        viewModel.onActionPressed(model, model.actions.single { it.type == ActionType.EDIT }, isFromAdDetails = true)
        val edit = viewModel.next { ownerActionEvents } as OwnerActionEvent.EditAd
        assertEquals(5, edit.adId)
        // The edit press is also tracked, through OwnerActionsTracker, into the fake tracker's
        // list.
        assertTrue(events.toString(), "editing_form_click" in events)
    }

    @Test
    fun `an owner who must verify the phone is sent to verification instead`() {
        // A finished ad, with verification required; its action list differs from an active ad's.
        val viewModel = viewModel(Repository(Result.success(ad(AdStatus.Finished))), verificationRequired = true)
        viewModel.getOwnerActions(5)
        ShadowLooper.idleMainLooper()
        val model = viewModel.myAdModel.value!!
        assertEquals(listOf(ActionType.GO_TO_STATS, ActionType.EDIT, ActionType.ACTIVATE, ActionType.REMOVE), model.actions.map { it.type })

        // Activating with verification required yields VerifyUser as the next event, not an action
        // result.
        viewModel.onActionPressed(model, model.actions.single { it.type == ActionType.ACTIVATE }, isFromAdDetails = true)
        assertEquals(OwnerActionEvent.VerifyUser, viewModel.next { ownerActionEvents })
    }

    @Test
    fun `a free refresh is done at once, and a failed load is an error`() {
        val actions = Actions()
        val repository = Repository(Result.success(ad(AdStatus.Active, freeRefresh = true)))
        val viewModel = viewModel(repository, actions = actions)
        // The deep link names extend, yet with freeRefresh on, the expected outcome is a free
        // refresh: refreshAd called with 5 and AdActionFinished carrying REFRESH_FOR_FREE.
        viewModel.startDeepLinkAction("ad:extend")
        val finished = viewModel.next { ownerActionEvents } as OwnerActionEvent.AdActionFinished
        assertEquals(ActionType.REFRESH_FOR_FREE, finished.actionType)
        assertEquals(listOf(5), actions.refreshed)

        // The same view model reloads after the repository turns to failure; the failure surfaces
        // on uiEvent as HandleError.
        repository.answer = Result.failure(IllegalStateException("Missing item"))
        viewModel.getOwnerActions(5)
        assertTrue(viewModel.next { uiEvent } is UiEvent.HandleError)
    }
}
