package com.norravia.myads.impl.bulk.actions.ui

import androidx.compose.ui.test.onAllNodesWithText
import com.norravia.apprating.AppRatingActivity
import com.norravia.myads.impl.MyAdListType
import com.norravia.myads.impl.MyAdsActiveAdGraph
import com.norravia.myads.impl.bulk.actions.BulkActionsDestination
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
 * The bulk actions' screen as My Ads' bulk sheet starts it, on its history: the account's bulk actions of the
 * stand-in server (the data file's `bulk_actions`, one extension with an ad not changed).
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class BulkActionsGraphTest : MyAdsActiveAdGraph() {

    @Test
    fun `the bulk actions open on their start screen, the history of changes`() {
        val sheetHost = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        BulkActionsActivity.startActivity(sheetHost, BulkActionsDestination.History, MyAdListType.Active)
        val intent = shadowOf(sheetHost).nextStartedActivity
        assertEquals(BulkActionsActivity::class.java.name, intent.component?.className)

        Robolectric.buildActivity(BulkActionsActivity::class.java, intent).setup()
        myAds.waitFor("the history") { compose.onAllNodesWithText("Not changed: 1").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText("History of changes").fetchSemanticsNodes().isNotEmpty())
    }
}
