package com.norravia.ad.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.common.data.openapi.Ad
import com.norravia.design.core.compose.typography.link
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * The ad's place on the ad page: its name, the distance from the user where one is known, and a
 * link that opens the map (a point for an exact place, an area otherwise).
 */
@Composable
fun AdUserMapSection(
    ad: Ad,
    isAccurate: Boolean,
    getUserCoordinates: (Float, Float) -> String?,
    navigateMap: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = navigateMap)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(text = ad.location.getLocationName(), style = p2)
        getUserCoordinates(ad.map.lat, ad.map.lon)?.let { Text(text = it, style = p4) }
        Text(
            text = stringResource(if (isAccurate) R.string.ad_map_show_point else R.string.ad_map_show_area),
            style = p2.link(),
        )
    }
}
