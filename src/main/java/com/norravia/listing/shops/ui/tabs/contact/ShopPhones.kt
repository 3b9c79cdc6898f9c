/*
 * Shows a shop's phone numbers as a grid of labelled entries. ShopPhones places them in a FlowRow
 * with at most two per row, and each entry is drawn by PhoneNumberWithLabel. That function must be
 * called inside a FlowRowScope because it uses weight. The preview feeds the sample model's phones
 * through the theme.
 */
package com.norravia.listing.shops.ui.tabs.contact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.common.coverage.ExcludeGeneratedCoverage
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.listing.shops.domain.models.ShopProfileModel
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.PhoneNumberWithLabel(phoneNumber: String) {
    // Weight shares each row's width among its items, so two numbers take half each and a lone
    // number in the last row fills the row.
    Column(modifier = Modifier.weight(1f)) {
        Text(
            text = stringResource(id = R.string.phone_number),
            modifier = Modifier.padding(bottom = 2.dp),
            style = p3.copy(
                color = getTokens().text.textGlobalSecondary
            )
        )
        Text(phoneNumber)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ShopPhones(phoneNumbers: List<String>) {
    // An empty list emits nothing, so no empty row or spacing is shown.
    if (phoneNumbers.isNotEmpty()) {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            maxItemsInEachRow = 2
        ) {
            phoneNumbers.forEach { phoneNumber ->
                PhoneNumberWithLabel(phoneNumber = phoneNumber)
            }
        }
    }
}

@ExcludeGeneratedCoverage
@PreviewLightDark
@Composable
fun ShopPhonesPreview() {
    OlxTheme {
        ShopPhones(ShopProfileModel.preview.phones)
    }
}
