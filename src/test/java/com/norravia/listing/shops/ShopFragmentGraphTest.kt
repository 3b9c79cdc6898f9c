package com.norravia.listing.shops

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norravia.apprating.AppRatingActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * The view-based shop screen (`ShopFragment`, in an AppCompat activity of the graph, as its code expects): the shop's
 * header from its profile (`shop/?owner_id=`), and its about and contact tabs (`ShopAboutFragment`, `ContactFragment`,
 * which share its view model), from the stand-in server.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class ShopFragmentGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @Before
    fun online() {
        val connectivity = application.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitForTexts(root: View, vararg wanted: String) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !texts(root).containsAll(wanted.toList())) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertTrue("${wanted.toList()} in ${texts(root)}", texts(root).containsAll(wanted.toList()))
    }

    @Test
    fun `the shop screen shows the shop's header, its about us and its contact`() {
        val activity = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        val fragment = ShopFragment.newInstance("3001", null, ShopDetailsTabType.ABOUT)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val root = fragment.requireView()
        // the header, the tabs that the profile adds (no ratings tab without the seller's UUID), the call button
        waitForTexts(root, "Beep Taxi", "All ads", "About us", "Contact", "Call")
        // the about and contact tabs, kept beside the shown one
        waitForTexts(root, "About Beep Taxi", "Rides across Warsaw and Krakow.", "+48 500 600 700", "Prosta 5", "00-838 Warsaw")
    }
}
