/*
 * Renders a user's wallet screen as a single scrolling list built with Compose. WalletView is the
 * public entry point: it puts the balance header, the optional postpaid spending card and the list
 * of wallet detail rows into one LazyColumn, with a column-title row pinned at the top while the
 * rows scroll. The private composables receive plain data plus a Locale that is passed on to the
 * formatting extensions, so every amount on the screen is formatted with the same locale. The
 * top-up and info-icon clicks are not handled here and go straight back to the caller through the
 * two callbacks.
 */
package com.syletia.olx.monetization.presentation.wallet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.H2
import com.norravia.design.core.compose.typography.H3
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.Label2
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.P4
import com.norravia.design.core.compose.typography.bold
import com.norravia.ui.common.PreviewLightDark
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.data.entity.PostpaidLimits
import com.syletia.olx.monetization.data.entity.UserWalletResponse
import com.syletia.olx.monetization.domain.model.WalletDetail
import com.syletia.olx.monetization.presentation.wallet.misc.bonusText
import com.syletia.olx.monetization.presentation.wallet.misc.refundText
import com.syletia.olx.monetization.presentation.wallet.misc.text
import com.syletia.olx.monetization.presentation.wallet.misc.totalText
import com.syletia.olx.monetization.presentation.wallet.misc.walletText

import java.util.Locale

/**
 * Shows the monthly postpaid spending card: a title, then a box with the used amount, the limit
 * and a progress bar with a percentage on top of it. The title, spacer and box are emitted as
 * siblings with no wrapping layout, so how they are arranged depends on where the caller places
 * them. Amounts are shown through the precomputed label strings, while the bar and percentage are
 * computed from the numeric limitUsed and limit fields.
 */
@Composable
private fun PostPaid(limits: PostpaidLimits) {
    Text(
        text = stringResource(id = com.norravia.ui.R.string.post_paid_monthly_spending),
        textAlign = TextAlign.Start,
        style = H4.copy(color = tokens.text.textGlobalPrimary),
    )

    Spacer(modifier = Modifier.size(16.dp))

    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .background(tokens.global.backgroundGlobalSecondary)
                .padding(horizontal = 16.dp, vertical = 24.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The used amount takes weight 1f so it fills the free width and pushes the limit text
            // against the right edge.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = limits.limitUsedLabel,
                    textAlign = TextAlign.Start,
                    style = H3.bold().copy(color = tokens.text.textGlobalPrimary),
                )
                Text(
                    text =
                        stringResource(
                            id = com.norravia.ui.R.string.post_paid_monthly_limit_template,
                            limits.limitLabel,
                        ),
                    modifier = Modifier.padding(start = 8.dp),
                    textAlign = TextAlign.Start,
                    style = P2.copy(color = tokens.text.textGlobalDisabled),
                )
            }

            Spacer(modifier = Modifier.size(16.dp))

            Box(contentAlignment = Alignment.Center) {
                // Progress is the fraction of the limit already spent, computed in Double and then
                // narrowed to Float as the indicator requires.
                LinearProgressIndicator(
                    progress = (limits.limitUsed / limits.limit).toFloat(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(24.dp),
                    color = tokens.global.backgroundBrandSecondary,
                    backgroundColor = tokens.global.backgroundBrandSecondaryLight,
                )
                // Recomputed from the same ratio as the bar so that the text and the bar always
                // agree.
                val progressPercentage = (limits.limitUsed / limits.limit).toFloat()
                // Locale.ROOT keeps the digits and percent sign independent of the device locale,
                // and "%%" adds a literal percent after the number. toInt() truncates, so 40.5 /
                // 600 = 0.0675 gives 6.75 and is shown as "6%".
                val progressText =
                    String.format(
                        Locale.ROOT,
                        "%d%%",
                        (progressPercentage * 100).toInt(),
                    )
                // Placed in the same centred Box as the indicator, so the percentage is drawn over
                // the middle of the bar.
                Text(
                    text = progressText,
                    textAlign = TextAlign.Center,
                    style = P4.copy(tokens.text.textGlobalPrimary),
                )
            }
        }
    }
}

/**
 * With these values the bar fills 6.75% of its width and the label reads "6%".
 */
@PreviewLightDark
@Composable
private fun PostPaidPreview() =
    OlxTheme {
        PostPaid(
            limits =
                PostpaidLimits(
                    limit = 600.0,
                    limitLabel = "600,00 €",
                    limitUsed = 40.5,
                    limitUsedLabel = "40,50 €",
                )
        )
    }

/**
 * One row of the details list with three equal-weight columns for the kind, the formatted value
 * and the expiration. The columns match the sticky header in WalletView, which gives its first
 * title weight 2f and its second weight 1f, so "expires" lines up with the third column here.
 */
