/*
 * Holds one day's formatted name and hours text for grouping.
 */
package com.norravia.delivery.rebuild.geolocation

internal data class OpenTime(val day: String, val time: String)
