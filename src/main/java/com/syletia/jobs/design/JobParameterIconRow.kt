package com.syletia.jobs.design

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxDivider
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R

/**
 * One parameter of a job ad with its icon (salary, place, contract, hours); a row without a value
 * is not shown. The call-to-action chevron and the divider below are optional.
 */
@Composable
fun JobParameterIconRow(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    value: String?,
    hasCtaIcon: Boolean = false,
    showDivider: Boolean = false,
) {
    if (value.isNullOrBlank()) return
    Column(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = tokens.icon.iconGlobalPrimary,
                modifier = Modifier.size(24.dp),
            )
            Text(text = value, style = p2, modifier = Modifier.weight(1f).padding(horizontal = 12.dp))
            if (hasCtaIcon) {
                Icon(
                    painter = painterResource(R.drawable.olx_ic_chevron_right_thin),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
            }
        }
        if (showDivider) OlxDivider()
    }
}
