/*
 * Whether a TrackerEvent records an event or a page view.
 */
package com.norravia.common.tracker

enum class TrackerEventType {
    EVENT,
    PAGEVIEW,
}
