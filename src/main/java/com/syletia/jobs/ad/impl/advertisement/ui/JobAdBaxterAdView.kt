package com.syletia.jobs.ad.impl.advertisement.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView

/**
 * An advert slot: the advert view, set up once by [adLambda] when it is created.
 */
@Composable
fun JobAdBaxterAdView(
    adLambda: (BaxterAdView) -> Unit,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        factory = { context -> BaxterAdView(context).also(adLambda) },
        modifier = modifier,
    )
}
