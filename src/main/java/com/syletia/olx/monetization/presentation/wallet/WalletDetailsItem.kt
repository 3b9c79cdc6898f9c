/*
 * Draws the list entry at a given index as a wallet detail row, followed by a divider in the
 * theme's tertiary border color.
 */
package com.syletia.olx.monetization.presentation.wallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

import com.norravia.design.core.compose.getTokens
import com.syletia.olx.monetization.domain.model.WalletDetail

import java.util.Locale

internal class WalletDetailsItem(
    private val items: List<Any?>,
    private val locale: Locale,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
        index: Int,
    ) {
        // The cast throws ClassCastException if the entry at this index is not a WalletDetail.
        val transaction = items[index] as WalletDetail
        WalletDetailView(transaction, locale)
        Divider(color = getTokens().border.bordersGlobalTertiary)
    }
}
