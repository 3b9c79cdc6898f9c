/*
 * Previews the title and tags section with the same mock job ad values as the first title preview.
 */
package com.syletia.jobs.ad.impl.jobad.ui.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.syletia.jobs.ad.impl.utils.mock.JobAdMock

@Preview
@Composable
private fun TitleTagsViewPreview2() {
    // This call differs from the first title preview only in isCodeP, which is true here, so the
    // section is shown with that flag on.
    TitleTagsView(
        adDateString = JobAdMock.jobAd.jobAdFormattedDetails.adDateString,
        title = JobAdMock.jobAd.title,
        userLogo = JobAdMock.jobAd.userLogo,
        isMatched = JobAdMock.jobAd.isMatched,
        isUaFlag = JobAdMock.jobAd.jobAdFormattedDetails.isUaFlag,
        isCodeP = true
    )
}
