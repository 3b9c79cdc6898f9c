/*
 * Renders the "my ads" list screen from a paging source. MyAdsContent reads the paging load flags
 * and shows one of four states: the list, a spinner, an empty view or an error with retry. On
 * success it passes every callback on to MyAdsList unchanged. MyAdsList wraps a LazyColumn in
 * pull-to-refresh, puts an optional discount header first, then draws one MyAdCard per loaded ad.
 * It also remembers the position of the first eligible ad so the reposting onboarding is attached
 * to one card only.
 */
package com.norravia.myads.impl.list.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.norravia.common.models.profile.ExtendedProfile
import com.norravia.common.paging.compose.isEmpty
import com.norravia.common.paging.compose.isError
import com.norravia.common.paging.compose.isLoading
import com.norravia.common.paging.compose.isRefreshing
import com.norravia.common.paging.compose.isSuccess
import com.norravia.common.util.Tracker
import com.norravia.datetime.TimeSpanFormatter
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.myads.impl.MyAdListType
import com.norravia.myads.impl.actions.MyAdsActionsProvider
import com.norravia.myads.impl.list.banner.Banner
import com.norravia.myads.impl.list.headers.discount.DiscountHeaderBanner
import com.norravia.myads.impl.model.MyAdModel
import com.norravia.ui.view.OlxError
import com.norravia.ui.view.OlxErrorGeneric

@Composable
internal fun MyAdsContent(
    adsPagedList: LazyPagingItems<MyAdModel>,
    listType: MyAdListType,
    banner: ExtendedProfile.DiscountBanner?,
    timeSpanFormatter: TimeSpanFormatter,
    actionsProvider: MyAdsActionsProvider,
    tracker: Tracker,
    repostingSellerTakeRateOnboardingVisible: Boolean,
    isDeliveryTagDisplayed: (MyAdModel) -> Boolean,
    @StringRes deliveryTagText: Int,
    onAdClick: (MyAdModel) -> Unit,
    onPostAd: () -> Unit,
    onActionClick: (MyAdModel, MyAdModel.ActionDefinition) -> Unit,
    onModerationClick: (MyAdModel) -> Unit,
    onAnswersClick: (MyAdModel) -> Unit,
    onBannerDismiss: (MyAdModel, Banner) -> Unit,
    onDiscountOpen: (ExtendedProfile.DiscountBanner) -> Unit,
    onDiscountDismiss: (ExtendedProfile.DiscountBanner) -> Unit,
    onRepostingOnboardingSeen: () -> Unit,
    onRepostingOnboardingOpen: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Branches are tried in order and the first true one wins, so success takes priority over the
    // loading, empty and error checks; if none is true, nothing is drawn.
    when {
        adsPagedList.isSuccess -> MyAdsList(
            items = adsPagedList,
            banner = banner,
            formatter = timeSpanFormatter,
            provider = actionsProvider,
            tracker = tracker,
            repostingSellerTakeRateOnboardingVisible = repostingSellerTakeRateOnboardingVisible,
            isDeliveryTagDisplayed = isDeliveryTagDisplayed,
            deliveryTagText = deliveryTagText,
            onAdClick = onAdClick,
            onActionClick = onActionClick,
            onModerationClick = onModerationClick,
            onAnswersClick = onAnswersClick,
            onBannerDismiss = onBannerDismiss,
            onDiscountOpen = onDiscountOpen,
            onDiscountDismiss = onDiscountDismiss,
            onRepostingOnboardingSeen = onRepostingOnboardingSeen,
            onRepostingOnboardingOpen = onRepostingOnboardingOpen,
            modifier = modifier,
        )

        // The spinner is centred inside whatever area the caller's modifier gives the box.
        adsPagedList.isLoading -> {
            Box(
                contentAlignment = Alignment.Center,
                modifier = modifier
            ) {
                OlxProgressIndicator()
            }
        }

        adsPagedList.isEmpty -> {
            // Horizontal padding is added only in the empty state and is applied after the
            // caller's modifier.
            val listModifier = modifier.padding(horizontal = 16.dp)
            EmptyList(
                listType = listType,
                modifier = listModifier,
                onPostAd = onPostAd,
            )
        }

        adsPagedList.isError -> {
            // Retry calls refresh on the paging items, which starts a new load of the paged data.
            OlxError(
                modifier = modifier,
                config = OlxErrorGeneric { adsPagedList.refresh() },
            )
        }
    }
}

