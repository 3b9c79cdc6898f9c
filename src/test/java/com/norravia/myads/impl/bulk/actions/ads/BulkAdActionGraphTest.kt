/*
 * Each ViewModel comes from a plain host activity whose intent carries the extras that model
 * reads. The test selects and submits on the bulk action model, takes the id from its
 * SubmitSuccess event, and hands that id to a second activity for the status model. Every step
 * waits through myAds.waitFor, polling the models' state values.
 */
package com.norravia.myads.impl.bulk.actions.ads

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.norravia.apprating.AppRatingActivity
import com.norravia.myads.impl.MyAdsActiveAdGraph
import com.norravia.myads.impl.bulk.actions.status.BulkAdActionCompletedState
import com.norravia.myads.impl.bulk.actions.status.BulkAdActionStatusState
import com.norravia.myads.impl.bulk.actions.status.BulkAdActionStatusViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * A bulk ad action from the graph: the account's active ads of the stand-in server (the data file's 504) are listed
 * unselected with the submit off; selecting one turns it on, and the submit starts a bulk action on the server
 * whose status then counts that ad as done.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class BulkAdActionGraphTest : MyAdsActiveAdGraph() {

    /**
     * reified T lets the provider look the model up by class. Each call builds a new activity, so
     * each model is created with its own intent.
     */
    private inline fun <reified T : androidx.lifecycle.ViewModel> viewModel(intent: Intent): T {
        val activity = Robolectric.buildActivity(AppRatingActivity::class.java, intent).setup().get()
        return ViewModelProvider(activity)[T::class.java]
    }

    @Test
    fun `selected ads are sent as a bulk action that the server carries out`() {
        // The "extend" action is what the bulk list model is opened with here.
        val model = viewModel<BulkAdActionViewModel>(Intent().putExtra("bulk_ad_action", "extend"))
        // The ads load asynchronously, so the test waits for a Success state before reading them.
        myAds.waitFor("the ads") { model.state.value is BulkAdActionState.Success }
        // loadedAds is keyed by ad id, and only the ad 504 is active for this account.
        assertEquals(setOf(504), model.loadedAds.keys)
        // With no ad selected, the submit stays disabled.
        assertFalse(model.submitState.value.enabled)

        model.onSelectAdClicked(504)
        assertTrue(model.submitState.value.enabled)
        val events = mutableListOf<BulkAdActionEvent>()
        // The collector is launched before onSubmit so that the SubmitSuccess event cannot be
        // emitted before anyone listens. It runs in viewModelScope and so ends with the model.
        model.viewModelScope.launch { model.eventsFlow.collect { events += it } }
        model.onSubmit()
        myAds.waitFor("the submit") { events.isNotEmpty() }
        // single() also fails if the submit emitted more than one event.
        val id = (events.single() as BulkAdActionEvent.SubmitSuccess).id

        val status = viewModel<BulkAdActionStatusViewModel>(Intent().putExtra("status_id", id).putExtra("is_manage_delivery", false))
        myAds.waitFor("the status") { status.state.value is BulkAdActionStatusState.Completed }
        // Success(1) is the completed state counting the one selected ad as done.
        assertEquals(BulkAdActionCompletedState.Success(1), (status.state.value as BulkAdActionStatusState.Completed).completedState)
    }
}
