/*
 * Drives the older picker activity through Robolectric inside the application's graph and checks
 * what it shows when its calls fail. Each test builds the activity from ServicePointContract's
 * intent with the same buyer params. It then reaches the picker's state through
 * ServicePointPickerViewModel, the fragment manager or the view tree. The first test polls in real
 * time while draining the main looper, because it cannot tell when the calls end. The others drain
 * the looper by hand after a click, a fragment transaction or a result handed back from the search
 * activity.
 */
package com.norravia.delivery.pointpicker

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.norravia.delivery.pl.impl.servicepointwiring.DeliveryOperator
import com.norravia.delivery.pointpicker.databinding.FragmentPointPickerBinding
import com.norravia.delivery.pointpicker.pub.CoordinatesDTO
import com.norravia.delivery.pointpicker.pub.FocusAddressDTO
import com.norravia.delivery.pointpicker.pub.PaymentMethod
import com.norravia.delivery.pointpicker.pub.ServicePointParams
import com.norravia.delivery.pointpicker.pub.ServicePointRepositoryType
import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import com.norravia.delivery.pointpicker.pub.TrackingEvents
import com.norravia.delivery.pointpicker.pub.TrackingSpec
import com.norravia.delivery.pointpicker.ui.PointPickerFragment
import com.norravia.delivery.pointpicker.ui.ServicePointPickerActivity
import com.norravia.delivery.pointpicker.ui.ServicePointPickerViewModel
import com.norravia.delivery.pointpicker.ui.list.ServicePointsListFragment
import com.norravia.delivery.pointpicker.util.ViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The older point picker in the program's own graph (TablicaApplication), with no network: a delivery picker finds the
 * delivery repository in the graph's set, offers its operators, and shows the failed calls as an empty map and a failed
 * nearby list.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class ServicePointPickerGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()
    /**
     * Buyer params for a delivery picker with one operator. The same object feeds every test, so a
     * change here changes what each test opens on.
     */
    private val params = ServicePointParams(
        adId = "ad-1", repoType = ServicePointRepositoryType.DELIVERY, isSeller = false,
        paymentMethod = PaymentMethod.MARKETPAY, previouslySelectedServicePoint = null,
        prefilledAddress = FocusAddressDTO("Poznań", CoordinatesDTO(52.4, 16.9)),
        operators = listOf("inpost"), buyerDelivery = null, cod = "false", fulfillmentId = null,
        trackingSpec = TrackingSpec(TrackingEvents(), mapOf("ad_id" to "ad-1"))
    )

    @Test
    fun `a buyer's delivery picker opens on the delivery repository, whose calls fail offline`() {
        val intent = ServicePointContract().createIntent(application, params)
        // Resolving the intent through the package manager checks that the manifest maps it to
        // ServicePointPickerActivity, not only that the intent names that class.
        assertEquals(
            ServicePointPickerActivity::class.java.name,
            application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name,
        )
        val activity = Robolectric.buildActivity(ServicePointPickerActivity::class.java, intent).setup().get()
        // Taken from the activity's store; the loop and the checks below read their states from
        // this instance.
        val viewModel = ViewModelProvider(activity)[ServicePointPickerViewModel::class.java]

        // Polls for at most 60 s, draining the main looper every 100 ms, until both the map's and
        // the nearby list's states are errors. If the deadline passes first, the cast below fails.
        val deadline = System.currentTimeMillis() + 60_000
        while ((viewModel.points.value !is ViewState.Error || viewModel.nearByPoints.value !is ViewState.Error) &&
            System.currentTimeMillis() < deadline
        ) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
        // Every operator's call fails, so the map has no points; the nearby list keeps the failure.
        assertEquals("No map items", (viewModel.points.value as ViewState.Error).exception.message)
        assertTrue(viewModel.nearByPoints.value is ViewState.Error)
        // Every DeliveryOperator value is offered, in enum order. INPOST, the operator named in
        // params.operators, is the one selected.
        assertEquals(DeliveryOperator.values().toList(), viewModel.deliveryProviders.value)
        assertEquals(DeliveryOperator.INPOST, viewModel.selectedDeliveryProvider.value)
    }

    @Test
    fun `a failed address search shows its error snackbar over the picker`() {
        val activity = Robolectric.buildActivity(
            ServicePointPickerActivity::class.java, ServicePointContract().createIntent(application, params)
        ).setup().get()
        // single() fails unless exactly one PointPickerFragment is attached to the activity's
        // fragment manager.
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<PointPickerFragment>().single()
        // Clicking the search field starts another activity for a result; Robolectric records that
        // start instead of launching it.
        FragmentPointPickerBinding.bind(picker.requireView()).searchInput.performClick()

        val search = shadowOf(activity).nextStartedActivityForResult
        // Hands the recorded request back as RESULT_ERROR with no data. The idle then lets the
        // picker handle it before the view tree is read.
        shadowOf(activity).receiveResult(search.intent, AutocompleteActivity.RESULT_ERROR, null)
        ShadowLooper.idleMainLooper()

        // The snackbar sits in the window's content view, beside the picker's layout.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Collects the description text of each direct child of the content view, or null where a
        // child has no such TextView. The error string only has to appear once in the list.
        val texts = (0 until content.childCount).map {
            (content.getChildAt(it).findViewById<View>(com.norravia.ui.R.id.description) as? TextView)?.text?.toString()
        }
        assertTrue(activity.getString(com.norravia.ui.R.string.dlv_service_point_search_error) in texts)
    }

    @Test
    fun `a point chosen while the picker's view is gone reaches the host only when the view is back`() {
        val activity = Robolectric.buildActivity(
            ServicePointPickerActivity::class.java, ServicePointContract().createIntent(application, params)
        ).setup().get()
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<PointPickerFragment>().single()
        // This view model comes from the fragment's own store, so it outlives the detach below,
        // which destroys only the fragment's view.
        val viewModel = ViewModelProvider(picker)[ServicePointPickerViewModel::class.java]
        // commitNow runs the detach at once, so the view is already gone when the point is set.
        activity.supportFragmentManager.beginTransaction().detach(picker).commitNow()

        // The point is held in the view model while no view exists. Only a view created later can
        // observe it.
        viewModel.selectedServicePoint.value = ServicePointUnified(
            id = "inpost:POZ01", operator = "inpost", operatorLabel = null,
            address = ServicePointUnified.Address("Poznań", "60-001", "Kościelna 1"),
            brand = null, canDeliverTo = true, canPostFrom = true, codPossible = false,
            coordinates = ServicePointUnified.Coordinates(52.41, 16.9), description = "by the shop",
            open24by7 = true, openingHours = null
        )
        ShadowLooper.idleMainLooper()
        // No collector from the destroyed view is left to hand the point back.
        assertFalse(activity.isFinishing)

        // Reattaching builds a new view whose observer picks up the point already held and hands
        // it to the host, which finishes the activity.
        activity.supportFragmentManager.beginTransaction().attach(picker).commitNow()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `the pager gets a new list fragment when it asks again, not the one it already holds`() {
        val activity = Robolectric.buildActivity(
            ServicePointPickerActivity::class.java, ServicePointContract().createIntent(application, params)
        ).setup().get()
        ShadowLooper.idleMainLooper()
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<PointPickerFragment>().single()
        val shown = picker.childFragmentManager.fragments.filterIsInstance<ServicePointsListFragment>().single()

        // Asks the pager's adapter for position 0 directly. The test requires a fresh fragment,
        // not the ServicePointsListFragment already in the picker's child fragment manager.
        val pager = picker.requireView().findViewById<ViewPager2>(com.norravia.delivery.pointpicker.R.id.scrollable)
        assertNotSame(shown, (pager.adapter as FragmentStateAdapter).createFragment(0))
    }
}
