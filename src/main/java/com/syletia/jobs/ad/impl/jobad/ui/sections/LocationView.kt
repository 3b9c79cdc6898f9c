/*
 * Renders the job ad's location section: an uppercase localized heading above a map section built
 * from the ad and its map accuracy flag. Taps that ask to navigate the map go to the
 * caller-supplied callback.
 */
package com.syletia.jobs.ad.impl.jobad.ui.sections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.ad.ui.AdUserMapSection
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.label1
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R
import com.syletia.jobs.ad.model.JobAd

@Composable
public fun LocationView(
    jobAd: JobAd,
    onLocationViewAction: () -> Unit
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 12.dp),
    ) {

        Text(
            text = stringResource(id = R.string.location).uppercase(),
            modifier = Modifier
                .padding(start = 16.dp),
            style = bold(label1)
        )

        // The coordinate lambda ignores both of its arguments and always yields null, so this
        // section never supplies user coordinates to the map.
        AdUserMapSection(
            ad = jobAd.ad,
            isAccurate = jobAd.map.isAccurate,
            getUserCoordinates = { _, _ -> null },
            navigateMap = onLocationViewAction
        )
    }
}

@PreviewLightDark
@Composable
private fun LocationPreview() {
    OlxTheme {

    }
}
