/*
 * Holds property-key strings as compile-time constants, visible only within this module.
 */
package com.norravia.delivery.returns.tracking

internal object TrackingProperty {
    const val AD_ID = "ad_id"
    const val SELLER_ID = "seller_id"
    const val TOUCH_POINT_PAGE = "touch_point_page"
}
