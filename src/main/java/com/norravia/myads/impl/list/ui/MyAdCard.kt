/*
 * Renders one entry of the seller's ad list as a Compose card, with an optional delivery tag, the
 * ad body, and an optional banner attached below the card. MyAdCard keeps the banner's visibility
 * in local state and also writes dismissals back to the model. MyAd lays out the body: photo,
 * price, title, validity dates, promotion label, reposting control with its onboarding tooltip,
 * status box, stats and actions. Banner picks what to draw from the type of ad.banner, and Actions
 * hands the action list to a classic Android view. User intents leave only through the callbacks,
 * and the salary and VAS suggester banners also report events to the Tracker.
 */
package com.norravia.myads.impl.list.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.norravia.common.util.Tracker
import com.norravia.datetime.TimeSpanFormatter
import com.norravia.datetime.utcOffsetDateTime
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.tooltip.AnchorEdge
import com.norravia.design.components.tooltip.OlxTooltip
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.core.compose.typography.p5
import com.norravia.myads.impl.ActionType
import com.norravia.myads.impl.MyAdStatus
import com.norravia.myads.impl.isReposting
import com.norravia.myads.impl.actions.MyAdsActionsProvider
import com.norravia.myads.impl.actions.reposting.Reposting
import com.norravia.myads.impl.list.banner.Banner
import com.norravia.myads.impl.list.banner.extend.ExtendBanner
import com.norravia.myads.impl.list.banner.reposting.RepostingErrorBanner
import com.norravia.myads.impl.list.banner.salary.SalaryBanner
import com.norravia.myads.impl.list.banner.vassuggester.VasSuggester
import com.norravia.myads.impl.model.MyAdModel
import com.norravia.myads.impl.statistics.ui.MyAdStats
import com.norravia.myads.impl.statistics.ui.MyAdTotalStats
import com.norravia.ui.R
import java.util.Date

/**
 * Title line limits used by MyAd. The title gets 2 lines when ad.promotionExpiryDate is set and 3
 * when it is not, with an ellipsis after that.
 */
private const val TITLE_MAX_LINES_PROMOTION = 2
private const val TITLE_MAX_LINES_NO_PROMOTION = 3

/**
 * Public entry point for one card. The outer Column stacks the card surface and then the banner.
 * Whether the delivery tag appears is decided by the caller's predicate, not by the model itself.
 * Setting isExcludeActionsViewForComposeTest to true skips the AndroidView that shows the actions,
 * so Compose tests can render the card without it.
 */
