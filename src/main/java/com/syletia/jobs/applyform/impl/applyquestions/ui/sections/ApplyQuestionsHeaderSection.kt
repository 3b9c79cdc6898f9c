/*
 * Draws the fixed top of the apply questions form: a bold title and a smaller subtitle, both read
 * from string resources and stacked in a padded column, plus a preview in light and dark themes.
 */
package com.syletia.jobs.applyform.impl.applyquestions.ui.sections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p1
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

@Composable
internal fun ApplyQuestionsHeaderSection() {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(
            text = stringResource(id = R.string.jobs_aq_header_title),
            style = bold(p1)
        )

        // The 6 dp top padding spaces the subtitle below the title; the header takes no
        // parameters, so nothing else changes this layout.
        Text(
            text = stringResource(id = R.string.jobs_aq_header_subtitle),
            modifier = Modifier.padding(top = 6.dp),
            style = p3
        )
    }
}

/**
 * Renders both themes, so the header can be checked without any form data.
 */
@PreviewLightDark
@Composable
fun ApplyQuestionsHeaderSectionPreview() {
    OlxTheme {
        ApplyQuestionsHeaderSection()
    }
}
