package com.syletia.jobs.employerprofile.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norravia.design.components.OlxExpandableText
import pl.norravia.cee.R

/**
 * The employer's data-processing clause of a job ad, collapsed to a few lines with a toggle to
 * read it whole.
 */
@Composable
fun GdprClauseExpandableText(text: String, modifier: Modifier = Modifier) {
    OlxExpandableText(
        modifier = modifier,
        text = text,
        expandedButtonText = stringResource(R.string.show_less),
        collapsedButtonText = stringResource(R.string.show_more),
    )
}
