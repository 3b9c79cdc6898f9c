package com.norravia.myads.impl.bulk.actions.manage.models

/**
 * One delivery choice of a size band, as the manage delivery sheet offers it.
 */
data class BandOption(
    val id: String,
    val operatorName: String,
    val iconUrl: String,
)
