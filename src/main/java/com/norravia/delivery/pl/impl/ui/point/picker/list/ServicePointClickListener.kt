/*
 * Receives the NearByPoint of a service point row that was clicked.
 */
package com.norravia.delivery.pl.impl.ui.point.picker.list

interface ServicePointClickListener {
    fun onServicePointClick(point: NearByPoint)
}
