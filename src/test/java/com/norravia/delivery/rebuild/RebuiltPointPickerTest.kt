/*
 * Unit-tests the rebuilt picker's view models, tracking names and activity contracts with
 * hand-built dependencies instead of the application's graph. Fakes record every tracked event and
 * page name into two lists. A fake repository returns one settable Result for all three calls, so
 * each test sets what the repository answers, then reads the view model's state and the recorded
 * names. The view models share one scope on Dispatchers.Unconfined. Work launched on it runs in
 * the calling thread until it suspends, and the fakes never suspend, so state can be read right
 * after each call. Only the text search test uses a test dispatcher to control time.
 */
package com.norravia.delivery.rebuild

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.core.android.CloseableCoroutineScope
import com.norravia.delivery.rebuild.geolocation.CalculateDistanceInMetersImpl
import com.norravia.delivery.rebuild.geolocation.Coordinates
import com.norravia.delivery.rebuild.geolocation.PointPickerActivity
import com.norravia.delivery.rebuild.geolocation.PointPickerViewModelImpl
import com.norravia.delivery.rebuild.geolocation.list.FetchNearbyServicePointsFactoryImpl
import com.norravia.delivery.rebuild.geolocation.list.ListViewModelImpl
import com.norravia.delivery.rebuild.geolocation.map.FetchServicePointsFactoryImpl
import com.norravia.delivery.rebuild.geolocation.map.MapViewModelImpl
import com.norravia.delivery.rebuild.geolocation.map.details.FetchServicePointDetailsFactoryImpl
import com.norravia.delivery.rebuild.geolocation.map.details.ServicePointDetailsState
import com.norravia.delivery.rebuild.geolocation.map.details.ServicePointDetailsViewModelImpl
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEvent
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEventFactory
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEventWithTouchPoint
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEventWithTouchPointFactory
import com.norravia.delivery.rebuild.geolocation.tracking.TrackPage
import com.norravia.delivery.rebuild.geolocation.tracking.TrackPageFactory
import com.norravia.delivery.rebuild.publicApi.Address
import com.norravia.delivery.rebuild.publicApi.FetchNearbyServicePointsParams
import com.norravia.delivery.rebuild.publicApi.FetchServicePointsParams
import com.norravia.delivery.rebuild.publicApi.Flow
import com.norravia.delivery.rebuild.publicApi.FormatOpenHours
import com.norravia.delivery.rebuild.publicApi.LocationBounds
import com.norravia.delivery.rebuild.publicApi.PointPickerContract
import com.norravia.delivery.rebuild.publicApi.PointPickerGeoSearchParams
import com.norravia.delivery.rebuild.publicApi.PointPickerTextSearchParams
import com.norravia.delivery.rebuild.publicApi.SearchServicePoints
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.rebuild.publicApi.ServicePointsRepository
import com.norravia.delivery.rebuild.publicApi.tracking.DefaultTrackingSpec
import com.norravia.delivery.rebuild.publicApi.tracking.TrackingFlag
import com.norravia.delivery.rebuild.publicApi.tracking.UserType
import com.norravia.delivery.rebuild.text.PointPickerTextSearchContract
import com.norravia.delivery.rebuild.text.PointPickerTextSearchViewModel
import com.norravia.delivery.rebuild.text.search.SearchResultsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import pl.velvolin.di.hilt.ViewModelModule

