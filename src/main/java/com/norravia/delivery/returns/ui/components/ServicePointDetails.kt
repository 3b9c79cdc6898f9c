/*
 * Lays out a service point's details as a column of texts: an optional bold label, the street, a
 * line joining postal code and city, an optional description, and optional opening hours under a
 * localized heading. Every parameter defaults to null, so the preview calls it with no arguments
 * and shows the bare layout. The address fields are read once before the layout. The street and
 * postal lines are always drawn, while label, description and openingHours each add their rows
 * only when non-null.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norravia.delivery.returns.data.model.ServicePointDetailed
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

@Preview(showBackground = true)
@Composable
fun PreviewServicePointDetails() {
    OlxTheme {
        ServicePointDetails()
    }
}

@Composable
fun ServicePointDetails(
    modifier: Modifier = Modifier,
    label: String? = null,
    address: ServicePointDetailed.ServicePointAddress? = null,
    description: String? = null,
    openingHours: String? = null
) {
    val postalCode = address?.postalCode
    val city = address?.city
    // Street falls back to an empty string, so its Text is still composed, and keeps its place in
    // the column, when the address is missing.
    val street = address?.street ?: ""
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The 8dp spacer belongs to the label block, so without a label the street starts at the
        // top of the column with no gap.
        label?.let {
            Text(text = it, color = tokens.text.textGlobalSecondary, style = p3.bold())
            Spacer(modifier = Modifier.height(8.dp))
        }

        Text(text = street, color = tokens.text.textBrandPrimary, style = p3, textAlign = TextAlign.Start)
        Text(
            text = postalCode + " " + city,
            color = tokens.text.textBrandPrimary,
            style = p3,
            textAlign = TextAlign.Start
        )
        // This spacer is always added, so an 8dp gap follows the address even when description and
        // openingHours are both null.
        Spacer(modifier = Modifier.height(8.dp))
        description?.let {
            Text(
                text = it,
                color = tokens.text.textGlobalSecondary,
                style = p4,
                textAlign = TextAlign.Start
            )
        }
        // Opening hours place their own spacer first. With no description, the two spacers stack,
        // giving 8dp + 8dp = 16dp between the postal line and the hours heading.
        openingHours?.let {
            Spacer(modifier = Modifier.height(8.dp))
            // The heading appends a colon to the localized string and fixes its lineHeight at
            // 14sp, while the hours text below keeps p4's own line height.
            Text(
                text = stringResource(id = R.string.dlv_point_opening_hours) + ":",
                color = tokens.text.textGlobalSecondary,
                style = p4,
                lineHeight = 14.sp
            )
            Text(text = it, color = tokens.text.textGlobalSecondary, style = p4)
        }
    }
}
