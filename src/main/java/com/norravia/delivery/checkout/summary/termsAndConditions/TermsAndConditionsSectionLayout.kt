/*
 * Draws the checkout summary's legal notice as one string-resource text inside
 * SummarySectionLayout. The text uses p4 typography in the global secondary colour. Two previews
 * render it under OlxTheme in light and dark mode.
 */
package com.norravia.delivery.checkout.summary.termsAndConditions

import android.content.res.Configuration
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.delivery.sectionflow.globalSecondaryColor
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

@Preview(
    name = "Light Mode",
    showBackground = true
)
/**
 * The dark preview sets no showBackground, unlike the light preview.
 */
@Preview(
    name = "Dark Mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Composable
private fun PreviewTermsAndConditions() {
    OlxTheme {
        TermsAndConditionsSectionLayout()
    }
}

@Composable
fun TermsAndConditionsSectionLayout() {

    val textStyle = p4.globalSecondaryColor()

    SummarySectionLayout {

        Text(
            text = stringResource(id = R.string.dlv_checkout_summary_legal),
            style = textStyle,
        )

    }
}
