package shared.platform.core.ui.extensions.widgets.tracking

import com.norravia.common.tracker.TrackerData

/**
 * Adds one parameter to the event's data under the given key.
 */
fun TrackerData.addParameter(key: String, value: Any?) {
    data[key] = value
}
