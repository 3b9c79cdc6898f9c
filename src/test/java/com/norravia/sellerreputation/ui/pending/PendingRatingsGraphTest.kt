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
 * rating. A row's "Rate" opens the rate-seller screen for that rating.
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

    /** The intent that My OLX's pending ratings item starts. */
    private fun clickPendingRatings(): Intent {
        val host = Robolectric.buildActivity(BadgeAchievedActivity::class.java).setup().get()
        val tracker = ViewModelProvider(host)[MyOlxViewModel::class.java].tracker
        val handler = EntryPointAccessors.fromApplication(application, ClickHandlerProvider::class.java)
            .clickHandlerFactory.create(ProfileMenuClickHandler(NoProfileScreen, tracker))
        val item = RatingsMyOlxMenuContentItem(title = 0, itemType = RatingsMenuItemType.PENDING_RATINGS, userId = "1234")
        handler.handleMenuClick(host, item) { }
        shadowOf(Looper.getMainLooper()).idle()
        return checkNotNull(shadowOf(application).nextStartedActivity)
    }


    @Test
    fun `the pending ratings item opens the list of sellers to rate, and a row's rate button opens that rating`() {
        val intent = clickPendingRatings()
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

    /** The profile item's launcher: the ratings item never uses it. */
    private object NoProfileScreen : ActivityResultLauncher<Unit>() {
        override fun launch(input: Unit, options: ActivityOptionsCompat?) = Unit
        override fun unregister() = Unit
        override val contract: ActivityResultContract<Unit, *>
            get() = error("not used")
    }
}
