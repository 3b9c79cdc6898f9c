package pl.velvolin.fragments.dialogs.progress

import core.analytics.tracking.event.EventParams
import core.analytics.tracking.event.setAdId

// Tags the tracking event with the removed ad's id.
internal class RemoveAdTaskPostExecuteEvent(private val task: RemoveAdDialogFragment.RemoveAdAsyncTask) :
        (EventParams) -> Unit {

    /**
     * Only the ad id is added; the event's other parameters are left as they are.
     */
    override fun invoke(event: EventParams) {
        event.setAdId(task.adId.toString())
    }
}
