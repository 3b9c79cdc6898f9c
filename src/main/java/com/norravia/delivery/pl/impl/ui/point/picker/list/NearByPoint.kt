/*
 * Display-ready values for one row in the nearby service point list.
 */
package com.norravia.delivery.pl.impl.ui.point.picker.list

data class NearByPoint(
    val id: String,
    val label: String,
    val address: String,
    val distance: Float,
    val openingHours: String
)
