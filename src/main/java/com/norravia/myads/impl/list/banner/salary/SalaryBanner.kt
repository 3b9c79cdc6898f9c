package com.norravia.myads.impl.list.banner.salary

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norravia.design.components.BannerVariant
import com.norravia.design.components.OlxBanner
import com.norravia.ui.R

/**
 * Under a job ad without a salary: adding one (a tap opens the editor) brings up to [max] percent more replies where
 * the market knows it.
 */
@Composable
fun SalaryBanner(
    max: Int?,
    onClick: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    OlxBanner(
        text = if (max != null) stringResource(R.string.my_ads_salary_banner_uplift, max) else stringResource(R.string.my_ads_salary_banner),
        variant = BannerVariant.NEUTRAL,
        modifier = modifier.clickable(onClick = onClick),
        onClose = onClose,
    )
}
