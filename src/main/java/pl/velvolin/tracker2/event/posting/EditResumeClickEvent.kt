/*
 * Builds the "editing_resume" event with no extra data and no isEdit renaming.
 */
package pl.velvolin.tracker2.event.posting

import pl.velvolin.tracker2.base.BaseTrackerEvent

class EditResumeClickEvent : BaseTrackerEvent("editing_resume") {
}
