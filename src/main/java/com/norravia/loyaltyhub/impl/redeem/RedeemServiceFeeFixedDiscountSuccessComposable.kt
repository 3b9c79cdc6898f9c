/*
 * Shows the success screen after service-fee fixed-discount rewards are redeemed: a success image,
 * a header for the reward count, a description ending in the bolded expiration date, and a close
 * button. The main composable reads the current RedeemStatus from a State, formats its expiration
 * date through the caller's function and builds the strings before laying them out inside
 * OlxTheme. The preview feeds it fixed sample data in dark and light modes.
 */
package com.norravia.loyaltyhub.impl.redeem

import android.annotation.SuppressLint
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.bold
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.utils.getLocalizedResources
import com.norravia.loyaltyhub.impl.model.redeem.RedeemStatus
import com.norravia.ui.R
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
fun RedeemServiceFeeFixedDiscountSuccessComposable(
    noOfRewards: Int,
    redeemStatus: State<RedeemStatus?>,
    formatDateForDisplay: (value: String, datePattern: String) -> String,
    onCloseClicked: () -> Unit,
    locale: Locale
) {
    // The header is resolved from these locale-specific resources, while the stringResource calls
    // below resolve against the composition's current configuration.
    val localizedResources = getLocalizedResources(locale)
    // Reading value during composition makes the screen recompose when the status changes; while
    // it is null, run is skipped and orEmpty gives an empty date, so the subheader is just the
    // description plus a trailing space.
    val date = redeemStatus.value?.run {
        // The quoted comma is a literal, so the pattern yields day, full month name, year, a
        // comma, then 24-hour time.
        formatDateForDisplay.invoke(expirationDate, "d MMMM yyyy',' HH:mm")
    }.orEmpty()
    // The count is passed twice: once to pick the plural form and once as the format argument, so
    // 3 selects the plural form for 3 and inserts "3".
    val header = localizedResources.getQuantityString(R.plurals.loyalty_hub_rewards_redeem_sfd_header,noOfRewards,noOfRewards)
    // Both the highlighted part of the description and the appended date are bolded wherever they
    // occur in the combined text.
    val subheader = (stringResource(R.string.loyalty_hub_rewards_redeem_desc) + " " + date).bold(
        boldStrings = listOf(
            stringResource(R.string.loyalty_hub_rewards_redeem_desc_bold),
            date
        )
    )

    OlxTheme {
        // Vertical scrolling keeps the button reachable when the content is taller than the
        // screen.
        Surface(modifier = Modifier.verticalScroll(rememberScrollState()),
            color = tokens.global.backgroundGlobalPrimary) {
            // IntrinsicSize.Min gives this column a finite height from its children, which the
            // inner weight(1f) needs because verticalScroll lets the height grow without bound.
            Column(
                modifier = Modifier.height(IntrinsicSize.Min).padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier
                        .background(tokens.notifications.backgroundBrandNotificationSuccess)
                        .padding(16.dp)
                        .weight(1f)
                        .fillMaxWidth(),
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null content description marks the image as decorative for accessibility
                    // services.
                    Image(
                        painter = painterResource(R.drawable.olx_ic_success),
                        contentDescription = null,
                        modifier = Modifier.size(120.dp)
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = header,
                        style = h4.bold().copy(color = tokens.text.textGlobalPrimary),
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = subheader,
                        textAlign = TextAlign.Center,
                        style = p3.copy(color = tokens.text.textGlobalPrimary)
                    )

                    Spacer(modifier = Modifier.height(60.dp))

                    // The click is passed straight through, so the caller decides what closing
                    // does.
                    OlxPrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        text = stringResource(R.string.loyalty_hub_rewards_redeem_confirm_close),
                        onClick = onCloseClicked
                    )
                }

            }
        }
    }
}

/**
 * The lint suppression covers the derivedStateOf below, which is created without remember; the two
 * previews render the screen at 768dp height in dark and light modes.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = true, heightDp = 768, uiMode = UI_MODE_NIGHT_YES, group = "Dark Mode")
@Preview(showBackground = true, heightDp = 768, group = "Light Mode")
@Composable
fun RedeemServiceFeeFixedDiscountSuccessPreview() {
    // The arguments are, in order: 3 rewards, a fixed status, a formatter that parses the ISO-8601
    // instant and formats it in the system zone, and a no-op close handler.
    RedeemServiceFeeFixedDiscountSuccessComposable(
        3, derivedStateOf {
            RedeemStatus(
                accountId = "",
                itemType = RedeemStatus.ItemType.SERVICE_FEE_FIXED_DISCOUNTS,
                expirationDate = "2023-02-26T11:33:55.922974Z"
            )
        },
        formatDateForDisplay = { date, pattern ->
            DateTimeFormatter.ofPattern(pattern)
                .withLocale(Locale.getDefault())
                .withZone(ZoneId.systemDefault())
                .format(Instant.parse(date))
        },
        {},
        Locale.getDefault()
    )
}
