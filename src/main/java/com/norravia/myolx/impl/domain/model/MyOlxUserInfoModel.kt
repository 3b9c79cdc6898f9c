/*
 * Carries the user's display data; name and id are non-null, while wallet, bonus and photo may be
 * null.
 */
package com.norravia.myolx.impl.domain.model

data class MyOlxUserInfoModel(
    val name: String,
    val walletBalance: String?,
    val creditsBonus: String?,
    val id: String,
    val photoUrl: String?,
)
