/*
 * Maps each picker tab to its pager page number and to a lowercase name, for example "list" and
 * "map".
 */
package com.norravia.delivery.rebuild.geolocation.ui

enum class PointPickerTab(val index: Int) {
    List(0),
    Map(1);

    val tabName = name.lowercase()
}
