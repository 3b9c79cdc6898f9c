package com.norravia.delivery.pl.impl.ui.overview

import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.enums.DeliveryType
import com.norravia.delivery.pl.impl.R
import com.norravia.myolx.impl.domain.model.DeliveryMenuItemType
import com.norravia.myolx.impl.domain.model.DeliveryMyOlxMenuContentItem
import com.norravia.myolx.impl.ui.content.ClickHandlerProvider
import com.norravia.myolx.impl.ui.handler.ProfileMenuClickHandler
import dagger.hilt.android.EntryPointAccessors
import io.mockk.mockk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * The delivery overview as the program opens it: My OLX's sales item starts TransactionListContract's intent, which
 * this app's DeliveryOverviewActivity answers; its tabs (selling, buying, returns, payout details) open on the sales
 * list, which the stand-in server fills with the account's sales; a row opens the order's details.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
class DeliveryOverviewGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @Test
    fun `My OLX's sales item opens the overview on its sales, whose row opens the order's details`() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val handler = EntryPointAccessors.fromApplication(application, ClickHandlerProvider::class.java)
            .clickHandlerFactory.create(ProfileMenuClickHandler(NoProfileScreen, mockk(relaxed = true)))
        handler.handleMenuClick(host, DeliveryMyOlxMenuContentItem(0, DeliveryMenuItemType.DELIVERY_SALES, deliveryType = DeliveryType.Poland)) { }
        val intent = checkNotNull(shadowOf(host).nextStartedActivity)
        assertEquals(DeliveryOverviewActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)

        val activity = Robolectric.buildActivity(DeliveryOverviewActivity::class.java, intent).setup().get()
        val pager = activity.binding.viewpager
        assertEquals(listOf("Selling", "Buying", "Reports and returns", "Payout details"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
        assertEquals(0, pager.currentItem)

        val list = checkNotNull(activity.currentFragment).requireView().findViewById<RecyclerView>(R.id.transactionsRecycler)
        val deadline = System.currentTimeMillis() + 30_000
        while (list.childCount == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        val row = list.getChildAt(0)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Road bike, aluminium frame", row.findViewById<TextView>(R.id.orderTitle).text.toString())

        row.performClick()
        val details = checkNotNull(shadowOf(activity).nextStartedActivity)
        assertEquals("com.norravia.delivery.overview.details.open", details.action)
        assertEquals("t-701", details.getStringExtra("transaction_id_key"))
    }

    /** The profile item's launcher: delivery items never use it. */
    private object NoProfileScreen : ActivityResultLauncher<Unit>() {
        override fun launch(input: Unit, options: ActivityOptionsCompat?) = Unit
        override fun unregister() = Unit
        override val contract: ActivityResultContract<Unit, *>
            get() = error("not used")
    }
}
