package com.norravia.ad.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.typography.h2
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p5
import com.norravia.ui.R

/** The ad's date line of the title section; nothing while the ad has none. */
@Composable
fun AdDateText(dateText: String?) {
    dateText?.let { Text(text = it, style = p5.copy(color = LocalOlxColors.current.olxGrey5)) }
}

@Composable
fun AdTitleText(title: String) {
    Text(text = title, modifier = Modifier.padding(vertical = 8.dp), style = h4)
}

@Composable
fun AdPriceText(text: AnnotatedString) {
    Text(text = text, modifier = Modifier.padding(end = 8.dp), style = h2)
}

/** The "negotiable" note beside (or in place of) the price. */
@Composable
fun AdPriceArrangedText() {
    Text(text = stringResource(R.string.arranged), style = p3.copy(color = LocalOlxColors.current.olxGrey5))
}

/** The banner above the title of an ad that is no longer active. */
@Composable
fun AdInactiveStatusSection() {
    Text(
        text = stringResource(R.string.ad_inactive_status),
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalOlxColors.current.olxRedTintLight)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        style = p3
    )
}
