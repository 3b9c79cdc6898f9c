/*
 * Renders the employer part of a job ad as a full-width padded column: company details first, then
 * the benefits and recruitment-process info, then a centered profile link with a tag chip. The
 * details block and the bottom button both report to the same profile callback, and the button
 * always passes "company_info". Info-section actions go to a separate callback. A null details
 * object is passed through unchanged, so every nested read below yields null.
 */
package com.syletia.jobs.ad.impl.jobad.ui.sections.infoview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.design.components.chip.OlxChoiceLightChip
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdEmployerDetails
import com.syletia.jobs.ad.impl.jobad.ui.sections.infoview.components.CompanyDetails
import com.syletia.jobs.ad.impl.jobad.ui.sections.infoview.components.CompanyInfoSection
import com.syletia.jobs.design.UnderlinedTextColumn

import java.util.Locale

@Composable
internal fun CompanyProfileInfoView(
    details: JobAdEmployerDetails?,
    onSeeCompanyProfileAction: (String) -> Unit,
    onCompanyInfoAction: (String) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // The whole details object, possibly null, is forwarded along with the profile callback,
        // and CompanyDetails decides how null is shown.
        CompanyDetails(details, onSeeCompanyProfileAction)
        // Safe calls make benefits and recruitmentProcess null when details, params or
        // companyInfoSection is null.
        CompanyInfoSection(
            benefits = details?.params?.companyInfoSection?.benefits,
            recruitmentProcess = details?.params?.companyInfoSection?.recruitmentProcess,
            onAction = onCompanyInfoAction,
        )
        // Passes the fixed string "company_info" whatever the details hold.
        SeeCompanyProfileButton(
            onClick = { onSeeCompanyProfileAction("company_info") },
        )
    }
}

@PreviewLightDark
@Composable
private fun CompanyProfileInfoViewPreview() {
    OlxTheme {
        // Null details exercises the all-null path, shown in both light and dark themes.
        CompanyProfileInfoView(details = null, onSeeCompanyProfileAction = {}, onCompanyInfoAction = {})
    }
}

@Composable
private fun SeeCompanyProfileButton(onClick: () -> Unit = {}) {
    Row(
        modifier =
            Modifier
                .clickable { onClick() }
                .padding(vertical = 16.dp)
                .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        UnderlinedTextColumn(stringResource(R.string.jobs_see_company_profile))
        Spacer(Modifier.width(8.dp))
        // The chip calls the same onClick as the row, and selected is fixed to true. Uppercasing
        // with Locale.ROOT keeps the label independent of the device locale.
        OlxChoiceLightChip(
            text = stringResource(R.string.jobs_new_tag).uppercase(Locale.ROOT),
            selected = true,
            onClick = onClick,
        )
    }
}
