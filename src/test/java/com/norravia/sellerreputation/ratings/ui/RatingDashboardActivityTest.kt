package com.norravia.sellerreputation.ratings.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.norravia.myolx.impl.domain.model.RatingsMenuItemType
import com.norravia.myolx.impl.domain.model.RatingsMyOlxMenuContentItem
import com.norravia.myolx.impl.ui.MyOlxViewModel
import com.norravia.myolx.impl.ui.content.ClickHandlerProvider
import com.norravia.myolx.impl.ui.handler.ProfileMenuClickHandler
import com.norravia.sellerreputation.R
import com.norravia.sellerreputation.badges.ui.BadgeAchievedActivity
import com.norravia.sellerreputation.ratings.ImproveRatingActivity
import dagger.hilt.android.EntryPointAccessors
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The old rating's dashboard as the program opens it: My OLX's ratings item (its click handlers from
 * the application's graph, RatingController included) starts it for the user, and the screen, its
 * fragment and view model come from the graph. No server answers here, so the rating's fetch fails.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class RatingDashboardActivityTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /** The intent that My OLX's "received ratings" (old rating) item starts, and the events it tracked. */
    private fun clickOldReceivedRatings(userId: String): Pair<Intent, List<String>> {
        val host = Robolectric.buildActivity(BadgeAchievedActivity::class.java).setup().get()
        val tracker = ViewModelProvider(host)[MyOlxViewModel::class.java].tracker
        val tracked = java.util.concurrent.CopyOnWriteArrayList<String>()
        tracker.registerListener { tracked += it.actionName }
        val handler = EntryPointAccessors.fromApplication(application, ClickHandlerProvider::class.java)
            .clickHandlerFactory.create(ProfileMenuClickHandler(NoProfileScreen, tracker))
        val item = RatingsMyOlxMenuContentItem(title = 0, itemType = RatingsMenuItemType.OLD_RECEIVED_RATINGS, userId = userId)
        handler.handleMenuClick(host, item) { }
        // The tracker sends from the main looper (after its delegate, on a thread of its own) to its listeners.
        repeat(200) {
            if (tracked.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
        return checkNotNull(shadowOf(application).nextStartedActivity) to tracked
    }

    @Test
    fun `the ratings item opens the user's dashboard, which shows the load error with a retry when the rating fails`() {
        val (intent, tracked) = clickOldReceivedRatings("1234")
        assertEquals(RatingDashboardActivity::class.java.name, intent.component?.className)
        assertEquals("1234", intent.getStringExtra("user_id"))
        assertTrue("my_olx_ratings_click" in tracked)

        val activity = Robolectric.buildActivity(RatingDashboardActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as RatingDashboardFragment
        repeat(200) {
            if (fragment.viewModel.uiState.value == RatingDashboardViewState.Error) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RatingDashboardViewState.Error, fragment.viewModel.uiState.value)
        val root = fragment.requireView()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.refreshBtn).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.contentRecyclerView).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.emptyView).visibility)
    }

    @Test
    fun `the ratings help screen answers its questions and, its help pages' fetch failing with no server, reads more on the bundled page`() {
        val activity = Robolectric.buildActivity(ImproveRatingActivity::class.java).setup().get()
        val answer = activity.findViewById<TextView>(R.id.tvAns1).text.toString()
        assertEquals(application.getString(com.norravia.ui.R.string.myolx_faq_how_do_ratings_work_p1), answer)

        activity.findViewById<View>(R.id.txt_read_more).performClick()
        // The stored help pages (none: the start's fetch of them fails) are read on the data store's thread, in its own time.
        var page: Intent? = null
        val end = System.currentTimeMillis() + 30_000
        while (page == null) {
            check(System.currentTimeMillis() < end) { "timed out waiting for the read-more page" }
            shadowOf(Looper.getMainLooper()).idle()
            page = shadowOf(application).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
            Thread.sleep(20)
        }
        val url = checkNotNull(page).data.toString()
        assertEquals(application.getString(com.norravia.ui.R.string.srt_feedback_help_url), url)
    }

    /** The profile item's launcher: the ratings item never uses it. */
    private object NoProfileScreen : ActivityResultLauncher<Unit>() {
        override fun launch(input: Unit, options: ActivityOptionsCompat?) = Unit
        override fun unregister() = Unit
        override val contract: ActivityResultContract<Unit, *>
            get() = error("not used")
    }
}
