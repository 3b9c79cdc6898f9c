package com.norravia.listing.userads

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.listing.favorites.activities.FavoritesLoginActivity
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
 * A seller's page as the program opens it (`Actions.userAdsOpen`, from the user profile or a saved seller): the
 * seller's profile and ads from the stand-in server; saving the seller while signed out keeps the saved search on the
 * server and asks to log in, and a second tap removes it. An unknown seller shows the error with its retry.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class UserAdsGraphTest {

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

    private fun open(userId: String) {
        val intent = Actions.userAdsOpen(application, userId, null)
        assertEquals(UserAdsActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        Robolectric.buildActivity(UserAdsActivity::class.java, intent).setup()
    }

    @Test
    fun `a seller's page shows the seller's ads, and saving the seller while signed out asks to log in`() {
        open("2002")
        compose.waitForText("Road bike, aluminium frame")
        compose.waitForText("Oak dining table")
        assertEquals(0, compose.onAllNodes(hasText("Phone with a cracked screen")).fetchSemanticsNodes().size)

        while (shadowOf(application).nextStartedActivity != null) Unit
        compose.onNodeWithText("Mark as favourite").performClick()
        compose.waitForText("Seller saved to favourites")
        assertEquals(FavoritesLoginActivity::class.java.name, shadowOf(application).nextStartedActivity?.component?.className)

        compose.onNodeWithText("Mark as favourite").performClick()
        compose.waitForText("Seller removed from favourites")
    }

    @Test
    fun `an unknown seller's page shows the error`() {
        open("9999")
        compose.waitForText("Try again")
    }
}
