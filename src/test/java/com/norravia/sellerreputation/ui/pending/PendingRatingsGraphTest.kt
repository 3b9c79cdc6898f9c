package com.norravia.sellerreputation.ui.pending

import android.content.Intent
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.norravia.myolx.impl.domain.model.RatingsMenuItemType
import com.norravia.myolx.impl.domain.model.RatingsMyOlxMenuContentItem
import com.norravia.myolx.impl.ui.MyOlxViewModel
import com.norravia.myolx.impl.ui.content.ClickHandlerProvider
import com.norravia.myolx.impl.ui.handler.ProfileMenuClickHandler
import com.norravia.sellerreputation.badges.ui.BadgeAchievedActivity
import com.norravia.sellerreputation.ui.detail.RatingDetailsActivity
import com.norravia.sellerreputation.ui.placed.PlacedRatingsListActivity
import com.norravia.sellerreputation.ui.received.MyReceivedRatingsActivity
import com.norravia.testing.extensions.waitForText
import dagger.hilt.android.EntryPointAccessors
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * The ratings to give as the program opens them: My OLX's pending ratings item starts the list, whose view model and
 * repository come from the graph; the stand-in server answers the ratings service with its data file's pending
 * rating. A row's "Rate" opens the rate-seller screen for that rating. The received ratings item opens the user's
 * score and received ratings, which the server computes from its data file's ratings; the placed ratings item the
 * ratings the user gave, whose rows open their details.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class PendingRatingsGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /** Runs what the test left on the main looper (Compose's UI dispatcher posts its work once per process). */
    @After
    fun idle() {
        ShadowLooper.idleMainLooper()
    }

    /** The intent that My OLX's ratings item of [type] starts. */
    private fun clickRatingsItem(type: RatingsMenuItemType): Intent {
        val host = Robolectric.buildActivity(BadgeAchievedActivity::class.java).setup().get()
        val tracker = ViewModelProvider(host)[MyOlxViewModel::class.java].tracker
        val handler = EntryPointAccessors.fromApplication(application, ClickHandlerProvider::class.java)
            .clickHandlerFactory.create(ProfileMenuClickHandler(NoProfileScreen, tracker))
        val item = RatingsMyOlxMenuContentItem(title = 0, itemType = type, userId = "1234")
        handler.handleMenuClick(host, item) { }
        shadowOf(Looper.getMainLooper()).idle()
        return checkNotNull(shadowOf(application).nextStartedActivity)
    }


    @Test
    fun `the pending ratings item opens the list of sellers to rate, and a row's rate button opens that rating`() {
        val intent = clickRatingsItem(RatingsMenuItemType.PENDING_RATINGS)
        val resolved = application.packageManager.resolveActivity(intent, 0)
        assertEquals(PendingRatingsListActivity::class.java.name, resolved?.activityInfo?.name)

        val activity = Robolectric.buildActivity(PendingRatingsListActivity::class.java, intent).setup().get()
        compose.waitForText("Red bike")
        compose.waitForText("Sellers waiting for your rating: 1")
        compose.onNodeWithText("Anna").assertExists()
        compose.onNodeWithText("5 days left to rate").assertExists()

        compose.onNodeWithText("Rate").performClick()
        compose.waitForIdle()
        val rate = checkNotNull(shadowOf(activity).nextStartedActivityForResult).intent
        assertEquals("com.norravia.sellerreputation.ui.rate.RateSellerActivity.open", rate.action)
        assertEquals("r-1", rate.getStringExtra("ratingUUID"))
    }

    @Test
    fun `the received ratings item opens the user's score and the ratings buyers gave, from the ratings service`() {
        val intent = clickRatingsItem(RatingsMenuItemType.RECEIVED_RATINGS)
        val resolved = application.packageManager.resolveActivity(intent, 0)
        assertEquals(MyReceivedRatingsActivity::class.java.name, resolved?.activityInfo?.name)

        Robolectric.buildActivity(MyReceivedRatingsActivity::class.java, intent).setup()
        compose.waitForText("Blue lamp")
        compose.onNodeWithText("4.5 / 5").assertExists()
        compose.onNodeWithText("2 ratings").assertExists()
        compose.onNodeWithText("Marta").assertExists()
        compose.onNodeWithText("Oak bookshelf").assertExists()
    }

    @Test
    fun `the placed ratings item opens the ratings the user gave, and a row's show button opens that rating's details`() {
        val intent = clickRatingsItem(RatingsMenuItemType.PLACED_RATINGS)
        val resolved = application.packageManager.resolveActivity(intent, 0)
        assertEquals(PlacedRatingsListActivity::class.java.name, resolved?.activityInfo?.name)

        val activity = Robolectric.buildActivity(PlacedRatingsListActivity::class.java, intent).setup().get()
        compose.waitForText("Green armchair")
        compose.onNodeWithText("Sellers you rated: 1").assertExists()
        compose.onNodeWithText("Ola").assertExists()
        compose.onNodeWithText("Blue lamp").assertDoesNotExist()

        compose.onNodeWithText("Show").performClick()
        compose.waitForIdle()
        val details = checkNotNull(shadowOf(activity).nextStartedActivity)
        assertEquals(RatingDetailsActivity::class.java.name, details.component?.className)
    }

    /** The profile item's launcher: the ratings item never uses it. */
    private object NoProfileScreen : ActivityResultLauncher<Unit>() {
        override fun launch(input: Unit, options: ActivityOptionsCompat?) = Unit
        override fun unregister() = Unit
        override val contract: ActivityResultContract<Unit, *>
            get() = error("not used")
    }
}
