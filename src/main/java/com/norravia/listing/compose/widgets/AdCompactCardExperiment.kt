package com.norravia.listing.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.common.data.openapi.Ad
import com.norravia.listing.ui.AdCompactCard

/**
 * The compact ad row of the experiment: the compact card without a buyer take rate label.
 */
@Composable
fun AdCompactCardExperiment(
    modifier: Modifier = Modifier,
    ad: Ad,
    isSelected: Boolean,
    onClicked: (Ad) -> Unit,
    onFavoriteClicked: (Ad) -> Unit,
    enableAutobumpAd: Boolean,
    usePushupTime: Boolean,
) {
    AdCompactCard(
        modifier = modifier,
        ad = ad,
        isFavorite = isSelected,
        onAdClick = onClicked,
        onFavoriteClick = onFavoriteClicked,
        isPriceDiscountHidden = enableAutobumpAd,
        usePushupTime = usePushupTime,
        btrResult = null,
    )
}
