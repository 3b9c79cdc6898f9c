/*
 * Display-ready row data for one point in the nearby list.
 */
package com.norravia.delivery.returns.point.picker.list

data class ReturnsNearByPoint(
    val id: String,
    val address: String,
    val distance: Float,
    val openingHours: String,
)
