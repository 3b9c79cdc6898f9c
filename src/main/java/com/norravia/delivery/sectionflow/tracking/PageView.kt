/*
 * Page-view event types; TrackingHelper remembers the last page view tracked and uses it to label
 * later clicks.
 */
package com.norravia.delivery.sectionflow.tracking

import com.norravia.delivery.sectionflow.TrackingEventType

enum class PageView : TrackingEventType.PageViewType {
    INPUT,
    LOAD_ERROR,
    UNAVAILABLE_AD_ERROR,
    SUMMARY,
    PAYMENT,
    SUCCESS,
}
