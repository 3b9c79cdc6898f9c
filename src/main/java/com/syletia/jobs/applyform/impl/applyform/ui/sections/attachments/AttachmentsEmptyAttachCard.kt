/*
 * Draws an outlined, full-width card that asks the user to upload a document and reports any tap
 * to the caller, plus a themed preview of it.
 */
package com.syletia.jobs.applyform.impl.applyform.ui.sections.attachments

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

/**
 * The callback takes no arguments, so the caller decides what attaching does; the modifier is
 * applied before this card's own settings.
 */
@Composable
fun AttachmentsEmptyAttachCard(
    modifier: Modifier = Modifier,
    onAttachNewCvAction: () -> Unit,
) {
    // Padding comes before clickable in the chain, so the 24 dp gap above the card ignores taps;
    // with zero elevation only the border outlines it.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .clickable { onAttachNewCvAction() },
        shape = RoundedCornerShape(4.dp),
        backgroundColor = tokens.fields.backgroundBrandFieldsActive,
        border = BorderStroke(1.dp, tokens.global.backgroundBrandTertiary),
        elevation = 0.dp,
    ) {
        // The card's word, so the prompt has a size and something to tap
        Text(
            modifier = Modifier.padding(16.dp),
            text = stringResource(R.string.jobs_af_doc_upload),
        )
    }
}

/**
 * Wraps the card in OlxTheme and Surface so the tokens resolve in both light and dark previews;
 * taps do nothing here.
 */
@PreviewLightDark
@Composable
fun CvEmptyAttachCardPreview() {
    OlxTheme {
        Surface {
            AttachmentsEmptyAttachCard(onAttachNewCvAction = {})
        }
    }
}
