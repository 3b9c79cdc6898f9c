package com.norravia.myads.impl.statistics

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.norravia.myads.impl.MyAdsActiveAdGraph
import com.norravia.myads.impl.statistics.ui.STATISTICS_CHART_TAG
import com.norravia.myads.impl.statistics.ui.STATISTICS_DAY_TAG
import com.norravia.myads.impl.statistics.ui.StatisticsActivity
import com.syletia.olx.monetization.presentation.promote.PromoteAdActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * An ad's statistics as My Ads opens them: the owner's actions bar of the ad 501 (as in PromoteAdGraphTest) opens
 * StatisticsActivity through its see-statistics action; the screen shows the ad's totals from My Ads' gateway and its
 * daily views and replies from the stand-in server (the data file's `ad_statistics`: the last days' counts, a day
 * older than the 30 days left out), and its promote button goes on to the paid features for the ad.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class StatisticsGraphTest : MyAdsActiveAdGraph() {

    private fun day(daysAgo: Int) =
        SimpleDateFormat("dd.MM", Locale.getDefault()).format(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo.toLong())))

    /** The count shown on the bar of the day [daysAgo] in the chart [chart]. */
    private fun assertBar(chart: String, daysAgo: Int, count: String) {
        compose.onAllNodes(
            hasText(count) and hasAnyAncestor(hasTestTag(STATISTICS_DAY_TAG + day(daysAgo))) and
                hasAnyAncestor(hasTestTag(STATISTICS_CHART_TAG + chart))
        ).fetchSemanticsNodes().let { assertEquals("$chart on ${day(daysAgo)}", 1, it.size) }
    }

    @Test
    fun `My Ads' statistics show the ad's daily views and replies from the server, and promote opens the paid features`() {
        val intent = myAds.open(compose, "GO_TO_STATS", "the statistics screen")
        assertEquals(StatisticsActivity::class.java.name, intent.component?.className)
        assertEquals(501, intent.getIntExtra("extra_ad_id", 0))

        val statistics = Robolectric.buildActivity(StatisticsActivity::class.java, intent).setup().get()
        myAds.waitFor("the statistics") { compose.onAllNodesWithText("Road bike, aluminium frame").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("10").assertExists()
        assertBar("Views", daysAgo = 0, count = "5")
        assertBar("Views", daysAgo = 1, count = "7")
        assertBar("Views", daysAgo = 2, count = "4")
        assertBar("Replies", daysAgo = 0, count = "2")
        assertBar("Replies", daysAgo = 2, count = "1")

        compose.onNodeWithText("Promote ad").performScrollTo().performClick()
        val promote = myAds.started(statistics, "the paid features")
        assertEquals(PromoteAdActivity::class.java.name, promote.component?.className)
        assertEquals(501, promote.getIntExtra("ad_id", 0))
        assertEquals(3, promote.getIntExtra("ad_category_id", 0))
    }
}