@Composable
private fun WalletDetailView(
    data: WalletDetail,
    locale: Locale,
) {
    Row(
        Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // kind is a string resource id, not display text, so it is resolved here.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(data.kind),
            textAlign = TextAlign.Start,
            style = P3.copy(color = tokens.text.textGlobalPrimary),
        )
        // The amount comes from the text extension, which receives the current Context and the
        // locale passed down from WalletView.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            text = data.text(LocalContext.current, locale),
            textAlign = TextAlign.Start,
            style = P3.copy(color = tokens.text.textGlobalPrimary),
        )
        // An expiration equal to the NOT_EXPIRING sentinel is shown as the localized "forever"
        // string. Any other value is shown as it is, and a null expiration becomes an empty cell.
        val expiration =
            if (data.expiration == NOT_EXPIRING) {
                stringResource(id = com.norravia.ui.R.string.wallet_forever)
            } else {
                data.expiration.orEmpty()
            }
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            text = expiration,
            textAlign = TextAlign.Start,
            style = P3.copy(color = tokens.text.textGlobalPrimary),
        )
    }
}

@PreviewLightDark
@Composable
private fun WalletDetailViewPreview() =
    OlxTheme {
        WalletDetailView(
            WalletDetail(
                kind = com.norravia.ui.R.string.wallet_wallet,
                unit = "EUR",
                value = 24.0,
                expiration = "2027-04-19",
            ),
            locale = Locale.US,
        )
    }

/**
 * Balance section: a title, a highlighted box with the total and an info icon, then a row with the
 * wallet, refund and points amounts, followed by the top-up button. Each amount is produced by an
 * extension on UserWalletResponse.Data with the current Context and the given locale, so this
 * composable only lays them out and forwards the two click callbacks.
 */
@Composable
private fun WalletHeader(
    data: UserWalletResponse.Data,
    locale: Locale,
    onTopUpClicked: () -> Unit,
    onShowExplanationsClicked: () -> Unit,
) {
    Text(
        text = stringResource(id = com.norravia.ui.R.string.wallet_balance),
        textAlign = TextAlign.Start,
        style = H4.copy(color = tokens.text.textGlobalPrimary),
    )

    Spacer(modifier = Modifier.size(16.dp))

    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .background(tokens.global.backgroundBrandChatHighlight)
                .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The total is formatted by totalText and is not computed here from the three
                // sub-amounts.
                Text(
                    text = data.totalText(LocalContext.current, locale),
                    textAlign = TextAlign.Start,
                    style = H2.copy(color = tokens.text.textGlobalPrimary),
                )

                Spacer(modifier = Modifier.size(16.dp))

                // The interaction source is remembered so it keeps the same instance across
                // recompositions while the ripple is running.
                val interactionSource = remember { MutableInteractionSource() }
                // An unbounded ripple lets the press feedback spread beyond the 24dp icon bounds
                // instead of being clipped to a square.
                val unboundedRipple = ripple(bounded = false)
                // Tapping the info icon only calls onShowExplanationsClicked, and the explanation
                // UI itself is left to the caller.
                Icon(
                    modifier =
                        Modifier
                            .size(24.dp)
                            .align(Alignment.CenterVertically)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = unboundedRipple,
                                onClick = onShowExplanationsClicked,
                            ),
                    imageVector =
                        ImageVector.vectorResource(
                            id = R.drawable.ic_info,
                        ),
                    contentDescription = null,
                    tint = tokens.icon.iconGlobalPrimary,
                )
            }

            Spacer(modifier = Modifier.size(16.dp))

            // The three sub-balances share the width equally through weight 1f. Only the first two
            // have end padding, so the last column runs right up to the box edge.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier =
                        Modifier
                            .weight(1f)
                            .padding(end = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(id = com.norravia.ui.R.string.wallet_wallet),
                        textAlign = TextAlign.Start,
                        style = P4.copy(color = tokens.text.textGlobalPrimary),
                    )
                    Text(
                        text = data.walletText(LocalContext.current, locale),
                        textAlign = TextAlign.Start,
                        style = Label2.copy(color = tokens.text.textGlobalPrimary),
                    )
                }
                Column(
                    modifier =
                        Modifier
                            .weight(1f)
                            .padding(end = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(id = com.norravia.ui.R.string.wallet_refunds),
                        textAlign = TextAlign.Start,
                        style = P4.copy(color = tokens.text.textGlobalPrimary),
                    )
                    Text(
                        text = data.refundText(LocalContext.current, locale),
                        textAlign = TextAlign.Start,
                        style = Label2.copy(color = tokens.text.textGlobalPrimary),
                    )
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(id = com.norravia.ui.R.string.wallet_points),
                        textAlign = TextAlign.Start,
                        style = P4.copy(color = tokens.text.textGlobalPrimary),
                    )
                    Text(
                        text = data.bonusText(LocalContext.current, locale),
                        textAlign = TextAlign.Start,
                        style = Label2.copy(color = tokens.text.textGlobalPrimary),
                    )
                }
            }
        }
    }

    // Separates the balance box from the top-up button.
    Spacer(modifier = Modifier.size(26.dp))

    // defaultMinSize keeps the button at least 48dp tall while still letting it grow for larger
    // text.
    OlxPrimaryButton(
        modifier = Modifier.defaultMinSize(minHeight = 48.dp),
        text = stringResource(id = com.norravia.ui.R.string.wallet_top_up),
        onClick = onTopUpClicked,
    )
}

