/*
 * Pairs two string resource IDs, a title and a description, for one statistics tip.
 */
package com.norravia.myads.impl.statistics.account

import androidx.annotation.StringRes

internal data class AccountStatisticsTip(
    @StringRes val title: Int,
    @StringRes val description: Int
)
