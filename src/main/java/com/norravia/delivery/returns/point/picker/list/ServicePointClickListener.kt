/*
 * Single-method callback that the fragment passes to its list adapter.
 */
package com.norravia.delivery.returns.point.picker.list

interface ServicePointClickListener {

    fun onServicePointClick(point: ReturnsNearByPoint)
}
