/*
 * Display-ready fields for one service point; the operator label and opening hours text are never
 * null.
 */
package com.norravia.delivery.pointpicker.ui.detail

import com.norravia.delivery.pointpicker.pub.ServicePointUnified

data class ServicePointDetailsData(
    val operator: String,
    val address: ServicePointUnified.Address?,
    val description: String?,
    val open24by7: Boolean?,
    val openingHoursFormatted: String
)