@Composable
@Suppress("LongParameterList")
fun MyAdCard(
    ad: MyAdModel,
    timeSpanFormatter: TimeSpanFormatter,
    actionsProvider: MyAdsActionsProvider,
    hasSellerTakeRateOnboarding: Boolean,
    tracker: Tracker,
    isDeliveryTagDisplayed: (MyAdModel) -> Boolean,
    @StringRes deliveryTagText: Int,
    onActionClick: (MyAdModel.ActionDefinition) -> Unit,
    onModerationClick: () -> Unit,
    onAnswersClick: () -> Unit,
    onBannerDismiss: (banner: Banner) -> Unit,
    onRepostingOnboardingSeen: () -> Unit,
    onRepostingOnboardingOpen: () -> Unit,
    modifier: Modifier = Modifier,
    isExcludeActionsViewForComposeTest: Boolean = false,
) {
    Column(
        modifier = modifier
    ) {
        // The flag is seeded from ad.banner again whenever the banner changes; dismissing also
        // writes visible = false on the model so the banner stays hidden if this card is recreated
        // from the same model.
        var hasBanner by remember(ad.banner) { mutableStateOf(ad.banner?.visible ?: false) }
        // The card's bottom corners stay square while a banner is attached below it
        val cornerRadius = if (hasBanner) 0.dp else 4.dp

        // Card surface. With a banner attached, the bottom corners are 0.dp and the banner below
        // is clipped with 4.dp bottom corners, so the two read as one rounded block. Without a
        // banner, all four corners are 4.dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    tokens.global.backgroundGlobalPrimary,
                    shape = RoundedCornerShape(
                        topStart = 4.dp,
                        topEnd = 4.dp,
                        bottomStart = cornerRadius,
                        bottomEnd = cornerRadius
                    )
                )
        ) {
            // The predicate runs again on every recomposition. When it returns true, the tag sits
            // at the end edge above the body.
            if (isDeliveryTagDisplayed(ad)) {
                DeliveryEligible(
                    deliveryTagText,
                    modifier = Modifier
                        .align(Alignment.End)
                        .testTag("myAd_deliveryTag")
                )
            }

            // The body gets 16.dp padding on every side inside the card surface.
            MyAd(
                ad = ad,
                timeSpanFormatter = timeSpanFormatter,
                actionsProvider = actionsProvider,
                hasSellerTakeRateOnboarding = hasSellerTakeRateOnboarding,
                onActionClick = onActionClick,
                onModerationClick = onModerationClick,
                onAnswersClick = onAnswersClick,
                onRepostingOnboardingSeen = onRepostingOnboardingSeen,
                onRepostingOnboardingOpen = onRepostingOnboardingOpen,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                isExcludeActionsViewForComposeTest = isExcludeActionsViewForComposeTest,
            )
        }

        // Gated by local state rather than by ad.banner directly. The dismiss lambda below first
        // sets visible = false on the model, then clears hasBanner so the banner leaves this
        // composition, and only then passes the dismissed banner instance to onBannerDismiss.
        if (hasBanner) {
            Banner(
                ad = ad,
                tracker = tracker,
                onActionClick = onActionClick,
                onDismissed = {
                    ad.banner?.visible = false
                    hasBanner = false
                    onBannerDismiss(it)
                },
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(
                            bottomStart = 4.dp,
                            bottomEnd = 4.dp
                        )
                    )
                    .testTag("myAd_banner")
            )
        }
    }
}

/**
 * Lays out the card body from top to bottom: a photo and text row, a row with the promotion label
 * and reposting control, the status box, stats and actions. Spacers separate each part.
 */