@Composable
private fun MyAdsList(
    items: LazyPagingItems<MyAdModel>,
    banner: ExtendedProfile.DiscountBanner?,
    formatter: TimeSpanFormatter,
    provider: MyAdsActionsProvider,
    tracker: Tracker,
    repostingSellerTakeRateOnboardingVisible: Boolean,
    isDeliveryTagDisplayed: (MyAdModel) -> Boolean,
    @StringRes deliveryTagText: Int,
    onAdClick: (MyAdModel) -> Unit,
    onActionClick: (MyAdModel, MyAdModel.ActionDefinition) -> Unit,
    onModerationClick: (MyAdModel) -> Unit,
    onAnswersClick: (MyAdModel) -> Unit,
    onBannerDismiss: (MyAdModel, Banner) -> Unit,
    onDiscountOpen: (ExtendedProfile.DiscountBanner) -> Unit,
    onDiscountDismiss: (ExtendedProfile.DiscountBanner) -> Unit,
    onRepostingOnboardingSeen: () -> Unit,
    onRepostingOnboardingOpen: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // The indicator follows the paging refresh flag, and a pull gesture calls items.refresh, so a
    // manual pull and a programmatic refresh show the same spinner.
    val state = rememberPullRefreshState(items.isRefreshing, items::refresh)

    // Position of the first non-reposted ad with seller take rate; -1 until one is found
    var firstItemWithSellerTakeRate by remember {
        // The int state holds a primitive value without boxing; because it is remembered, the
        // found position survives recomposition and is written only while it is still -1.
        mutableIntStateOf(-1)
    }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.pullRefresh(state)
    ) {
        LazyColumn(modifier = modifier) {
            // The header becomes the first lazy item only when a banner is present; a null message
            // is shown as empty text.
            if (banner != null) {
                item {
                    DiscountHeaderBanner(
                        banner.value,
                        banner.message ?: "",
                        onBannerClick = { onDiscountOpen(banner) },
                        onDismiss = { onDiscountDismiss(banner) },
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    )
                }
            }
            // itemCount can include placeholders; indexing into items also tells paging which
            // position was reached, which is what triggers loading further pages.
            items(count = items.itemCount) { position ->
                val ad: MyAdModel? = items[position]

                // A null entry is a placeholder that has not loaded yet, and its slot draws
                // nothing.
                if (ad != null) {

                    // Example: position 0 is reposting, and positions 1 and 3 have take rate
                    // without reposting; composing position 1 stores 1, and position 3 then finds
                    // the value already set and leaves it.
                    if (ad.hasSellerTakeRate && !ad.reposting) {
                        if (firstItemWithSellerTakeRate == -1) {
                            firstItemWithSellerTakeRate = position
                        }
                    }

                    // Writing the state during composition makes readers recompose, so the card at
                    // the stored position gets the onboarding flag, and only while the caller's
                    // flag is true.
                    val displaySellerTakeRate =
                        repostingSellerTakeRateOnboardingVisible &&
                            firstItemWithSellerTakeRate == position

                    // Ad-specific callbacks are wrapped to capture this card's ad, so callers
                    // learn which ad was acted on; clickable comes before padding, so the padded
                    // area is also clickable.
                    MyAdCard(
                        ad = ad,
                        timeSpanFormatter = formatter,
                        actionsProvider = provider,
                        tracker = tracker,
                        modifier = Modifier
                            .clickable { onAdClick(ad) }
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .fillMaxWidth(),
                        hasSellerTakeRateOnboarding = displaySellerTakeRate,
                        isDeliveryTagDisplayed = isDeliveryTagDisplayed,
                        deliveryTagText = deliveryTagText,
                        onActionClick = { onActionClick(ad, it) },
                        onModerationClick = { onModerationClick(ad) },
                        onAnswersClick = { onAnswersClick(ad) },
                        onBannerDismiss = { onBannerDismiss(ad, it) },
                        onRepostingOnboardingSeen = onRepostingOnboardingSeen,
                        onRepostingOnboardingOpen = onRepostingOnboardingOpen
                    )
                }
            }
        }
        // Drawn after the list inside the Box, the indicator sits on top of it, aligned to the top
        // centre.
        PullRefreshIndicator(items.isRefreshing, state, Modifier.align(Alignment.TopCenter))
    }
}
