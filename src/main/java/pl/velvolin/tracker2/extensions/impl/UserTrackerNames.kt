/*
 * Holds the string keys and fixed values that the user tracker extensions write into tracking
 * events. These strings are what the tracker receives, so renaming a constant changes nothing
 * outside the code, but changing its value changes the reported field or value.
 */
package pl.velvolin.tracker2.extensions.impl

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
internal object UserTrackerNames {
    const val KEY_TRADING_TYPE = "user_trading_type"

    const val KEY_USER_ID = "user_id"
    const val KEY_SELLER_ID = "seller_id"
    const val KEY_SELLER_TYPE = "seller_type"

    const val KEY_GPS_APPROVAL = "gps_approval"
    const val KEY_LAT_LON = "lat_lon"

    const val KEY_AD_POSTER_TYPE = "poster_type"
    const val KEY_USER_STATUS = "user_status"
    const val KEY_BUSINESS_STATUS = "business_status"
    const val KEY_TRAFFIC_SOURCE = "traffic_source"
    const val KEY_UTM_SOURCE = "utm_source"

    const val BUSINESS_STATUS_PRIVATE = "private"
    const val BUSINESS_STATUS_BUSINESS = "business"

    const val LOGIN_CIAM = "logged_ciam"
    const val LOGIN_UNLOGGED = "unlogged"
    const val TRAFFIC_SOURCE_DIRECT = "direct"
}
