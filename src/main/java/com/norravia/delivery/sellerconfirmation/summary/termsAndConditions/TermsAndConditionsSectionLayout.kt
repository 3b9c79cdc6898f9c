/*
 * Draws the checkout legal notice string inside the shared summary section container. Light and
 * dark previews wrap the same layout in OlxTheme.
 */
package com.norravia.delivery.sellerconfirmation.summary.termsAndConditions

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.delivery.sectionflow.globalSecondaryColor
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * OlxTheme wraps the preview so that theme-dependent colours and typography resolve the same way
 * they do in the app.
 */
@Preview(name = "Light Mode", showBackground = true,)
@Preview(name = "Dark Mode",uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun PreviewTermsAndConditions() {
    OlxTheme {
        TermsAndConditionsSectionLayout()
    }
}


@Composable
fun TermsAndConditionsSectionLayout() {
    // The text style comes from passing the p4 typography to globalSecondaryColor and is
    // recomputed on each composition.
    val textStyle = globalSecondaryColor(p4)
    SummarySectionLayout {
        Text(
            text = stringResource(id = R.string.dlv_checkout_summary_legal),
            style = textStyle
        )
    }
}
