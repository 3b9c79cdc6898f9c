package com.syletia.olx.monetization.presentation.promote

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.TopBanner
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxSecondaryButton
import com.norravia.design.core.compose.tokens
import com.norravia.ui.extensions.htmlToAnnotatedString
import com.syletia.olx.monetization.domain.model.Vases
import com.syletia.olx.monetization.presentation.promote.list.ListItem
import java.util.Locale
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun Vases(
    modifier: Modifier = Modifier,
    locale: Locale,
    data: List<ListItem>,
    ctaLabel: String,
    skipLabel: String,
    canSkip: Boolean,
    isExpirationWarningShown: Boolean,
    errorMessage: Int?,
    onSelectionChanged: (Vases.Product) -> Unit,
    onInfoClicked: (Vases.Product, Vases.Product.Bundle.Feature) -> Unit,
    onCtaClick: () -> Unit,
    onSkipClick: () -> Unit,
    trackPriceImpression: (Vases.Product) -> Unit,
    trackExpirationWarningBannerShow: () -> Unit,
    trackErrorMessageBannerShow: () -> Unit
) {
    // Products whose price impression has already been reported
    val trackedProducts = remember {
        // A plain set, not Compose state, so adding to it never triggers recomposition. It lives
        // across recompositions but is lost when the screen leaves composition. It is shared with
        // VasItemContent, so a product reported from either place is reported only once.
        mutableSetOf<Vases.Product>()
    }

    Column(
        modifier = modifier.padding(
            start = 16.dp,
            top = 0.dp,
            end = 16.dp,
            bottom = 8.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val listState = rememberLazyListState()
        // Keyed on listState, so one collector runs for the lifetime of this list state and is not
        // restarted on every recomposition.
        LaunchedEffect(listState) {
            // snapshotFlow emits again whenever the visible item layout read here changes.
            // distinctUntilChanged drops emissions equal to the previous one, so unchanged
            // visibility does not rescan.
            snapshotFlow {
                listState.layoutInfo.visibleItemsInfo
            }
                .distinctUntilChanged()
                .collect { visibleItemsInfo ->
                    visibleItemsInfo.asSequence()
                        .mapNotNull { data.getOrNull(it.index) }
                        .mapNotNull {
                            // Only product-bearing rows count. Title and section rows, and visible
                            // indices past the end of data, are skipped.
                            when (it) {
                                is ListItem.VasItem -> it.product
                                is ListItem.BundleItem -> it.product
                                else -> null
                            }
                        }
                        .filter { it.price != null }
                        .filterNot { it in trackedProducts }
                        .forEach { newProduct ->
                            trackedProducts.add(newProduct)
                            // The product is added to the set before reporting, so each product
                            // with a price is reported at most once.
                            trackPriceImpression(newProduct)
                        }
                }
        }

        // weight(1f) gives the list only the height left after the banners and buttons, keeping
        // those pinned below it.
        LazyColumn(
            state = listState,
            modifier = Modifier
                .weight(1f)
                .nestedScroll(rememberNestedScrollInteropConnection()),
        ) {
            data.forEach { listItem ->
                when (listItem) {
                    is ListItem.TitleItem -> item {
                        TitleItemContent(locale = locale, item = listItem)
                    }

                    is ListItem.SectionTitleItem -> item {
                        SectionTitleItemContent(listItem)
                    }

                    is ListItem.BundleItem -> item {
                        BundleItemContent(
                            locale = locale,
                            item = listItem,
                            errorMessage = errorMessage,
                            onSelectionChanged = onSelectionChanged,
                            onInfoClicked = onInfoClicked
                        )
                    }

                    is ListItem.VasItem -> item {
                        VasItemContent(
                            locale = locale,
                            item = listItem,
                            errorMessage = errorMessage,
                            onSelectionChanged = onSelectionChanged,
                            onInfoClicked = onInfoClicked,
                            trackedProducts = trackedProducts,
                            trackPriceImpression = trackPriceImpression
                        )
                    }

                    else -> Unit
                }
            }
        }

        if (isExpirationWarningShown) {
            // rememberSaveable keeps a dismissal across configuration changes. The state sits
            // inside the flag check, so it is discarded when the flag turns false. The banner
            // shows again if the flag later turns true.
            var showExpirationWarningBanner by rememberSaveable { mutableStateOf(true) }
            if (showExpirationWarningBanner) {
                Spacer(Modifier.size(8.dp))
                TopBanner(
                    backgroundColor = tokens.notifications.backgroundBrandNotificationWarning,
                    text = htmlToAnnotatedString(
                        stringResource(com.norravia.ui.R.string.multipay_ad_expiration_warning)
                    ),
                    icon = com.norravia.ui.R.drawable.olx_ic_banner_warning,
                    onDismissRequest = { showExpirationWarningBanner = false }
                )
                // Called during composition, so it runs on every recomposition while the banner is
                // visible.
                trackExpirationWarningBannerShow()
            }
        }

        errorMessage?.let {
            // Dismissal is tied to the presence of an error, not its resource id. A different
            // non-null message keeps a dismissed banner hidden until errorMessage becomes null
            // again.
            var showErrorMessageBanner by rememberSaveable { mutableStateOf(true) }
            if (showErrorMessageBanner) {
                Spacer(Modifier.size(8.dp))
                TopBanner(
                    backgroundColor = tokens.notifications.backgroundBrandNotificationError,
                    text = stringResource(it),
                    icon = com.norravia.ui.R.drawable.olx_ic_error,
                    onDismissRequest = { showErrorMessageBanner = false }
                )
                trackErrorMessageBannerShow()
            }
        }

        // Always present, so the primary button keeps an 8dp gap from the list or the last banner.
        Spacer(Modifier.size(8.dp))

        OlxPrimaryButton(
            iconLeading = null,
            iconTrailing = null,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 48.dp),
            text = ctaLabel,
            onClick = onCtaClick
        )

        // The skip button and its spacing appear only when skipping is allowed. Otherwise the
        // primary button is the last element.
        if (canSkip) {
            Spacer(Modifier.size(8.dp))
            OlxSecondaryButton(
                iconLeading = null,
                iconTrailing = null,
                text = skipLabel,
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 48.dp),
                onClick = onSkipClick
            )
        }
    }
}
