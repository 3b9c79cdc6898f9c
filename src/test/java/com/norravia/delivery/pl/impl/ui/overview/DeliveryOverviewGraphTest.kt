/*
 * Opens the delivery overview the way the profile menu does: the menu's click handler, taken from
 * the Hilt graph, records an intent on a plain host activity, the test checks that the app
 * resolves it to DeliveryOverviewActivity, and then builds that activity from it. Every HTTPS
 * request goes through a LocalHttpsProxy to StandInServer.answer and is recorded, so tests assert
 * on both screens and requests; standIn also keeps order state, which is why an accepted purchase
 * reads back changed. waitFor polls with the main looper idled between checks, and the proxy is
 * closed after each test.
 */
package com.norravia.delivery.pl.impl.ui.overview

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.enums.DeliveryType
import com.norravia.delivery.pl.impl.R
import com.norravia.delivery.pl.impl.ui.buyer.delivery.confirmation.DeliveryConfirmationDialog
import com.norravia.delivery.pl.impl.ui.kycdata.KycDataFragment
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.myolx.impl.domain.model.DeliveryMenuItemType
import com.norravia.myolx.impl.domain.model.DeliveryMyOlxMenuContentItem
import com.norravia.myolx.impl.ui.content.ClickHandlerProvider
import com.norravia.myolx.impl.ui.handler.ProfileMenuClickHandler
import com.norravia.ui.R as UiR
import dagger.hilt.android.EntryPointAccessors
import io.mockk.mockk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.AppStartRunner
import pl.velvolin.start.StartProgram
import stubs.server.StandInServer

