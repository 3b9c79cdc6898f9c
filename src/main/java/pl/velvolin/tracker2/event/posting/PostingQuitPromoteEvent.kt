/*
 * Builds the "quit_posting_promote" event, which has no extra data and no edit variant.
 */
package pl.velvolin.tracker2.event.posting

import pl.velvolin.tracker2.base.BaseTrackerEvent

class PostingQuitPromoteEvent : BaseTrackerEvent(
    "quit_posting_promote"
)
