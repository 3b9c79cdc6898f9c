/*
 * The owner's actions bar is assembled by hand inside an AdPageHost fragment on a plain host
 * activity. The test then drives it through compose semantics and uses myAds.waitFor to poll until
 * each step's UI appears. The dialog's ViewModel is taken from the dialog fragment itself, so the
 * test reads the reposting state directly instead of only what the screen shows.
 */
package com.norravia.myads.impl.actions.reposting

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.norravia.apprating.AppRatingActivity
import com.norravia.myads.impl.MyAdsActiveAdGraph
import com.norravia.myads.impl.MyAdsWidgetsProviderImpl
import com.syletia.olx.monetization.presentation.MyAdsOwnerActions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * Automatic reposting from the owner's actions bar of the ad 501 (hosted as in OwnerActionsGraphTest): its reposting
 * action opens the reposting dialog, whose "how does it work" opens the introduction, and its switch turns reposting
 * on at My Ads' gateway (the stand-in server's AdReposting), after which the dialog closes.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class RepostingGraphTest : MyAdsActiveAdGraph() {

    /**
     * True once any node shows exactly this text; fetchSemanticsNodes returns an empty list on no
     * match instead of failing.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun `the reposting action explains reposting and turns it on at the gateway`() {
        val host: FragmentActivity = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        // The arguments give the page the ad 501 as ACTIVE, matching what the companion's myAds
        // was set up with.
        val page = MyAdsOwnerActions.AdPageHost().apply { arguments = bundleOf("adId" to "501", "adStatus" to "ACTIVE") }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val ownerActions = MyAdsWidgetsProviderImpl().provideOwnerActionsFragment(null)
        // commitNow on both transactions attaches the fragments synchronously, so the wait and the
        // tag lookup below find them in place.
        page.childFragmentManager.beginTransaction().replace(page.containerId, ownerActions).commitNow()
        myAds.waitFor("the owner's actions") { compose.onAllNodesWithTag("REPOSTING_ENABLE").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithTag("REPOSTING_ENABLE").performClick()
        myAds.waitFor("the reposting dialog") { shows("Turn on automatic reposting?") }
        // The dialog is looked up by tag in the owner-actions fragment's child manager, so it has
        // to be shown through that manager.
        val dialog = ownerActions.childFragmentManager.findFragmentByTag("RepostingDialogFragment") as RepostingDialogFragment
        // With the dialog as ViewModelStoreOwner, the provider returns the same RepostingViewModel
        // instance the dialog uses.
        val viewModel = ViewModelProvider(dialog)[RepostingViewModel::class.java]

        compose.onNodeWithText("How does it work?").performClick()
        myAds.waitFor("the introduction") { shows("Turn on automatic reposting") }

        compose.onNode(isToggleable()).performClick()
        // The wait ends on any state other than Loading and Loaded, failures included. The
        // assertEquals that follows then tells Success apart from the rest.
        myAds.waitFor("reposting turned on") { viewModel.repostingState.value != RepostingState.Loading && viewModel.repostingState.value != RepostingState.Loaded }
        assertEquals(RepostingState.Success, viewModel.repostingState.value)
        // isAdded turns false once the dialog fragment has been removed from its manager.
        myAds.waitFor("the dialog to close") { !dialog.isAdded }
    }
}
