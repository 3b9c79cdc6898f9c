/*
 * Draws the top of the wallet screen in order: an optional postpaid limits block, the wallet
 * header with its top-up and explanation callbacks, then a heading for available points, with 16
 * dp spacers between the parts.
 */
package com.syletia.olx.monetization.presentation.wallet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.h4
import com.norravia.ui.R
import com.syletia.olx.monetization.data.entity.PostpaidLimits
import com.syletia.olx.monetization.data.entity.UserWalletResponse

import java.util.Locale

internal class WalletSummaryItem(
    private val userWalletData: UserWalletResponse.Data,
    private val postpaidLimits: PostpaidLimits?,
    private val locale: Locale,
    private val onTopUpClicked: () -> Unit,
    private val onShowExplanationsClicked: () -> Unit,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        // The postpaid block and its spacer appear only when the user is postpaid and limits were
        // supplied, so a postpaid user with null limits sees only the header.
        if (userWalletData.isPostPaidUser() && postpaidLimits != null) {
            PostPaid(
                postpaidLimits,
            )
            Spacer(modifier = Modifier.size(16.dp))
        }

        WalletHeader(
            userWalletData,
            locale,
            onTopUpClicked,
            onShowExplanationsClicked,
        )

        Spacer(modifier = Modifier.size(16.dp))

        // The heading text comes from the shared UI string resources and takes the primary text
        // color from the current theme tokens.
        Text(
            text = stringResource(R.string.wallet_available_points),
            textAlign = TextAlign.Start,
            style = h4.copy(color = getTokens().text.textGlobalPrimary),
        )

        Spacer(modifier = Modifier.size(16.dp))
    }
}
