package com.norravia.useraccounts.profile.data.model

/**
 * The wallet amounts shown to the user, already formatted with their unit.
 */
data class UserWalletModel(
    val walletBalance: String?,
    val creditsBonus: String?,
)
