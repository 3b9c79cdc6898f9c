/*
 * Three graph tests share one LocalHttpsProxy, started once for the class, which passes every
 * request to a StandInServer given one bought package. The first test resolves
 * Actions.packagesOpen through the package manager and then follows the rebuy path: packages, then
 * paid categories for the package's packet, then the PayFragment inside PaidCategoriesActivity.
 * The second test places a ZonesFragment in the same container and calls its ViewModel directly.
 * The third uses MyAccountTab to reach paid categories from the account tab. waitFor and started
 * poll the main looper, so asynchronous server answers reach the UI before each assertion.
 */
package com.syletia.olx.monetization.presentation.packages

import android.app.Activity
import android.content.Intent
import android.widget.Button
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.delivery.returns.LocalHttpsProxy
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.domain.model.Zone
import com.syletia.olx.monetization.domain.model.ZoneType
import com.syletia.olx.monetization.presentation.categories.PaidCategoriesActivity
import com.syletia.olx.monetization.presentation.pricings.PayFragment
import com.syletia.olx.monetization.presentation.zones.SubZonesFragment
import com.syletia.olx.monetization.presentation.zones.ZonesFragment
import com.syletia.olx.monetization.presentation.zones.ZonesViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner
import pl.velvolin.start.MyAccountTab
import stubs.server.StandInServer

/**
 * My OLX's packages item (Actions.packagesOpen) opens the packages screen with the stand-in server's packages (given it:
 * one bought package with slots left, with its rebuy action); buying one again opens paid categories on its packet,
 * whose packages go on to the pay screen. The My account tab's "Buy a package" opens paid categories by its action. A zone
 * group on the zones screen opens its sub-zones with the ad id that the zones screen was given.
 */
// The JDK's TLS, whose trust store the stand-in server's proxy sets (Conscrypt's keeps its own)
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class PackagesGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        private lateinit var server: LocalHttpsProxy

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // One package with 3 of 5 slots left; its rebuy action's nnl_packet_id is the
            // packet_id the first test expects, and its category_paths text is what that test
            // waits for.
            val standIn = StandInServer(given = """{"packets": {"packages": [{"id": "pp_1", "content": {"name": "Package of 5 ads",
                "package_type": "business", "package_type_translated": "Business", "category_paths": "Sport and hobby > Bicycles",
                "categories": [{"id": 3, "label": "Sport and hobby", "categories": [{"id": 301, "label": "Bicycles"}]}], "root_category_id": "3",
                "expire_at": {"date": "10.01.2027", "time": "10:00"}, "days_left": 27, "ad_slots": {"total": 5, "left": 3}, "is_active": true,
                "is_expired": false, "is_used": false, "location_name": "Warszawa",
                "actions": {"rebuy": {"nnl_packet_id": "packet_goods", "mega_packet_id": null, "zone_id": null}}}}]}}""")
            // Each method, path and body the proxy receives is answered by the StandInServer, so
            // every test in the class sees the same given data.
            server = LocalHttpsProxy(null) { method, path, body -> standIn.answer(method, path, body) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    /**
     * Polls for up to 30 seconds. Each round runs the main looper's pending work and then sleeps
     * 20 ms so network threads can answer. On timeout the message lists server.requests, which
     * shows which calls were actually made.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; server saw ${server.requests}" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so each call captures the
     * next activity that from started and a second call cannot see the same intent again.
     */
    private fun started(from: Activity, what: String): Intent {
        var started: Intent? = null
        waitFor(what) { shadowOf(from).nextStartedActivity?.also { started = it } != null }
        // The loop exits only after started has been assigned, so this cannot be null.
        return started!!
    }

    @Test
    fun `the packages item shows the server's packages, and buying one again goes through paid categories to pay`() {
        val context = ApplicationProvider.getApplicationContext<TablicaApplication>()
        val open = Actions.packagesOpen(context)
        // Resolving through the package manager checks that the manifest routes the action, not
        // just that the intent names the class.
        val resolved = context.packageManager.resolveActivity(open, 0)
        assertEquals(PackagesActivity::class.java.name, resolved?.activityInfo?.name)

        val packages = Robolectric.buildActivity(PackagesActivity::class.java, open).setup().get()
        waitFor("the packages") { compose.onAllNodesWithText("Sport and hobby > Bicycles").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Buy again").performClick()
        val categories = started(packages, "paid categories")
        assertEquals(PaidCategoriesActivity::class.java.name, categories.component?.className)
        // This comes from the rebuy action in the given JSON, passed on unchanged.
        assertEquals("packet_goods", categories.getStringExtra("packet_id"))

        val paid = Robolectric.buildActivity(PaidCategoriesActivity::class.java, categories).setup().get()
        val choose = { paid.findViewById<Button>(R.id.chooseCta) }
        // The lambda looks the view up again on every poll, because chooseCta may not exist until
        // the packet's packages load.
        waitFor("the packet's packages") { choose()?.isShown == true }
        choose().performClick()
        // Here the pay screen replaces the content fragment inside PaidCategoriesActivity instead
        // of starting a new activity.
        val pay = { paid.supportFragmentManager.findFragmentById(R.id.content) as? PayFragment }
        waitFor("the pay screen") { pay() != null }
        assertEquals(1, (pay()!!.requireArguments().get("product_ids") as List<*>).size)
    }

    @Test
    fun `a zone group picked on the zones screen opens its sub-zones with the screen's ad id`() {
        val context = ApplicationProvider.getApplicationContext<TablicaApplication>()
        val paid = Robolectric.buildActivity(PaidCategoriesActivity::class.java, Intent(context, PaidCategoriesActivity::class.java)).setup().get()
        val zones = ZonesFragment.newInstance("packet_goods", adId = 7)
        // commitNow attaches the fragment synchronously; ViewModelProvider(zones) below throws on
        // a fragment that is not yet attached.
        paid.supportFragmentManager.beginTransaction().replace(R.id.content, zones).commitNow()
        val warsaw = Zone(label = "Warszawa", id = "z_1", type = ZoneType.WHOLE_REGION)
        // A group zone with a null id, UNKNOWN type and one child is selected directly on the
        // ViewModel instead of by a click; a group with child zones should switch the container to
        // SubZonesFragment.
        ViewModelProvider(zones)[ZonesViewModel::class.java]
            .onZoneSelected(Zone(label = "Mazowieckie", id = null, type = ZoneType.UNKNOWN, zones = listOf(warsaw)))
        val subZones = { paid.supportFragmentManager.findFragmentById(R.id.content) as? SubZonesFragment }
        waitFor("the sub-zones") { subZones() != null }
        // 7 is the adId given to ZonesFragment.newInstance, so this proves the id is carried into
        // the sub-zones' arguments.
        assertEquals(7, subZones()!!.requireArguments().get("ad_id"))
    }

    @Test
    fun `the My account tab's buy a package opens the paid categories with the server's categories`() {
        val tab = MyAccountTab(compose)
        val main = tab.openSignedIn()
        val intent = tab.started(main, "the paid categories' intent") { compose.onNodeWithText("Buy a package").performClick() }
        val context = ApplicationProvider.getApplicationContext<TablicaApplication>()
        // As in the first test, the intent from the tab is resolved through the manifest before
        // the helper starts it.
        assertEquals(PaidCategoriesActivity::class.java.name, context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val paid = tab.start(intent)
        tab.waitFor("the server's paid categories") { tab.shows(paid, "Sport and hobby") }
    }
}