@RunWith(RobolectricTestRunner::class)
class RebuiltPointPickerTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val scope = CloseableCoroutineScope(Dispatchers.Unconfined)
    private val events = mutableListOf<String>()
    private val pages = mutableListOf<String>()
    /**
     * Each factory returns a tracker that appends to events or pages. The touch-point tracker
     * writes name@touchPoint, which the list test expects.
     */
    private val trackEvent = TrackEventFactory { TrackEvent { events += it } }
    private val trackEventWithTouchPoint =
        TrackEventWithTouchPointFactory { TrackEventWithTouchPoint { name, touchPoint -> events += "$name@$touchPoint" } }
    private val trackPage = TrackPageFactory { TrackPage { pages += it } }
    /**
     * Returns 24/7 when open24by7 is true and hours for false or null, so the asserted text shows
     * only which branch ran.
     */
    private val formatOpenHours = object : FormatOpenHours {
        override fun invoke(
            open24by7: Boolean?,
            openingHours: Map<ServicePoint.DayOfWeek, ServicePoint.OpeningHour>?
        ) = if (open24by7 == true) "24/7" else "hours"
    }

    /**
     * Builds a point whose id is the given id prefixed with the operator id. Only the point named
     * near is open all week, so the formatter's two results tell points apart.
     */
    private fun point(id: String, latitude: Double, longitude: Double = 21.0) = ServicePoint(
        id = "poczta:$id", deliveryOperatorId = "poczta",
        address = ServicePoint.Address(null, "Warsaw", "Street $id", "00-001"),
        brand = null, canDeliverTo = true, canPostFrom = true, codPossible = false,
        coordinates = ServicePoint.Coordinates(latitude, longitude),
        description = "", open24by7 = id == "near", openingHours = null
    )

    private val warsaw = Address("Warsaw", Coordinates(52.0, 21.0))

    /**
     * Checkout buyer params with fulfillment f-1. previous becomes the previously selected point
     * that the map, details and picker view models start from.
     */
    private fun params(flow: Flow = Flow.Checkout, previous: ServicePoint? = null) = PointPickerGeoSearchParams(
        flow = flow, deliveryOperatorId = "poczta", fulfillmentId = "f-1", cod = "any",
        locationBounds = LocationBounds.poland,
        trackingSpec = DefaultTrackingSpec(flow, UserType.Buyer, listOf(TrackingFlag.UserId), mapOf("ad" to "1")),
        previouslySelectedServicePoint = previous
    )

    /**
     * The view models read their params from the handle under this key.
     */
    private fun handle(p: PointPickerGeoSearchParams) = SavedStateHandle(mapOf("arg_point_picker_params" to p))

    /**
     * One Result serves all three calls. points is a var so a test can switch from failure to
     * success between calls, and nearbyRequests records each nearby request's params.
     */
    private class Repository(
        override val type: Flow,
        var points: Result<List<ServicePoint>>,
    ) : ServicePointsRepository {
        val nearbyRequests = mutableListOf<FetchNearbyServicePointsParams>()
        override suspend fun fetchServicePoints(params: FetchServicePointsParams) = points
        override suspend fun fetchNearbyServicePoints(params: FetchNearbyServicePointsParams) =
            points.also { nearbyRequests += params }
        // Picks the point with the given id from the current list. The id must be in the list, or
        // first throws.
        override suspend fun fetchPointOfServiceDetails(id: String, fulfillmentId: String?) =
            points.map { it.first { point -> point.id == id } }
    }

    /**
     * The factory gets a Returns repository beside the given Checkout one. The single request
     * recorded on the Checkout repository therefore shows the factory chose by the params' flow.
     */
    private fun listViewModel(repository: Repository) = ListViewModelImpl(
        handle(params()), trackEvent, trackEventWithTouchPoint,
        FetchNearbyServicePointsFactoryImpl(setOf(repository, Repository(Flow.Returns, Result.success(emptyList())))),
        scope, formatOpenHours, CalculateDistanceInMetersImpl()
    )

    @Test
    fun `list tab shows the points near an address nearest first and choosing one selects it`() {
        val far = point("far", 52.5)
        // 0.0005 degrees of latitude from the address is about 55.6 m, shown as 55 m. far is 0.5
        // degrees away, about 55.6 km.
        val near = point("near", 52.0005)
        val repository = Repository(Flow.Checkout, Result.success(listOf(far, near)))
        val viewModel = listViewModel(repository)

        // With the unconfined scope and a fake that never suspends, the fetch and sort finish
        // before this call returns.
        viewModel.selectAddress(warsaw)

        val state = viewModel.state.value
        assertEquals("f-1", repository.nearbyRequests.single().fulfillmentId)
        // The repository returns far first; the state orders the points by distance from the
        // address.
        assertEquals(listOf(near, far), state.servicePoints)
        val rows = state.nearbyPoints!!
        assertEquals("Poczta Polska", rows[0].deliveryOperatorLabel)
        assertEquals("Street near, 00-001 Warsaw", rows[0].address)
        assertEquals("55 m", rows[0].formattedDistance)
        assertEquals("24/7", rows[0].openHours)
        assertEquals("55.6 km", rows[1].formattedDistance)

        // Choosing a row maps it back to its point and tracks a selection event, then a
        // confirmation event tagged with the list touch point.
        viewModel.selectNearbyPoint(rows[1])
        assertEquals(far, viewModel.state.value.selectedServicePoint)
        assertEquals(
            listOf("delivery_buyer_list_point_selection", "delivery_buyer_list_point_confirmation@list"),
            events
        )
    }

    @Test
    fun `list tab keeps a failed fetch as its error and ignores rows it no longer shows`() {
        val failure = IllegalStateException("offline")
        val viewModel = listViewModel(Repository(Flow.Checkout, Result.failure(failure)))

        viewModel.selectAddress(warsaw)
        assertEquals(failure, viewModel.state.value.error)
        // After the failure, loading stays true alongside the error.
        assertTrue(viewModel.state.value.loading)

        // A row that is not in the current list is ignored: no point is selected and nothing is
        // tracked.
        viewModel.selectNearbyPoint(
            com.norravia.delivery.rebuild.geolocation.list.NearbyPoint("x", "y", "1 m", "z")
        )
        assertNull(viewModel.state.value.selectedServicePoint)
        assertTrue(events.isEmpty())
    }

    @Test
    fun `map tab loads the flow's points, toggles a selection and reports a failure`() {
        val a = point("a", 52.1)
        val viewModel = MapViewModelImpl(
            handle(params(previous = a)),
            FetchServicePointsFactoryImpl(setOf(Repository(Flow.Checkout, Result.success(listOf(a))))),
            trackEvent, scope
        )
        // The previously selected point is in the state from construction, before init fetches
        // anything.
        assertEquals(a, viewModel.state.value.selectedServicePoint)
        viewModel.init()
        assertEquals(listOf(a), viewModel.state.value.servicePoints)

        // Selecting the point already selected clears the selection, and selecting it again
        // restores it. Each tap is tracked.
        viewModel.selectServicePoint(a)
        assertNull(viewModel.state.value.selectedServicePoint)
        viewModel.selectServicePoint(a)
        assertEquals(a, viewModel.state.value.selectedServicePoint)
        assertEquals(listOf("delivery_buyer_map_point_selection", "delivery_buyer_map_point_selection"), events)

        val failing = MapViewModelImpl(
            handle(params()),
            FetchServicePointsFactoryImpl(setOf(Repository(Flow.Checkout, Result.failure(RuntimeException())))),
            trackEvent, scope
        )
        failing.init()
        assertTrue(failing.state.value.isFailure)
    }

    @Test
    fun `details show a previously chosen point at once, retry the last failed point and confirm only shown details`() {
        val previous = point("prev", 52.1)
        val b = point("b", 52.2)
        val repository = Repository(Flow.Checkout, Result.failure(IllegalStateException("offline")))
        val p = params(previous = previous)
        val viewModel = ServicePointDetailsViewModelImpl(
            handle(p), trackEvent, trackEventWithTouchPoint, FetchServicePointDetailsFactoryImpl(setOf(repository)),
            scope, formatOpenHours
        )

        viewModel.init()
        // init shows the previously chosen point as Details at once, without the failing
        // repository, and tracks the prefilled-search event.
        assertEquals(ServicePointDetailsState.Details(previous, "Poczta Polska", "hours"), viewModel.state.value)
        assertEquals(listOf(p.trackingSpec.events.searchPrefilled), events)

        viewModel.fetchServicePointDetails(b.id)
        assertEquals(ServicePointDetailsState.Failure, viewModel.state.value)
        // Confirming while the state is Failure throws IllegalArgumentException and leaves the
        // state unchanged.
        assertTrue(runCatching { viewModel.confirmServicePoint() }.exceptionOrNull() is IllegalArgumentException)
        assertEquals(ServicePointDetailsState.Failure, viewModel.state.value)

        repository.points = Result.success(listOf(previous, b))
        // retry fetches the last requested id, b, again, now that the repository succeeds.
        viewModel.retry()
        assertEquals(b, (viewModel.state.value as ServicePointDetailsState.Details).servicePoint)
        viewModel.confirmServicePoint()
        assertEquals(ServicePointDetailsState.Confirmed(b), viewModel.state.value)
    }

    @Test
    fun `picker tracks tab changes, rejects unknown tabs and starts from a previously chosen point`() {
        val previous = point("prev", 52.1)
        // The locale fixes the country name appended to the address built from the previous point.
        val viewModel = PointPickerViewModelImpl(scope, trackEvent, trackPage, handle(params(previous = previous)), Locale("pl", "PL"))

        viewModel.init()
        assertEquals("Street prev, Warsaw, ${Locale("pl", "PL").displayCountry}", viewModel.state.value?.address)

        // Tab 1 tracks the map page and the map click event and becomes the current page. An index
        // with no tab, such as 7, throws IllegalArgumentException.
        viewModel.onTabSelected(1)
        assertEquals(listOf("delivery_buyer_map_point_selection"), pages)
        assertEquals(listOf("delivery_map_click"), events)
        assertEquals(1, viewModel.currentPage.value.index)

        val error = runCatching { viewModel.onTabSelected(7) }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
    }

    @Test
    fun `event names follow the flow and the user type`() {
        // Names are built from the flow and the user type; modeClick keeps a %s placeholder for
        // the mode.
        val seller = DefaultTrackingSpec(Flow.SellerConfirmation, UserType.Seller).events
        assertEquals("delivery_seller_map_view_back", seller.pickerClosed)
        assertEquals("delivery_seller_%s_click", seller.modeClick)
        assertEquals("delivery_seller_point_search_click", seller.searchEvents.searchClick)

        val returns = DefaultTrackingSpec(Flow.Returns, UserType.Buyer).events
        assertEquals("returns_buyer_list_view", returns.listPage)
        assertEquals("returns_point_search_error", returns.searchEvents.searchError)
        assertEquals("returns_buyer_map_point_cancel", returns.detailsEvents.detailsClosed)
    }

    @Test
    fun `contracts open the pickers and read a point back only on success`() {
        val geo = PointPickerContract()
        val p = params()
        val intent = geo.createIntent(context, p)
        assertEquals(PointPickerActivity::class.java.name, intent.component?.className)
        // The params travel as a parcelable extra and must come back equal.
        assertEquals(p, intent.getParcelableExtra<PointPickerGeoSearchParams>(PointPickerGeoSearchParams.ARG_POINT_PICKER_PARAMS))
        val chosen = point("a", 52.1)
        val result = Intent().putExtra(PointPickerContract.RESULT_SERVICE_POINT, chosen)
        assertEquals(chosen, geo.parseResult(Activity.RESULT_OK, result))
        // Any result code other than RESULT_OK yields null, even when the intent holds a point.
        assertNull(geo.parseResult(Activity.RESULT_CANCELED, result))

        val text = PointPickerTextSearchContract()
        // The text search contract puts the fulfillment id into the intent under
        // arg_fulfillment_id.
        val textIntent = text.createIntent(context, PointPickerTextSearchParams(adId = "ad", fulfillmentId = "f-2"))
        assertEquals("f-2", textIntent.getStringExtra("arg_fulfillment_id"))
        assertEquals(chosen, text.parseResult(Activity.RESULT_OK, Intent().putExtra("arg_service_point", chosen)))
        // A missing result intent yields null.
        assertNull(text.parseResult(Activity.RESULT_OK, null))
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun `text search waits for two characters, shows results or a failure and keeps the choice`() = runTest {
        val queries = mutableListOf<Pair<String, String>>()
        val a = point("a", 52.1)
        // A StandardTestDispatcher on runTest's scheduler lets advanceTimeBy and runCurrent decide
        // when the search work runs.
        val searchScope = CloseableCoroutineScope(StandardTestDispatcher(testScheduler))
        val viewModel = PointPickerTextSearchViewModel(
            searchScope,
            SavedStateHandle(mapOf("arg_fulfillment_id" to "f-3")),
            object : SearchServicePoints {
                override suspend fun invoke(fulfillmentId: String, query: String): Result<List<ServicePoint>> {
                    queries += fulfillmentId to query
                    return if (query == "bad") Result.failure(RuntimeException()) else Result.success(listOf(a))
                }
            }
        )
        // Keeps state collected for the whole test; backgroundScope cancels the collector when
        // runTest ends.
        backgroundScope.launch { viewModel.state.collect {} }

        // A single character never reaches the search: the results stay Initial, and queries below
        // holds no entry for it.
        viewModel.search("w")
        advanceTimeBy(600); runCurrent()
        assertEquals(SearchResultsState.Initial, viewModel.state.value.resultsState)

        viewModel.search("wars")
        advanceTimeBy(600); runCurrent()
        assertEquals(SearchResultsState.Success(listOf(a)), viewModel.state.value.resultsState)
        // select marks the chosen point inside the Success state instead of replacing the results.
        viewModel.select(a)
        runCurrent()
        assertEquals(a, (viewModel.state.value.resultsState as SearchResultsState.Success).selected)

        viewModel.search("bad")
        advanceTimeBy(600); runCurrent()
        assertEquals(SearchResultsState.Failure, viewModel.state.value.resultsState)
        // Each query that ran is recorded with the fulfillment id taken from the saved-state
        // handle.
        assertEquals(listOf("f-3" to "wars", "f-3" to "bad"), queries)
        // Closing the scope cancels any work the view model still has on it.
        searchScope.close()
    }

    @Test
    fun `the scope a view model gets from ViewModelModule ends when the view model is cleared`() {
        val owned = ViewModelModule.provideCloseableCoroutineScope()
        val store = ViewModelStore()
        store.put("picker", PointPickerViewModelImpl(owned, trackEvent, trackPage, handle(params()), Locale("pl", "PL")))
        // This coroutine ends only by cancellation, so isCancelled below shows whether clearing
        // the store cancelled the scope.
        val work = owned.launch { awaitCancellation() }

        // Clearing the store clears the picker view model, and the assertion requires that this
        // ends the scope it was given.
        store.clear()

        assertTrue(work.isCancelled)
    }
}
