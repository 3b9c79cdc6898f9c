/*
 * Keys for tracking event parameters; each constant carries its string form in value.
 */
package com.norravia.delivery.sectionflow.tracking

enum class TrackingParameter(val value: String) {
    AD_ID("ad_id"),
    TOUCH_POINT_BUTTON("touch_point_button"),
    SELECTED_PROVIDER("selected_provider"),
    DELIVERY_PAYMENT_TYPE("delivery_payment_type"),
    ERROR_TYPE("error_type"),
    FLOW_ID(""),
}