@Composable
@Suppress("LongParameterList")
private fun MyAd(
    ad: MyAdModel,
    timeSpanFormatter: TimeSpanFormatter,
    actionsProvider: MyAdsActionsProvider,
    hasSellerTakeRateOnboarding: Boolean,
    onActionClick: (MyAdModel.ActionDefinition) -> Unit,
    onModerationClick: () -> Unit,
    onAnswersClick: () -> Unit,
    onRepostingOnboardingSeen: () -> Unit,
    onRepostingOnboardingOpen: () -> Unit,
    modifier: Modifier = Modifier,
    isExcludeActionsViewForComposeTest: Boolean = false,
) {
    // Read once per composition. Both the price label and the time formatting below need a
    // Context.
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Job ads show no photo. The spacer after the photo is skipped with it, so the text
            // column starts at the leading edge.
            if (ad.isJob.not()) {
                // The edit tap looks up the first action whose type is EDIT, compared by identity.
                // If the ad has no EDIT action, the tap does nothing.
                MyAdPhoto(
                    editable = ad.editable,
                    thumbnailUrl = ad.photos.getOrNull(0),
                    deliveryEnabled = ad.deliveryEnabled,
                    onEditClick = {
                        val editAction: MyAdModel.ActionDefinition? =
                            ad.actions.find { it.type === ActionType.EDIT }
                        editAction?.let { onActionClick(editAction) }
                    },
                    modifier = Modifier
                        .size(width = 100.dp, height = 80.dp)
                        .testTag("myAd_photo_testTag"),
                )
                // A Spacer with padding(8.dp) on every side measures 16.dp by 16.dp, so this gives
                // a 16.dp gap between the photo and the text.
                Spacer(Modifier.padding(8.dp))
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The price line appears only when ad.param exists and toLabel returns a non-null
                // label.
                ad.param?.toLabel(context)?.let {
                    Text(
                        text = it,
                        modifier = Modifier.testTag("myAd_price_testTag"),
                        style = h4.bold()
                    )
                }

                Text(
                    text = ad.title,
                    modifier = Modifier.testTag("myAd_title_testTag"),
                    style = p3,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (ad.promotionExpiryDate != null) {
                        TITLE_MAX_LINES_PROMOTION
                    } else {
                        TITLE_MAX_LINES_NO_PROMOTION
                    }
                )

                val activatedTime = timeSpanFormatter.format(
                    context,
                    ad.activatedTime.utcOffsetDateTime
                )
                val validToTime = timeSpanFormatter.format(
                    context,
                    ad.validToTime.utcOffsetDateTime
                )
                // Both strings must be non-empty. If, for example, validToTime formats to an empty
                // string, the whole "from … to …" line is left out, not shown half-filled.
                if (activatedTime.isNotEmpty() && validToTime.isNotEmpty()) {
                    Text(
                        text = stringResource(
                            R.string.my_ads_valid_from_to_template,
                            stringResource(R.string.from),
                            activatedTime,
                            stringResource(R.string.to),
                            validToTime,
                        ),
                        style = p5.copy(
                            color = tokens.text.textGlobalDisabled
                        )
                    )
                }
            }
        }

        // Adds a 16.dp vertical gap between the top row and the promotion and reposting row.
        Spacer(Modifier.padding(8.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // PromotedLabel and the reposting Box below both use weight(1f, fill = false). Each is
            // therefore capped at an equal share of the row width left over, but shrinks to its
            // content, and SpaceBetween pushes them to opposite ends.
            if (ad.promotionExpiryDate != null) {
                PromotedLabel(
                    ad.promotionExpiryDate,
                    timeSpanFormatter,
                    modifier = Modifier.weight(
                        1f,
                        fill = false
                    )
                )
                Spacer(Modifier.padding(8.dp))
            }

            // Takes the first action whose type counts as reposting. If there is none, neither the
            // reposting control nor its onboarding tooltip is shown.
            val regular = ad.actions.firstOrNull { it.type.isReposting() }
            if (regular != null) {
                // remember has no keys here, so hasSellerTakeRateOnboarding only seeds the first
                // value. If the flag changes later, the tooltip does not reopen or close while
                // this part stays in composition. This MutableState is shared with OlxTooltip and
                // with the two buttons below.
                val tooltipVisible = remember { mutableStateOf(hasSellerTakeRateOnboarding) }
                Box(
                    modifier = Modifier.weight(1f, fill = false),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Tapping the reposting state sends that same reposting action through
                    // onActionClick.
                    Reposting(
                        modifier = Modifier.clickable(onClick = { onActionClick(regular) }),
                        state = ad.reposting
                    )
                    // Taps outside the tooltip are set not to cancel it, and cancelAction reports
                    // the onboarding as seen.
                    OlxTooltip(
                        anchorEdge = AnchorEdge.Bottom,
                        visibilityState = tooltipVisible,
                        cancelOnClickOutside = false,
                        cancelAction = onRepostingOnboardingSeen,
                        content = {
                            RepostingSellerTakeRateOnboarding(
                                {
                                    // Primary button: hides the tooltip, reports the onboarding as
                                    // seen, then asks to open it, in that order.
                                    tooltipVisible.value = false
                                    onRepostingOnboardingSeen()
                                    onRepostingOnboardingOpen()
                                },
                                {
                                    // Secondary button: hides the tooltip and reports it as seen,
                                    // without opening anything.
                                    tooltipVisible.value = false
                                    onRepostingOnboardingSeen()
                                },
                                modifier = Modifier
                                    .width(300.dp)
                                    .padding(16.dp)
                            )
                        }
                    )
                }
            }
        }

        // Adds 16.dp of vertical space before the status box.
        Spacer(Modifier.padding(8.dp))

        InfoBox(
            ad = ad,
            modifier = Modifier.fillMaxWidth(),
            onModerationClick = onModerationClick
        )

        // Adds 8.dp of vertical space, half the other gaps, between the status box and the stats.
        Spacer(Modifier.padding(4.dp))

        // The stats fields are passed to MyAdStats by position, so their order has to match its
        // constructor. A tap on answers goes straight to onAnswersClick.
        MyAdTotalStats(
            MyAdStats(
                ad.stats.answersTotal,
                ad.stats.views,
                ad.stats.phoneViews,
                ad.stats.observing,
                ad.stats.loadedSuccessfully
            ),
            onAnswersClick
        )

        // Actions is the only AndroidView in the card, and this flag lets tests leave it out.
        if (!isExcludeActionsViewForComposeTest) {
            Actions(
                ad = ad,
                actionsProvider = actionsProvider,
                onActionClick = onActionClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Shows a promote icon, a 4.dp gap (8.dp measured) and a "highlighted to" text with the formatted
 * expiry date. Inside this Row the Text has weight(1f), so long text wraps within the label's
 * share of the width instead of pushing the icon out.
 */
@Composable
private fun PromotedLabel(
    promotionExpiryDate: Date,
    timeSpanFormatter: TimeSpanFormatter,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(R.drawable.olx_ic_promote_shape),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = tokens.global.backgroundBrandSecondary
        )
        Spacer(Modifier.padding(4.dp))
        Text(
            text = stringResource(
                R.string.my_ads_highlighted_to_template,
                timeSpanFormatter.format(
                    LocalContext.current,
                    promotionExpiryDate.utcOffsetDateTime
                )
            ),
            modifier = Modifier.weight(1f),
            style = p4
        )
    }
}

/**
 * Chooses the banner UI from the type of ad.banner, and draws nothing when it is null. Only the
 * salary and VAS suggester branches call onDismissed. The extend and reposting error banners offer
 * no close path here.
 */
@Composable
@Suppress("LongParameterList")
private fun Banner(
    ad: MyAdModel,
    tracker: Tracker,
    onActionClick: (MyAdModel.ActionDefinition) -> Unit,
    onDismissed: (banner: Banner) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (val banner = ad.banner) {
        null -> Unit
        is Banner.Extend -> {
            // The click lambda is remembered and keyed on onActionClick, so it stays the same
            // object across recompositions unless the callback changes. It builds a fresh EXTEND
            // ActionDefinition instead of reusing one from ad.actions; Actions drops EXTEND from
            // the action list when hasExtendAction is true.
            ExtendBanner(
                daysToExpire = banner.daysToExpire,
                modifier = modifier,
                onClick = remember(onActionClick) {
                    {
                        onActionClick(
                            MyAdModel.ActionDefinition(
                                type = ActionType.EXTEND
                            )
                        )
                    }
                }
            )
        }
        is Banner.Reposting -> {
            // Shows the error resource carried by the banner, with no click or dismiss handling.
            RepostingErrorBanner(
                errorMessageRes = banner.error,
                modifier = modifier,
            )
        }
        is Banner.Salary -> {
            // Keyed on Unit, so the view event fires once each time this branch enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) {
                tracker.event("add_salary_banner_view") {
                    bannerParams(ad)
                }
            }
            // A tap tracks the click, then sends EDIT with extra "salary". Close tracks the close
            // event, then calls onDismissed, which hides the banner through MyAdCard.
            SalaryBanner(
                max = banner.uplift,
                onClick = {
                    tracker.event("add_salary_banner_click") {
                        bannerParams(ad)
                    }
                    onActionClick(
                        MyAdModel.ActionDefinition(
                            type = ActionType.EDIT,
                            extra = "salary",
                        )
                    )
                },
                onClose = {
                    tracker.event("add_salary_banner_close") {
                        bannerParams(ad)
                    }
                    onDismissed(banner)
                },
                modifier = modifier
            )
        }
        is Banner.VasSuggester -> {
            // Built again on every recomposition. The view event's LaunchedEffect captures the map
            // from the first composition only, while the primary click uses the current one.
            val trackingParams = mapOf(
                "vassuggester_type" to banner.type.type,
                "vassuggester_uplift_max" to banner.maxPercentage.toString()
            )
            LaunchedEffect(Unit) {
                tracker.event("vassuggester_banner_view") {
                    bannerParams(
                        ad = ad,
                        trackingParams = trackingParams
                    )
                }
            }
            // The primary button sends PROMOTE with the suggester's type string as extra and the
            // same tracking params, and records no tracker event itself. Close tracks
            // "my_ads_promoting_close" with only the ad params, then dismisses.
            VasSuggester(
                title = stringResource(id = R.string.vas_suggester_title),
                buttonText = stringResource(id = R.string.vas_suggester_promotion_button),
                message = banner.type.getMessage(showPercentage = banner.maxPercentage),
                onPrimaryButtonClick = {
                    onActionClick(
                        MyAdModel.ActionDefinition(
                            type = ActionType.PROMOTE,
                            extra = banner.type.type,
                            extraTrackingParams = trackingParams
                        )
                    )
                },
                onClose = {
                    tracker.event("my_ads_promoting_close") {
                        bannerParams(ad)
                    }
                    onDismissed(banner)
                }
            )
        }
    }
}

