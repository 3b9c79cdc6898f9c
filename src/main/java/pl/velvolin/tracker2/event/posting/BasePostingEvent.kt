/*
 * Posting events share this base; when isEdit is true, every "posting_" in the action name becomes
 * "editing_", so "posting_title_click" turns into "editing_title_click".
 */
package pl.velvolin.tracker2.event.posting

import pl.velvolin.tracker2.base.BaseTrackerEvent

open class BasePostingEvent(actionName: String, isEdit: Boolean) : BaseTrackerEvent(
    if (isEdit) actionName.replace("posting_", "editing_") else actionName
) {
}