/**
 * The delivery overview as the program opens it: My OLX's sales item starts TransactionListContract's intent, which
 * this app's DeliveryOverviewActivity answers; its tabs (selling, buying, returns, payout details) open on the sales
 * list, which the stand-in server fills with the account's sales; a row opens the order's details. The buyer confirms
 * a delivered purchase from the buying tab in the details screen's dialog, which accepts it on the server. The reports and
 * returns tab lists the claims on the account's orders.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
@ConscryptMode(ConscryptMode.Mode.OFF)
class DeliveryOverviewGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Holds the order state that the tests read back directly through answer.
     */
    private val standIn = StandInServer()

    /**
     * Routes the app's requests to standIn.answer and keeps them in requests, which waitFor prints
     * on timeout.
     */
    private val server = LocalHttpsProxy(null, standIn::answer)

    @After
    fun stopServer() {
        // Drains queued main-thread work before the proxy is closed.
        ShadowLooper.idleMainLooper()
        server.close()
    }

    /** The overview as My OLX's delivery item of [type] opens it. */
    private fun openOverview(type: DeliveryMenuItemType): DeliveryOverviewActivity {
        // Sets a private user with id 1001 before the handler runs.
        UserNameManager(application).apply { setUserType("private"); setUserId("1001") }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The factory comes from the application's Hilt graph, so the handler is the app's own;
        // NoProfileScreen and the relaxed mock only fill the constructor.
        val handler = EntryPointAccessors.fromApplication(application, ClickHandlerProvider::class.java)
            .clickHandlerFactory.create(ProfileMenuClickHandler(NoProfileScreen, mockk(relaxed = true)))
        // The item asks for Poland delivery; because the host is a FragmentActivity, the started
        // intent is recorded by the host's shadow.
        handler.handleMenuClick(host, DeliveryMyOlxMenuContentItem(0, type, deliveryType = DeliveryType.Poland)) { }
        val intent = checkNotNull(shadowOf(host).nextStartedActivity)
        // Resolving through the package manager checks that the manifest routes the intent to the
        // overview, not just that some intent was sent.
        assertEquals(DeliveryOverviewActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        // The overview is built from the recorded intent, so the menu item type it carries decides
        // which tab opens first.
        return Robolectric.buildActivity(DeliveryOverviewActivity::class.java, intent).setup().get()
    }

    /**
     * Depth-first search that returns the first matching view, this view included.
     */
    private fun View.find(test: (View) -> Boolean): View? =
        if (test(this)) this else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(test) } }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Real time bounds the wait at 60 seconds; each pass idles the main looper so posted
        // results get delivered, then sleeps 20 ms.
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            // On timeout the failure message lists every request made so far.
            assertTrue("waiting for $what; requests ${server.requests}", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun `My OLX's sales item opens the overview on its sales, whose row opens the order's details`() {
        val activity = openOverview(DeliveryMenuItemType.DELIVERY_SALES)
        val pager = activity.binding.viewpager
        // Four tabs in this fixed order; the tab indexes 2 and 3 used below rely on it.
        assertEquals(listOf("Selling", "Buying", "Reports and returns", "Payout details"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
        assertEquals(0, pager.currentItem)

        val list = checkNotNull(activity.currentFragment).requireView().findViewById<RecyclerView>(R.id.transactionsRecycler)
        waitFor("the sales") { list.childCount > 0 }
        val row = list.getChildAt(0)
        // The server's first page holds two sales; only the first row is checked further.
        assertEquals(2, list.adapter!!.itemCount)
        // The next page is asked for below the oldest sale (09:30), not the newest, so no sale comes back twice.
        fun nextPage() = server.requests.firstOrNull { it.startsWith("GET /users/me/transactions/SALES?") && "page.timestamp" in it }
        waitFor("the next page") { nextPage() != null }
        // The page.timestamp value is URL-encoded.
        assertEquals("2026-12-10T09%3A30%3A00.000%2B01%3A00", nextPage()!!.substringAfter("page.timestamp="))
        assertEquals("Road bike", row.findViewById<TextView>(R.id.orderTitle).text.toString())

        // The click starts the details by action rather than by class, with the order id under
        // transaction_id_key.
        row.performClick()
        val details = checkNotNull(shadowOf(activity).nextStartedActivity)
        assertEquals("com.norravia.delivery.overview.details.open", details.action)
        assertEquals("o-501", details.getStringExtra("transaction_id_key"))
    }

    @Test
    fun `the reports and returns tab lists the claims on the orders that the account buys and sells`() {
        val activity = openOverview(DeliveryMenuItemType.DELIVERY_SALES)
        // Index 2 is the reports and returns tab.
        activity.binding.viewpager.currentItem = 2
        // Re-reads the current tab's texts on every call, giving an empty result while its view
        // does not exist.
        val shown = { activity.currentFragment?.view?.let(StartProgram::texts).orEmpty() }
        // the account's claim as the buyer of the data file's table, and the one on the bike that it sold
        waitFor("the claims") { "Oak dining table" in shown() }
        // The failure message shows every text that was found.
        assertTrue(shown().toString(), "Mountain bike for kids" in shown())
    }

    @Test
    fun `the buyer's item OK on a delivered purchase confirms it in its dialog, which the server accepts`() {
        val activity = openOverview(DeliveryMenuItemType.DELIVERY_PURCHASES)
        val fragment = checkNotNull(activity.currentFragment)
        // Finds the item OK button by id, skipping any copy that is not shown.
        val itemOk = { fragment.requireView().find { it.id == R.id.itemOkBtn && it.isShown } }
        waitFor("the delivered purchase's item OK") { itemOk() != null }
        itemOk()!!.performClick()
        // The confirmation dialog is a child fragment of the tab's fragment, so the child manager
        // is searched.
        waitFor("the confirmation dialog") { fragment.childFragmentManager.fragments.any { it is DeliveryConfirmationDialog && it.dialog?.isShowing == true } }
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<DeliveryConfirmationDialog>().single()
        (dialog.requireDialog().window!!.decorView.find { it is Button && it.text.toString() == "Ok" } as Button).performClick()
        // Reads the order straight from standIn, bypassing the proxy, so the check adds nothing to
        // requests.
        waitFor("the acceptance") { standIn.answer("GET", "/transactions/o-502", "").second.contains("\"SAFEDEAL_ACCEPTED_BY_BUYER\"") }
    }

    @Test
    fun `back on the payout details' first page closes the overview once its dialog is confirmed`() {
        val activity = openOverview(DeliveryMenuItemType.DELIVERY_SALES)
        // Index 3 is payout details, which is a KycDataFragment.
        activity.binding.viewpager.currentItem = 3
        ShadowLooper.idleMainLooper()
        val kyc = activity.currentFragment as KycDataFragment
        // Once backDialogParams are set, back shows a dialog instead of closing the overview; all
        // three entries here use the same cancel string.
        kyc.webViewViewModel.backDialogParams = Triple(UiR.string.dlv_cancel, UiR.string.dlv_cancel, UiR.string.dlv_cancel)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        // Confirming the dialog is what finishes the overview.
        ShadowDialog.getLatestDialog().findViewById<TextView>(UiR.id.confirmButton).performClick()
        assertTrue(activity.isFinishing)
    }

    /** The profile item's launcher: delivery items never use it. */
    private object NoProfileScreen : ActivityResultLauncher<Unit>() {
        /**
         * Starts nothing; the contract getter throws if it is ever read.
         */
        override fun launch(input: Unit, options: ActivityOptionsCompat?) = Unit
        override fun unregister() = Unit
        override val contract: ActivityResultContract<Unit, *>
            get() = error("not used")
    }
}
