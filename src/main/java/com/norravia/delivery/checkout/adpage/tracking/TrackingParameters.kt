/*
 * Keys of the parameter map sent with every ad page event.
 */
package com.norravia.delivery.checkout.adpage.tracking

internal const val PlatformType = "platformtype"
internal const val TouchpointId = "touch_point_page"
internal const val T = "t"
internal const val ServiceFee = "service_fee"
