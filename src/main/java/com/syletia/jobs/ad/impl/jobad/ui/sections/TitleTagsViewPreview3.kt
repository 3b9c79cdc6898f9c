/*
 * Previews the title and tags section with the date, title and logo taken from the shared mock job
 * ad.
 */
package com.syletia.jobs.ad.impl.jobad.ui.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.syletia.jobs.ad.impl.utils.mock.JobAdMock

@Preview
@Composable
private fun TitleTagsViewPreview3() {
    // isMatched, isUaFlag and isCodeP are all set to false whatever the mock holds, so the section
    // is shown with none of those flags on.
    TitleTagsView(
        adDateString = JobAdMock.jobAd.jobAdFormattedDetails.adDateString,
        title = JobAdMock.jobAd.title,
        userLogo = JobAdMock.jobAd.userLogo,
        isMatched = false,
        isUaFlag = false,
        isCodeP = false
    )
}
