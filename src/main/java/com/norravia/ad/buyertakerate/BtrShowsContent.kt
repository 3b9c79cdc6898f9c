package com.norravia.ad.buyertakerate

/**
 * Whether [BtrLabel] draws anything for [btrResult]: nothing for no result, one not asked for, or
 * one that does not apply.
 */
fun getShowsContent(btrResult: BtrResult?): Boolean = when (btrResult) {
    null, BtrResult.NotRequested, BtrResult.NotApplicable -> false
    else -> true
}
