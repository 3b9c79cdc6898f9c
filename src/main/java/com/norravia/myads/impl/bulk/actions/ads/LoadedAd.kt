/*
 * Tracks whether one ad is selected; the flag is a var, so it can change in place.
 */
package com.norravia.myads.impl.bulk.actions.ads

data class LoadedAd(
    var isSelected: Boolean,
)