/**
 * A small tag with a delivery icon, a gap and a text label on the success background. The caller
 * decides where it is aligned.
 */
@Composable
private fun DeliveryEligible(
    @StringRes textRes: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .background(tokens.confirmation.backgroundBrandConfirmationScreenSuccess)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.olx_ic_delivery_thick),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = tokens.icon.iconBrandPrimary,
        )
        Spacer(Modifier.padding(4.dp))
        Text(
            text = stringResource(id = textRes),
            modifier = Modifier.testTag("myAd_deliveryTag_title"),
            style = label2
        )
    }
}

/**
 * Shows the status label in a highlighted box. For a moderated ad, it adds a button that calls
 * onModerationClick.
 */
@Composable
private fun InfoBox(
    ad: MyAdModel,
    onModerationClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val isModerated = ad.status === MyAdStatus.MODERATED
    // A label of -1 means the status has no text, so the whole box is skipped.
    if (ad.status.label != -1) {
        Row(
            modifier = modifier
                .background(
                    color = tokens.global.backgroundBrandChatHighlight,
                    RoundedCornerShape(4.dp),
                )
                .padding(
                    vertical = 8.dp,
                    horizontal = 16.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = ad.status.label),
                style = p3,
                modifier = Modifier.weight(1f)
            )
            if (isModerated) {
                OlxTertiaryButton(
                    modifier = Modifier.testTag("myAd_infoBox_testTag"),
                    text = stringResource(R.string.ad_details_show_moderation_reason),
                    onClick = onModerationClick
                )
            }
        }
    }
}

/**
 * Passes the ad's actions, filtered, to MyAdActionsView through AndroidView. The factory builds
 * the view once. The update block sets the provided actions again on recomposition, and each click
 * goes to onActionClick.
 */
@Composable
@Suppress("LongParameterList")
fun Actions(
    ad: MyAdModel,
    actionsProvider: MyAdsActionsProvider,
    onActionClick: (MyAdModel.ActionDefinition) -> Unit,
    modifier: Modifier = Modifier,
) {
    // When hasExtendAction is true, every EXTEND entry is removed. For example, [EDIT, EXTEND,
    // DEACTIVATE] becomes [EDIT, DEACTIVATE]. Otherwise the list is used as it is.
    val actions = if (ad.hasExtendAction()) {
        ad.actions.filter { it.type !== ActionType.EXTEND }
    } else {
        ad.actions
    }
    // The provider turns the filtered list and the ad status into what the view shows. It runs
    // during composition, so its result is recomputed on every recomposition.
    val actionsView = actionsProvider.provideActions(actions, ad.status)
    AndroidView(
        factory = { context -> MyAdActionsView(context) },
        modifier = modifier,
        update = { view ->
            view.setActions(
                actionsView
            ) { onActionClick(it) }
        }
    )
}
