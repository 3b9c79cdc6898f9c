package pl.velvolin.tracker2.extensions.impl

import com.norravia.common.tracker.TouchPointTrackerData
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the page of the last page view (set through setCurrentTouchPointPage) and the last
 * touch point button written, so the next event can report where the user came from. A touch
 * point the event set itself is kept: the previous one is copied only where none is set.
 */
@Singleton
class TouchPointTrackerDataImpl @Inject constructor() : TouchPointTrackerData {
    private var currentTouchPointPage: String? = null
    private var lastTouchPointButton: String? = null

    override fun TrackerData.previousTouchPointPage() {
        if (!hasTouchPointPage()) extraData(KEY_TOUCH_POINT_PAGE, currentTouchPointPage)
    }

    override fun TrackerData.previousTouchPointButton() {
        if (!hasTouchPointButton()) extraData(KEY_TOUCH_POINT_BUTTON, lastTouchPointButton)
    }

    override fun TrackerData.hasTouchPointPage(): Boolean = data.containsKey(KEY_TOUCH_POINT_PAGE)

    override fun TrackerData.hasTouchPointButton(): Boolean = data.containsKey(KEY_TOUCH_POINT_BUTTON)

    override fun TrackerData.touchPointPage(touchPointPage: String?) {
        extraData(KEY_TOUCH_POINT_PAGE, touchPointPage)
    }

    override fun TrackerData.touchPointButton(touchPointButton: String?) {
        lastTouchPointButton = touchPointButton
        extraData(KEY_TOUCH_POINT_BUTTON, touchPointButton)
    }

    override fun setCurrentTouchPointPage(touchPointPage: String?) {
        currentTouchPointPage = touchPointPage
    }

    private companion object {
        const val KEY_TOUCH_POINT_PAGE = "touch_point_page"
        const val KEY_TOUCH_POINT_BUTTON = "touch_point_button"
    }
}
