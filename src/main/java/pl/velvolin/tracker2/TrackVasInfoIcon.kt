/*
 * Fills a TrackerData for a tap on the VAS info icon with the previous touch points, option and
 * flow.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import pl.velvolin.tracker2.extensions.vasFlow
import pl.velvolin.tracker2.extensions.vasOption

internal fun TrackerData.trackVasInfoIcon(vasOption: String, vasFlow: String) {
    previousTouchPointButton()
    previousTouchPointPage()
    vasOption(vasOption)
    vasFlow(vasFlow)
}
