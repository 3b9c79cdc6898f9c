package com.norravia.myads.impl.bulk.actions.status

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.norravia.apprating.AppRatingActivity
import com.norravia.myads.impl.MyAdsActiveAdGraph
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * A bulk action's status from the graph, as the status screen follows it: the stand-in server's counts of the data
 * file's `bulk-1` (one ad updated, one failed) give a partial success that leads to its error list; an action that
 * the server doesn't know ends in the error state.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class BulkAdActionStatusGraphTest : MyAdsActiveAdGraph() {

    private fun status(id: String): BulkAdActionStatusViewModel {
        val intent = Intent().putExtra("status_id", id).putExtra("is_manage_delivery", false)
        val activity = Robolectric.buildActivity(AppRatingActivity::class.java, intent).setup().get()
        return ViewModelProvider(activity)[BulkAdActionStatusViewModel::class.java]
    }

    @Test
    fun `a finished action with failures is a partial success leading to its errors, an unknown one an error`() {
        val finished = status("bulk-1")
        myAds.waitFor("the status") { finished.state.value is BulkAdActionStatusState.Completed }
        assertEquals(
            BulkAdActionStatusState.Completed(BulkAdActionCompletedState.PartialSuccess(false, "bulk-1", 1, 1, null), false),
            finished.state.value,
        )

        val unknown = status("bulk-9")
        myAds.waitFor("the error") { unknown.state.value is BulkAdActionStatusState.Error }
    }
}
