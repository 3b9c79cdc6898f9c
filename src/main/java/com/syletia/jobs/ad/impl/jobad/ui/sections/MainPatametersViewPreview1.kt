/*
 * Previews the main parameters section, filling it with the mock job ad's salary, location,
 * contract type and working hours texts and a map click handler that does nothing.
 */
package com.syletia.jobs.ad.impl.jobad.ui.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.syletia.jobs.ad.impl.utils.mock.JobAdMock

@Preview
@Composable
private fun MainPatametersViewPreview1() {
    // All four texts come preformatted from the mock ad's formatted details, so the preview does
    // no formatting of its own.
    MainParametersView(
        salaryText = JobAdMock.jobAd.jobAdFormattedDetails.salaryText,
        locationText = JobAdMock.jobAd.jobAdFormattedDetails.locationText,
        contractTypesText = JobAdMock.jobAd.jobAdFormattedDetails.contractTypeText,
        workingHoursText = JobAdMock.jobAd.jobAdFormattedDetails.workingHoursText,
        onMapClicked = MainPatametersViewPreview1Action
    )
}
