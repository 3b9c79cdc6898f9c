/*
 * Builds the "editing_success" event and attaches the posting result, which may be null, at
 * construction.
 */
package pl.velvolin.tracker2.event.posting

import pl.velvolin.data.PostingResult
import pl.velvolin.tracker2.base.BaseTrackerEvent

class EditingSuccessEvent(postingResult: PostingResult?) :
    BaseTrackerEvent("editing_success") {
    init {
        withPostingResult(postingResult)
    }
}
