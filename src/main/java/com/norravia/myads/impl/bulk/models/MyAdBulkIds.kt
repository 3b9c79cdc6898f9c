/*
 * Holds a total ads count together with a list of integer ids.
 */
package com.norravia.myads.impl.bulk.models

data class MyAdBulkIds(
    val totalAdsCount: Int,
    val ids: List<Int>,
)
