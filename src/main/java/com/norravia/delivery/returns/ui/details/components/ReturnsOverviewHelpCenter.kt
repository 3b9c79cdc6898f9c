package com.norravia.delivery.returns.ui.details.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

/**
 * The help section at the foot of the return details: a short question and a "write to us" button
 * that hands the click to the screen (which tracks it and opens the help centre).
 */
@Composable
fun ReturnsOverviewHelpCenter(onCustomerHelpCenterClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.returns_overview_help_center_title),
            color = tokens.text.textGlobalSecondary,
            style = p3,
        )
        OlxTertiaryButton(
            modifier = Modifier.offset(x = (-16).dp),
            text = stringResource(R.string.returns_overview_help_center_write_to_us),
            onClick = onCustomerHelpCenterClick,
        )
    }
}
