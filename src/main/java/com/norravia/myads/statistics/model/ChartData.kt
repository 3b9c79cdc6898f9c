/*
 * Parcelable chart point that pairs a parsed date with an integer value, zero by default.
 */
package com.norravia.myads.statistics.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
class ChartData(
    var date: Date,
    var value: Int = 0
) : Parcelable
