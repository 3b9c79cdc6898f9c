/*
 * Screen state; starts as loading, with no data, no point and no error.
 */
package com.norravia.delivery.pointpicker.ui.detail

import com.norravia.delivery.pointpicker.pub.ServicePointUnified

data class ServicePointDetailsState(
    val data: ServicePointDetailsData? = null,
    val point: ServicePointUnified? = null,
    val error: Boolean = false,
    val loading: Boolean = true
)
