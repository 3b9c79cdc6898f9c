package com.norravia.myads.impl.bulk.actions.manage.models

/**
 * A size band of the manage delivery sheet: its label and the delivery choices under it.
 */
data class Band(
    val category: String,
    val options: List<BandOption>,
)
