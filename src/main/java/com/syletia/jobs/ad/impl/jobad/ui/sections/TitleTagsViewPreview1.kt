/*
 * Previews the title and tags section: the date, title, logo, match flag and UA flag come from the
 * shared mock job ad.
 */
package com.syletia.jobs.ad.impl.jobad.ui.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.syletia.jobs.ad.impl.utils.mock.JobAdMock

@Preview
@Composable
private fun TitleTagsViewPreview1() {
    // The only fixed value here is isCodeP, set to false, so this preview shows the section with
    // that flag off.
    TitleTagsView(
        adDateString = JobAdMock.jobAd.jobAdFormattedDetails.adDateString,
        title = JobAdMock.jobAd.title,
        userLogo = JobAdMock.jobAd.userLogo,
        isMatched = JobAdMock.jobAd.isMatched,
        isUaFlag = JobAdMock.jobAd.jobAdFormattedDetails.isUaFlag,
        isCodeP = false
    )
}
