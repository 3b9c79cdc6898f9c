/*
 * Shows the description section in a design-time preview, using the description of the shared mock
 * job ad as its content.
 */
package com.syletia.jobs.ad.impl.jobad.ui.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.syletia.jobs.ad.impl.utils.mock.JobAdMock

@Preview
@Composable
private fun DescriptionViewPreview1() {
    DescriptionView(description = JobAdMock.jobAd.description)
}
