package com.norravia.myads.impl.moderation

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import com.norravia.apprating.AppRatingActivity
import com.norravia.myads.impl.MyAdsActiveAdGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * Why a moderated ad was rejected, as My Ads' list opens it (the list is out of the build: the test shows the sheet
 * from an activity of the graph with the list's arguments): the reason comes from the stand-in server (the data
 * file's `moderation_reasons`), and edit opens posting's editor for the moderated ad; an ad without a reason shows
 * the load error, which closes.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class ModerationReasonGraphTest : MyAdsActiveAdGraph() {

    private fun showSheet(adId: Int, editable: Boolean): Pair<FragmentActivity, ModerationReasonBottomSheetFragment> {
        val host: FragmentActivity = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        val sheet = ModerationReasonBottomSheetFragment.newInstance(adId, editable)
        sheet.show(host.supportFragmentManager, "moderation")
        host.supportFragmentManager.executePendingTransactions()
        return host to sheet
    }

    @Test
    fun `a moderated ad's reason comes from the server, and edit opens posting's editor for it`() {
        val (host, sheet) = showSheet(502, editable = true)
        myAds.waitFor("the reason") {
            compose.onAllNodesWithText("The photos show a different item than the one in the title.").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithTag(ModerationReasonTestTags.EDIT_BUTTON).performClick()
        val editor = myAds.started(host, "the editor")
        assertEquals("pl.velvolin.activities.PostAdActivity.open", editor.action)
        assertEquals(502, editor.getIntExtra("adId", 0))
        assertTrue(editor.getBooleanExtra("isOpenedFromModeratedAds", false))
        myAds.waitFor("the sheet to close") { !sheet.isAdded }
    }

    @Test
    fun `an ad without a reason shows the load error, and close dismisses the sheet`() {
        val (_, sheet) = showSheet(503, editable = false)
        myAds.waitFor("the error") { compose.onAllNodesWithText("The reason could not be loaded").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Reload").assertExists()
        compose.onNodeWithTag(ModerationReasonTestTags.CLOSE).performClick()
        myAds.waitFor("the sheet to close") { !sheet.isAdded }
    }
}
