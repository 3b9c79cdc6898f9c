/*
 * Holds two no-argument callbacks that a caller supplies for ad clicks and favorite clicks.
 */
package com.norravia.common.data.openapi.jobad

data class JobAdActions(
    val onAdClick: () -> Unit,
    val onFavoriteClick: () -> Unit
)
