/*
 * Previews the location section with the whole shared mock job ad and a map click handler that
 * does nothing.
 */
package com.syletia.jobs.ad.impl.jobad.ui.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.syletia.jobs.ad.impl.utils.mock.JobAdMock

@Preview
@Composable
private fun LocationViewPreview1() {
    LocationView(jobAdMock = JobAdMock.jobAd, onMapClicked = LocationViewPreview1Action)
}
