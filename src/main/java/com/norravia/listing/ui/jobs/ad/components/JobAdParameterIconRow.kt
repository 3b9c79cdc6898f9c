package com.norravia.listing.ui.jobs.ad.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3

/**
 * One parameter of the job ad card (salary, location, contract, hours): its icon and text. A
 * missing text leaves the row out; the brand style marks the salary.
 */
@Composable
internal fun JobAdParameterIconRow(
    @DrawableRes iconRes: Int,
    text: String?,
    isBrand: Boolean = false,
) {
    if (text.isNullOrBlank()) return
    val color = if (isBrand) tokens.text.textBrandPrimary else tokens.text.textGlobalPrimary
    Row(
        modifier = Modifier.padding(top = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(16.dp), tint = color)
        Text(text = text, style = p3, color = color)
    }
}