/**
 * The preview amounts are chosen so the total of 120 equals wallet 100 plus bonus 20 plus refund
 * 0.
 */
@PreviewLightDark
@Composable
private fun WalletHeaderPreview() =
    OlxTheme {
        WalletHeader(
            data =
                UserWalletResponse.Data(
                    isPostPaidUser = false,
                    total = UserWalletResponse.Data.Total(120.0, "EUR"),
                    wallet = UserWalletResponse.Data.Wallet(100.0, "EUR", emptyList()),
                    bonus = UserWalletResponse.Data.Bonus(20.0, "EUR", emptyList()),
                    refund = UserWalletResponse.Data.Refund(0.0, "EUR", emptyList()),
                ),
            locale = Locale.US,
            onTopUpClicked = {},
            onShowExplanationsClicked = {},
        )
    }

/**
 * ExperimentalFoundationApi is opted into because of stickyHeader. The screen is one LazyColumn
 * whose first item holds the header and the postpaid card, followed by a pinned title row and one
 * row per entry in walletDetails. lazyListState is owned by the caller, so the scroll position can
 * be read or kept outside this composable.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WalletView(
    userWalletData: UserWalletResponse.Data,
    walletDetails: List<WalletDetail>,
    postpaidLimits: PostpaidLimits?,
    locale: Locale,
    lazyListState: LazyListState,
    lazyListPadding: Dp,
    onTopUpClicked: () -> Unit,
    onShowExplanationsClicked: () -> Unit,
) {
    // The nested-scroll interop connection lets this list take part in nested scrolling with a
    // View-based scrolling parent. lazyListPadding becomes top content padding, so the first item
    // starts below that offset but can still scroll under it.
    LazyColumn(
        modifier =
            Modifier
                .fillMaxSize()
                .nestedScroll(rememberNestedScrollInteropConnection())
                .padding(16.dp),
        state = lazyListState,
        contentPadding = PaddingValues(top = lazyListPadding),
    ) {
        // Header, optional postpaid card and spacers all sit in one lazy item, so they scroll away
        // together before the sticky titles reach the top.
        item {
            WalletHeader(
                userWalletData,
                locale,
                onTopUpClicked = onTopUpClicked,
                onShowExplanationsClicked = onShowExplanationsClicked,
            )

            Spacer(modifier = Modifier.size(32.dp))

            // The postpaid card is shown only when limits are provided. When they are null the two
            // 32dp spacers still follow each other, leaving a 64dp gap.
            postpaidLimits?.let { PostPaid(it) }

            Spacer(modifier = Modifier.size(32.dp))
        }
        // The title row stays pinned while the detail rows scroll. Its opaque primary background
        // stops the rows from showing through underneath it.
        stickyHeader {
            Row(
                Modifier
                    .background(tokens.global.backgroundGlobalPrimary)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 2f spans the first two detail columns (kind and value), so the second
                // title sits over the expiration column.
                Text(
                    text =
                        stringResource(
                            id = com.norravia.ui.R.string.wallet_details,
                        ),
                    modifier = Modifier.weight(2f),
                    textAlign = TextAlign.Start,
                    style = H4.bold().copy(color = tokens.text.textGlobalDisabled),
                )
                Text(
                    text =
                        stringResource(
                            id = com.norravia.ui.R.string.wallet_expires,
                        ),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp),
                    textAlign = TextAlign.Start,
                    style = H4.bold().copy(color = tokens.text.textGlobalDisabled),
                )
            }
        }
        // Rows are created by index and read from walletDetails in order. An empty list leaves
        // only the sticky titles under the header.
        items(walletDetails.size) {
            WalletDetailView(walletDetails[it], locale)
        }
    }
}

/**
 * Expiration value that WalletDetailView compares against to show the "forever" label instead of a
 * date.
 */
private const val NOT_EXPIRING = "9999-12-31"
