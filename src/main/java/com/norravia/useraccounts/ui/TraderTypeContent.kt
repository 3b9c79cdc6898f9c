/*
 * Shows a scrollable screen where the user picks a private-seller or a business trading type,
 * under a header and an explanatory message, with a neutral tip banner at the end. The screen
 * keeps no selection of its own: the caller passes the current TradingType in, receives taps
 * through the callback, and must recompose with the new value for the radio mark to move.
 */
package com.norravia.useraccounts.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.BannerVariant
import com.norravia.design.components.OlxBanner
import com.norravia.design.components.OlxRadioOption
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R
import com.norravia.useraccounts.data.TradingType

/**
 * A null selectedTradingType leaves both options unmarked, and a null tradingTypeSelected makes
 * taps do nothing, so the marks change only when the caller supplies both.
 */
@Composable
fun TraderTypeContent(
    modifier: Modifier = Modifier,
    selectedTradingType: TradingType? = null,
    tradingTypeSelected: ((TradingType) -> Unit)? = null,
) {
    // The vertical scroll lets the whole content, including the final banner, be reached when the
    // texts are taller than the available height.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        TraderHeader(
            modifier = Modifier.padding(horizontal = 16.dp),
            R.string.uacc_data_intro_title
        )

        Text(
            modifier = Modifier.padding(16.dp),
            text = stringResource(R.string.uacc_data_usertype_message),
            style = p2.copy(
                color = LocalOlxColors.current.olxCharcoal
            )
        )

        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each option is marked by equality with the passed type, so at most one is selected
            // at a time. Tapping reports PRIVATE even when it is already selected, so the callback
            // can receive repeated values.
            OlxRadioOption(
                titleText = AnnotatedString(stringResource(R.string.uacc_data_usertype_private_seller)),
                isSelected = selectedTradingType == TradingType.PRIVATE,
                onSelect = {
                    tradingTypeSelected?.invoke(TradingType.PRIVATE)
                },
                descriptionText = AnnotatedString(stringResource(R.string.uacc_data_usertype_private_seller_description))
            )

            OlxRadioOption(
                titleText = AnnotatedString(stringResource(R.string.uacc_data_usertype_company)),
                isSelected = selectedTradingType == TradingType.BUSINESS,
                onSelect = { tradingTypeSelected?.invoke(TradingType.BUSINESS) },
                descriptionText = AnnotatedString(stringResource(R.string.uacc_data_usertype_company_description))
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        OlxBanner(
            modifier = Modifier.padding(16.dp),
            text = stringResource(R.string.uacc_data_usertype_tip),
            variant = BannerVariant.NEUTRAL,
            icon = R.drawable.olx_ic_warning_thick,
            iconSize = 24.dp
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun TraderTypeContentPreview() {
    OlxTheme {
        // Renders with all defaults, so the preview shows neither option selected and taps have no
        // effect.
        TraderTypeContent()
    }
}
