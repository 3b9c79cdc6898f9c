/*
 * One wallet entry: resource-id kind, amount with unit, optional expiration.
 */
package com.syletia.olx.monetization.domain.model

import androidx.annotation.StringRes

data class WalletDetail(
    @StringRes val kind: Int,
    val unit: String,
    val value: Double,
    val expiration: String?,
)
