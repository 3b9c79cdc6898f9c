package com.norravia.delivery.optin.bulk.model

/**
 * The options of several operators offered under one package size label.
 */
data class Band(
    val category: String,
    val options: List<BandOption>,
)
