/*
 * String values for the touch-point button field, chosen per part match by
 * TrackingUtils.geTrackingAction.
 */
package com.norravia.cyrolia.impl.tracker

internal object TouchPointButtonOptions {
    const val SUGGESTED = "suggested"
    const val NO_RESULTS = "no_results"
    const val UNKNOWN = "unknown"
    const val DIFFERENT = "different"
    const val SYSTEM_ERROR = "system_error"
}
