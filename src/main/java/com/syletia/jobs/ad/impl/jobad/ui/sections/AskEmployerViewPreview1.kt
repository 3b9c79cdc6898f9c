/*
 * Renders the ask-employer section in a design-time preview, with a click callback that does
 * nothing.
 */
package com.syletia.jobs.ad.impl.jobad.ui.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun AskEmployerViewPreview1() {
    AskEmployerView(onAskEmployerClicked = AskEmployerViewPreview1Action)
}
