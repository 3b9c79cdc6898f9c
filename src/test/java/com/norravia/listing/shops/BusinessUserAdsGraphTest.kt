package com.norravia.listing.shops

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.testing.extensions.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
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
 * A business seller's shop as the program opens it (`Actions.businessUserAdsOpen`, from a saved business seller or
 * the user profile): the shop's header from its profile and its ads, from the stand-in server.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class BusinessUserAdsGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /** The device is online (Robolectric's network has no internet capability), as the favourites' managers check. */
    @Before
    fun online() {
        val connectivity = application.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun idle() = ShadowLooper.idleMainLooper()

    @Test
    fun `a business seller's shop shows its header and its ads`() {
        val intent = Actions.businessUserAdsOpen(application, "3001", null)
        assertEquals(BusinessUserAdsActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        Robolectric.buildActivity(BusinessUserAdsActivity::class.java, intent).setup()

        compose.waitForText("Beep Taxi")
        compose.waitForText("Taxi driver")
        compose.waitForText("Warehouse worker")
    }
}
