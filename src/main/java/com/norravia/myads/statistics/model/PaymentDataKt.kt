/*
 * Turns a payment response into a payment record by filling missing fields with defaults and
 * parsing both dates with one formatter.
 */
@file:JvmName("PaymentDataKt")

package com.norravia.myads.statistics.model

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Throws(ParseException::class)
fun PaymentDataResponse.mapToModel(): PaymentData {
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    // A null id becomes 0, a null type becomes "", and a null date becomes Date(0), while
    // unparseable date text throws ParseException.
    return PaymentData(
        indexId = indexId ?: 0,
        indexType = indexType ?: "",
        boughtAt = boughtAt?.let { sdf.parse(it) } ?: Date(0),
        expiresAt = expiresAt?.let { sdf.parse(it) } ?: Date(0)
    )
}
