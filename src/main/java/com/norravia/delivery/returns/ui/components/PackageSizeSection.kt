/*
 * Draws a returns package-size block as a top-aligned, start-aligned column of three text lines: a
 * bold size label, a brand-colored maximum-size line and an optional muted info line. Both string
 * parameters are slotted into localized templates, and the caller's modifier is applied only to
 * the outer column. Two previews render it inside the theme, with and without the info line.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4

import com.norravia.ui.R

/**
 * The strings are passed unchanged as format arguments, so they must already be display-ready, as
 * in the previews' "M" and "25 kg".
 */
@Composable
fun PackageSizeSection(
    packageSize: String,
    packageMaxValue: String,
    isDescriptionVisible: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(
                id = R.string.returns_overview_package_size,
                packageSize
            ),
            color = tokens.text.textGlobalSecondary,
            textAlign = TextAlign.Start,
            style = bold(p3),
        )
        // The 10dp top padding separates this line from the size label; the label itself has no
        // padding.
        Text(
            text = stringResource(
                id = R.string.returns_overview_package_max_size,
                packageMaxValue
            ),
            modifier = Modifier.padding(top = 10.dp),
            color = tokens.text.textBrandPrimary,
            textAlign = TextAlign.Start,
            style = p3,
        )
        // When false, this text is not composed at all, so the column ends after the maximum-size
        // line instead of keeping an empty gap.
        if (isDescriptionVisible) {
            Text(
                text = stringResource(id = R.string.sd_returns_confirmation_buyer_package_size_info),
                modifier = Modifier.padding(top = 8.dp),
                color = tokens.text.textGlobalDisabled,
                textAlign = TextAlign.Start,
                style = p4
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewPackageSize() {
    OlxTheme {
        PackageSizeSection(
            packageSize = "M",
            packageMaxValue = "25 kg",
            isDescriptionVisible = true
        )
    }
}

/**
 * Uses the same values as the other preview, so the only visible difference is the missing info
 * line.
 */
@Preview(showBackground = true)
@Composable
fun PreviewPackageSizeWithNoDescription() {
    OlxTheme {
        PackageSizeSection(
            packageSize = "M",
            packageMaxValue = "25 kg",
            isDescriptionVisible = false
        )
    }
}
