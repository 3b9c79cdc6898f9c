/*
 * Renders a package's size, dimensions and weight as full-width, left-aligned lines of text,
 * followed by an optional parcel hint. Each value is drawn only when it is non-null, so callers
 * pass null for unknown fields. A light/dark preview shows two filled instances.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

@Composable
internal fun PackageDimensions(
    size: String?,
    dimensions: String?,
    weight: String?,
    showHint: Boolean = true,
) {
    // The 8dp spacing applies only between children that are drawn, so skipped null values leave
    // no gaps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(tokens.global.backgroundGlobalPrimary),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Size uses bold text in the secondary color, which sets it apart from the brand-colored
        // lines below.
        size?.let {
            Text(
                text = stringResource(id = R.string.returns_overview_package_size, it),
                color = tokens.text.textGlobalSecondary,
                style = bold(p3),
            )
        }
        dimensions?.let {
            Text(
                text = stringResource(
                    id = R.string.returns_overview_package_max_size,
                    it,
                ),
                color = tokens.text.textBrandPrimary,
                style = p3,
            )
        }
        weight?.let {
            Text(
                text = stringResource(
                    id = R.string.returns_overview_package_max_size,
                    it,
                ),
                color = tokens.text.textBrandPrimary,
                style = p3,
            )
        }

        // The hint needs at least one value as well as showHint. For example,
        // PackageDimensions(null, null, null) draws an empty column.
        if (showHint && (size != null || dimensions != null || weight != null)) {
            Text(
                text = stringResource(
                    id = R.string.sd_returns_input_return_method_parcel_hint,
                ),
                color = tokens.text.textGlobalSecondary,
                style = p4,
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun PreviewPackageDimensions() {
    OlxTheme {
        Column(Modifier.background(tokens.global.backgroundGlobalPrimary)) {
            // Both previews use showHint's default of true, so each shows the hint. They differ
            // only in the size passed.
            PackageDimensions(
                "M",
                "150x15x200",
                "Do 3 kg",
            )

            PackageDimensions(
                "S",
                "150x15x200",
                "Do 3 kg",
            )
        }
    }
}
