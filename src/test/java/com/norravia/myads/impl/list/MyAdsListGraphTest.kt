package com.norravia.myads.impl.list

import android.app.Application
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.myads.impl.MyAdsActiveAdGraph
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * My Ads' list as My OLX opens it (`Actions.myAdsOpen` with the active tab): the screen that the manifest gives the
 * action shows the account's active ads of the stand-in server (the data file's 504).
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class MyAdsListGraphTest : MyAdsActiveAdGraph() {

    @Test
    fun `My Ads opens from its action with the account's ads of the tab`() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val intent = Actions.myAdsOpen(application, "active")
        val screen = application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        assertEquals(MyAdsListActivity::class.java.name, screen)

        Robolectric.buildActivity(MyAdsListActivity::class.java, intent.setClassName(application, screen!!)).setup()
        myAds.waitFor("the account's ads") {
            compose.onAllNodesWithText("Mountain bike for kids").fetchSemanticsNodes().isNotEmpty()
        }
    }
}
