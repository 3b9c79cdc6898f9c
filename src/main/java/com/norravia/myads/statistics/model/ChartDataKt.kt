/*
 * Turns a serialized chart response into a parcelable chart point by parsing its text date as
 * yyyy-MM-dd.
 */
@file:JvmName("ChartDataKt")

package com.norravia.myads.statistics.model

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Throws(ParseException::class)
fun ChartDataResponse.mapToModel(): ChartData {
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    // A null date becomes the epoch, Date(0), while text whose start does not match the pattern
    // makes parse throw ParseException.
    return ChartData(date = date?.let { sdf.parse(it) } ?: Date(0), value = value)
}
